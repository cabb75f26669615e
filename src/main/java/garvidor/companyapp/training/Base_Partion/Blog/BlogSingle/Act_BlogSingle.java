package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity: it opens with no layout. ApplicationComponent.inject_single_blog takes it.
 */
public class Act_BlogSingle extends AppCompatActivity {
}
