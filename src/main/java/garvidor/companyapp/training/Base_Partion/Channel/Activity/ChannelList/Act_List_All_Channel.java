package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity: it opens with no layout. ApplicationComponent.inject_allchannel_list takes
 * it; Act_Main's intents open it.
 */
public class Act_List_All_Channel extends AppCompatActivity {

    /**
     * Count of new channel posts. Act_Main reads it in onCreate; nothing sets it, so it stays 0.
     */
    public static int newPostCount;
}
