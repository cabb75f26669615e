package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity: it opens with no layout. ApplicationComponent.inject_single_question takes
 * it; Act_Main's intents open it.
 */
public class Act_DiscussSingle extends AppCompatActivity {
}
