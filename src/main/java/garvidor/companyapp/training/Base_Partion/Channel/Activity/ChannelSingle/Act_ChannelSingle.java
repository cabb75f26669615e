package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_channel_single and by the Intents in Act_Main, so this
 * is the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_ChannelSingle extends AppCompatActivity {
}
