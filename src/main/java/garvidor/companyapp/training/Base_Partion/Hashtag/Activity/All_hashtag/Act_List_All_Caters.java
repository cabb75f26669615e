/*
 * Shows one hashtag's files: the title extra is put into the screen title as "#title", and the
 * uuid extra goes to Frg_Hashtag_File as the tag it loads.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.R;

/**
 * A hashtag, opened by a chip of Adapter_Carets with the tag's uuid and title: it shows the tag's
 * files in Frg_Hashtag_File.
 */
public class Act_List_All_Caters extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_container);
        setTitle("#" + getIntent().getStringExtra("title"));
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the existing one with its arguments, so adding again would put a second
        // fragment into fl_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, Frg_Hashtag_File.newInstance(getIntent().getStringExtra("uuid")))
                    .commit();
        }
    }
}
