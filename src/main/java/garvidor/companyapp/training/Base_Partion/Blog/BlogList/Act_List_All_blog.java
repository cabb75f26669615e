package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An empty activity: it opens with no layout. ApplicationComponent.inject_blog_list takes it;
 * Act_Main's intents open it.
 */
public class Act_List_All_blog extends AppCompatActivity {
}
