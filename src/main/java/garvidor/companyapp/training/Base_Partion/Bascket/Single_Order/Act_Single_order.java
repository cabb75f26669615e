package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_Order_list, so this is the plainest activity: it opens
 * with no layout and does nothing else yet.
 */
public class Act_Single_order extends AppCompatActivity {
}
