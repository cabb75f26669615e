package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_compelete_info, so this is the plainest activity: it
 * opens with no layout and does nothing else yet.
 */
public class Act_CompeleteInfo extends AppCompatActivity {
}
