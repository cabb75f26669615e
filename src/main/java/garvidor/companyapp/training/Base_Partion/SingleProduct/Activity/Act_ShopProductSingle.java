package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_ShopProductSingle and by the Intents in Act_Main,
 * Global, so this is the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_ShopProductSingle extends AppCompatActivity {
}
