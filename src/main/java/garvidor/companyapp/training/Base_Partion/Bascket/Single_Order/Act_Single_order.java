package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that ApplicationComponent.inject_Order_list takes. It opens with no layout.
 */
public class Act_Single_order extends AppCompatActivity {
}
