package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_learning_app takes it. It opens
 * with no layout.
 */
public class Act_Learning_App extends AppCompatActivity {
}
