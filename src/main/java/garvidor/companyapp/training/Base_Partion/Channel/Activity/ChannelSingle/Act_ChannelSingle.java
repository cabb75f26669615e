package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity: it opens with no layout. ApplicationComponent.inject_channel_single takes it;
 * Act_Main's intents open it.
 */
public class Act_ChannelSingle extends AppCompatActivity {
}
