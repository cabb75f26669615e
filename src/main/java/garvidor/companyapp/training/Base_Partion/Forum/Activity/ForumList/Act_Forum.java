package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity: it opens with no layout. Act_Main's intents open it.
 */
public class Act_Forum extends AppCompatActivity {
}
