package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_push takes it. It opens with no
 * layout.
 */
public class Act_Setting_Push extends AppCompatActivity {
}
