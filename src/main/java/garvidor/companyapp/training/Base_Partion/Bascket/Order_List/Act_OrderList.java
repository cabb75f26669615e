package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_Order_list and by the Intents in Act_Main, so this is
 * the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_OrderList extends AppCompatActivity {
}
