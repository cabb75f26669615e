package garvidor.companyapp.training.Base_Partion;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Global. It opens with no layout.
 */
public class Act_WebView_Click extends AppCompatActivity {
}
