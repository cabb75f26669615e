package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main and Global; ApplicationComponent.inject_Trainlist takes it. It
 * opens with no layout.
 */
public class Act_Category_Single extends AppCompatActivity {
}
