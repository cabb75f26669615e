package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_fav_blog and by the Intents in Act_Main, so this is
 * the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_FavBlog extends AppCompatActivity {
}
