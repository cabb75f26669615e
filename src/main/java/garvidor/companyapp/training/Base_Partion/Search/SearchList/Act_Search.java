package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by the Intents in Act_Main, so this is the plainest activity: it opens with no layout
 * and does nothing else yet.
 */
public class Act_Search extends AppCompatActivity {
}
