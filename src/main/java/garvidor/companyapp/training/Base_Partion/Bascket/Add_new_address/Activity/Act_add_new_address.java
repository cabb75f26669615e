package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_new_address, so this is the plainest activity: it
 * opens with no layout and does nothing else yet.
 */
public class Act_add_new_address extends AppCompatActivity {
}
