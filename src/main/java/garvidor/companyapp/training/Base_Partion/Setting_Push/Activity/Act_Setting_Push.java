package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_push and by the Intents in Act_Main, so this is the
 * plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_Setting_Push extends AppCompatActivity {
}
