package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_forum_create, so this is the plainest activity: it
 * opens with no layout and does nothing else yet.
 */
public class Act_Forum_Create extends AppCompatActivity {
}
