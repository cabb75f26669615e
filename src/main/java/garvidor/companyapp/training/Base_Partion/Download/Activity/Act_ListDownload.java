package garvidor.companyapp.training.Base_Partion.Download.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by the Intents in Adapter_List_File_New, so this is the plainest activity: it opens
 * with no layout and does nothing else yet.
 */
public class Act_ListDownload extends AppCompatActivity {
}
