package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_login and by the Intents in BtnView,
 * Adapter_List_File_New, Act_Main, Act_PlayFile, Adapter_Comment, so this is the plainest
 * activity: it opens with no layout and does nothing else yet.
 */
public class Act_Login extends AppCompatActivity {
}
