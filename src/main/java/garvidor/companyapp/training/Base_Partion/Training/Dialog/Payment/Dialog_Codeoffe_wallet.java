package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_payment_wallet and by the Intents in
 * PayBagClickListener, so this is the plainest dialog-activity: it opens with no layout and does
 * nothing else yet.
 */
public class Dialog_Codeoffe_wallet extends AppCompatActivity {
}
