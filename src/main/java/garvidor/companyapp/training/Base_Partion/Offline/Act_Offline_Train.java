package garvidor.companyapp.training.Base_Partion.Offline;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by the Intents in Act_Main, Splash, so this is the plainest activity: it opens with
 * no layout and does nothing else yet.
 */
public class Act_Offline_Train extends AppCompatActivity {
}
