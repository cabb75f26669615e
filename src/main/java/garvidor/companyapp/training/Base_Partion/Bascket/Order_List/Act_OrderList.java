package garvidor.companyapp.training.Base_Partion.Bascket.Order_List;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_Order_list takes it. It opens with
 * no layout.
 */
public class Act_OrderList extends AppCompatActivity {
}
