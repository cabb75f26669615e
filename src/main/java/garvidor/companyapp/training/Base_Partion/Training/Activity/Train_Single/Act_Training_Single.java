package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.R;

/**
 * A training (product_uuid), opened by every training link and by the "comment" deep link
 * (type_load 1): it shows the training's comments in Frg_Comments.
 */
public class Act_Training_Single extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_container);
        // Only on a fresh start. After recreation the fragment manager restores Frg_Comments, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // A missing product_uuid extra reaches Frg_Comments as null.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, Frg_Comments.newInstance(getIntent().getStringExtra("product_uuid")))
                    .commit();
        }
    }
}
