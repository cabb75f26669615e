package garvidor.companyapp.training.Base_Partion.Shop;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_allshop_list takes it. It opens
 * with no layout.
 */
public class Act_List_All_Shop extends AppCompatActivity {
}
