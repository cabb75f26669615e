package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_froum_single and by the Intents in Act_Main, so this
 * is the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_ForumSingle extends AppCompatActivity {
}
