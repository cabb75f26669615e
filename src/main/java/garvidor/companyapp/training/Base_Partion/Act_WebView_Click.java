package garvidor.companyapp.training.Base_Partion;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by the Intents in Global, so this is the plainest activity: it opens with no layout
 * and does nothing else yet.
 */
public class Act_WebView_Click extends AppCompatActivity {
}
