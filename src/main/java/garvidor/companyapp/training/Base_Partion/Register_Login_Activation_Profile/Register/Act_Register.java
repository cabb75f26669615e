package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The registration screen, as ApplicationComponent.inject_register names it: an activity with no
 * layout.
 */
public class Act_Register extends AppCompatActivity {
}
