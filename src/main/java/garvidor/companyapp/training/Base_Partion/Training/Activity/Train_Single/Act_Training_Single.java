package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by the Intents in Adapter_List_Files_Caret, Act_Main, Global, so this is the plainest
 * activity: it opens with no layout and does nothing else yet.
 */
public class Act_Training_Single extends AppCompatActivity {
}
