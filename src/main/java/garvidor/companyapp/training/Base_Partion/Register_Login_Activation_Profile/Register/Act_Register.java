package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_register, so this is the plainest activity: it opens
 * with no layout and does nothing else yet.
 */
public class Act_Register extends AppCompatActivity {
}
