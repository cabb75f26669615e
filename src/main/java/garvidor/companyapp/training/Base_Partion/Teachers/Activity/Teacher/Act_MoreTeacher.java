package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_MoreTeacher takes it. It opens
 * with no layout.
 */
public class Act_MoreTeacher extends AppCompatActivity {
}
