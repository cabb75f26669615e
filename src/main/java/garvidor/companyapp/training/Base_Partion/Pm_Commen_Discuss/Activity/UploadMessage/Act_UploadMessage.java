package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_upload_question, so this is the plainest activity: it
 * opens with no layout and does nothing else yet.
 */
public class Act_UploadMessage extends AppCompatActivity {
}
