package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_payment and by the Intents in PayOnlineClickListener,
 * so this is the plainest dialog-activity: it opens with no layout and does nothing else yet.
 */
public class Dialog_Codeoff extends AppCompatActivity {
}
