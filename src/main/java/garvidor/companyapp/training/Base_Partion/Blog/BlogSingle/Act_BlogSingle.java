package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_single_blog, so this is the plainest activity: it
 * opens with no layout and does nothing else yet.
 */
public class Act_BlogSingle extends AppCompatActivity {
}
