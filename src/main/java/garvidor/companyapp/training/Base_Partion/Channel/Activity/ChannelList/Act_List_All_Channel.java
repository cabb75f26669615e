package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_allchannel_list and by the Intents in Act_Main, so
 * this is the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_List_All_Channel extends AppCompatActivity {

    /**
     * Count of new channel posts. Act_Main reads it in onCreate; nothing sets it yet, so it is 0.
     */
    public static int newPostCount;
}
