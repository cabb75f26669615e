package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_Message and by the Intents in Act_Main, so this is the
 * plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_Message extends AppCompatActivity {
}
