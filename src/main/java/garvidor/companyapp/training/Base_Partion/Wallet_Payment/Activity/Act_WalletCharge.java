package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_walletcharge takes it. It opens
 * with no layout.
 */
public class Act_WalletCharge extends AppCompatActivity {
}
