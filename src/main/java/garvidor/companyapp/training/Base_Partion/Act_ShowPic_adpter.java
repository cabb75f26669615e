package garvidor.companyapp.training.Base_Partion;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by the Intents in Adapter_List_File_New, Fragment_SingleTextPostHashtag,
 * Dialog_NewVersion, Adapter_Offline_Files, Global, so this is the plainest activity: it opens
 * with no layout and does nothing else yet.
 */
public class Act_ShowPic_adpter extends AppCompatActivity {
}
