package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_message_single, so this is the plainest activity: it
 * opens with no layout and does nothing else yet.
 */
public class Act_Message_Single extends AppCompatActivity {
}
