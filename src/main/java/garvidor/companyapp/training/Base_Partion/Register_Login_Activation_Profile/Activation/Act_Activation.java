package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_activation, so this is the plainest activity: it opens
 * with no layout and does nothing else yet.
 */
public class Act_Activation extends AppCompatActivity {
}
