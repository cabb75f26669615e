package garvidor.companyapp.training.Base_Partion.Bascket.CreateComment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity that ApplicationComponent.inject_Addcomment takes. It opens with no layout.
 */
public class Act_AddComment extends AppCompatActivity {
}
