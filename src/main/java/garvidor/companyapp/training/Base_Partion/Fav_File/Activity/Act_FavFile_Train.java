package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main. It opens with no layout.
 */
public class Act_FavFile_Train extends AppCompatActivity {
}
