package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_alltrain_list takes it. It opens
 * with no layout.
 */
public class Act_List_All_Train extends AppCompatActivity {
}
