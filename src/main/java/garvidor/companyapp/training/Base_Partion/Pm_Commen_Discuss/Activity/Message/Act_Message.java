package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity: it opens with no layout. ApplicationComponent.inject_Message takes it;
 * Act_Main's intents open it.
 */
public class Act_Message extends AppCompatActivity {
}
