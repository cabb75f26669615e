package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by the Intents in Act_Main, so this is the plainest activity: it opens with no layout
 * and does nothing else yet.
 */
public class Act_FavFile_Train extends AppCompatActivity {
}
