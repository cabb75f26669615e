package garvidor.companyapp.training.Base_Partion.Category;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_category takes it. It opens with
 * no layout.
 */
public class Act_Category extends AppCompatActivity {
}
