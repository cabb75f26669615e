package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_create_factor, so this is the plainest activity: it
 * opens with no layout and does nothing else yet.
 */
public class Act_CreateFactor extends AppCompatActivity {
}
