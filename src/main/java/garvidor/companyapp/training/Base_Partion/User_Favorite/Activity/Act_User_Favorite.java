package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_user_favorite takes it. It opens
 * with no layout.
 */
public class Act_User_Favorite extends AppCompatActivity {
}
