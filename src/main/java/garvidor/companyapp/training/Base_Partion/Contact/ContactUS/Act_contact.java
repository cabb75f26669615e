package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_about_us and by the Intents in Act_Main, so this is
 * the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_contact extends AppCompatActivity {
}
