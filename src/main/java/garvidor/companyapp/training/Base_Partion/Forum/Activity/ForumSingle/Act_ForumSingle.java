package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity: it opens with no layout. ApplicationComponent.inject_froum_single takes it;
 * Act_Main's intents open it.
 */
public class Act_ForumSingle extends AppCompatActivity {
}
