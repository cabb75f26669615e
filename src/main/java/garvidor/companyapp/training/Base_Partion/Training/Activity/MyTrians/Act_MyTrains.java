package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_mytrains_list takes it. It opens
 * with no layout.
 */
public class Act_MyTrains extends AppCompatActivity {
}
