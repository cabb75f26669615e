package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_single_question and by the Intents in Act_Main, so
 * this is the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_DiscussSingle extends AppCompatActivity {
}
