package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that ApplicationComponent.inject_create_factor takes. It opens with no layout.
 */
public class Act_CreateFactor extends AppCompatActivity {
}
