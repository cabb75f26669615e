package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that ApplicationComponent.inject_new_address takes. It opens with no layout.
 */
public class Act_add_new_address extends AppCompatActivity {
}
