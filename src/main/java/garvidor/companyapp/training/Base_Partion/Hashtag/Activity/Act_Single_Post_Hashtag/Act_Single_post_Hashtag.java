package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleTextPostHashtag;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * One text post, started with the extra "message": the Obj_Message as Global.convertObjToString
 * writes it. It shows the post in Fragment_SingleTextPostHashtag.
 */
public class Act_Single_post_Hashtag extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds only fl_container, which the fragment fills.
        setContentView(R.layout.layout_fragment_container);
        // The fragment is made anew with the message each time the screen is created, and
        // replaces a restored one before that one's view is made.
        Fragment_SingleTextPostHashtag fragment = Fragment_SingleTextPostHashtag.newInstance();
        // The message is set before commitNow, so the fragment already has it when its view is
        // made.
        fragment.setMessage(Global.convertStringToObj(getIntent().getStringExtra("message"), Obj_Message.class));
        // commitNow finishes the replace inside onCreate instead of on a later pass of the main
        // thread.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitNow();
    }
}
