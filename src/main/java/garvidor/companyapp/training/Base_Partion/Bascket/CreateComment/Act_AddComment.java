package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_Addcomment, so this is the plainest activity: it opens
 * with no layout and does nothing else yet.
 */
public class Act_AddComment extends AppCompatActivity {
}
