package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user profile without discussions, which Act_Main opens when config type 10 is off: an
 * activity with no layout.
 */
public class Act_Profile_with_fragment_no_discuss extends AppCompatActivity {
}
