package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by the Intents in Act_Main, so this is the plainest activity: it opens with no layout
 * and does nothing else yet.
 */
public class Act_Profile_with_fragment_no_discuss extends AppCompatActivity {
}
