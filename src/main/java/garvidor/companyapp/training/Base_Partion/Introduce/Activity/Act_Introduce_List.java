package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_introduce_list, so this is the plainest activity: it
 * opens with no layout and does nothing else yet.
 */
public class Act_Introduce_List extends AppCompatActivity {
}
