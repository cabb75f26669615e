package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that ApplicationComponent.inject_teacher_single takes. It opens with no layout.
 */
public class Act_Teachers_Single extends AppCompatActivity {
}
