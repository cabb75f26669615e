package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity: it opens with no layout. ApplicationComponent.inject_fav_blog takes it;
 * Act_Main's intents open it.
 */
public class Act_FavBlog extends AppCompatActivity {
}
