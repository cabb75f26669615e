package garvidor.companyapp.training.Base_Partion.Bascket.Comment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the Intents in Act_Main; ApplicationComponent.inject_commentproduct takes it. It opens
 * with no layout.
 */
public class Act_CommentProduct extends AppCompatActivity {
}
