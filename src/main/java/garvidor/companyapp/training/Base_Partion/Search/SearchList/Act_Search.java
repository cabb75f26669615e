package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main. It opens with no layout.
 */
public class Act_Search extends AppCompatActivity {
}
