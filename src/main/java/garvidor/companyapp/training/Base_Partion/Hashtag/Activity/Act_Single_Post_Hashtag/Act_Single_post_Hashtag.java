package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_Single_Post_Hashtag, so this is the plainest activity:
 * it opens with no layout and does nothing else yet.
 */
public class Act_Single_post_Hashtag extends AppCompatActivity {
}
