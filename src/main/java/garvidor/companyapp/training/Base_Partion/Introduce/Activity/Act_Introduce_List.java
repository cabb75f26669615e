package garvidor.companyapp.training.Base_Partion.Introduce.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that ApplicationComponent.inject_introduce_list takes. It opens with no layout.
 */
public class Act_Introduce_List extends AppCompatActivity {
}
