package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_user_favorite and by the Intents in Act_Main, so this
 * is the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_User_Favorite extends AppCompatActivity {
}
