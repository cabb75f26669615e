package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_allcarets_list, so this is the plainest activity: it
 * opens with no layout and does nothing else yet.
 */
public class Act_List_All_Caters extends AppCompatActivity {
}
