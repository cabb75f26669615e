package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_channel_comment and by the Intents in Act_Main, so
 * this is the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_ChannelComment extends AppCompatActivity {
}
