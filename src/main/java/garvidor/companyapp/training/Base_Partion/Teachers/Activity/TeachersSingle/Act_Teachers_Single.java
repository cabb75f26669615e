package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_teacher_single, so this is the plainest activity: it
 * opens with no layout and does nothing else yet.
 */
public class Act_Teachers_Single extends AppCompatActivity {
}
