package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that ApplicationComponent.inject_compelete_info takes. It opens with no layout.
 */
public class Act_CompeleteInfo extends AppCompatActivity {
}
