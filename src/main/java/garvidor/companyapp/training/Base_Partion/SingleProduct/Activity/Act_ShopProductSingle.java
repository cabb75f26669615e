package garvidor.companyapp.training.Base_Partion.SingleProduct.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main and Global; ApplicationComponent.inject_ShopProductSingle takes
 * it. It opens with no layout.
 */
public class Act_ShopProductSingle extends AppCompatActivity {
}
