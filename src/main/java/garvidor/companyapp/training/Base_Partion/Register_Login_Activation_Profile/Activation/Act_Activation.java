package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The account activation screen, as ApplicationComponent.inject_activation names it: an activity
 * with no layout.
 */
public class Act_Activation extends AppCompatActivity {
}
