package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_packet_list takes it. It opens
 * with no layout.
 */
public class Act_List_Buy_Packet extends AppCompatActivity {
}
