package garvidor.companyapp.training.Base_Partion.FavProduct;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_favorite_list takes it. It opens
 * with no layout.
 */
public class Act_FavProduct extends AppCompatActivity {
}
