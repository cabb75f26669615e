package garvidor.companyapp.training.Base_Partion.Category;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_category and by the Intents in Act_Main, so this is
 * the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_Category extends AppCompatActivity {
}
