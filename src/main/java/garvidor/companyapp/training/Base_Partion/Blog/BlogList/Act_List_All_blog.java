package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Named only by ApplicationComponent.inject_blog_list and by the Intents in Act_Main, so this is
 * the plainest activity: it opens with no layout and does nothing else yet.
 */
public class Act_List_All_blog extends AppCompatActivity {
}
