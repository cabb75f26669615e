package garvidor.companyapp.training.Base_Partion.Story.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * The stories Act_Main's story row opens: the list it is given (extra "stories"), shown from "pos".
 * A tap shows the next story, and after the last one the screen closes. Each story shown is marked
 * watched in the story table, and set_Story_watch(true) tells Act_Main's onResume to refresh its
 * not-watched ring.
 */
public class Act_Story extends AppCompatActivity {
    public List<Obj_Story> stories;
    public int pos;
    public ImageView iv_story;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_story);
        iv_story = findViewById(R.id.iv_story);
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(this);
        // The list must be non-empty and pos must fall inside it, because showStory calls
        // stories.get(pos) with no check.
        stories = getIntent().getParcelableArrayListExtra("stories");
        pos = getIntent().getIntExtra("pos", 0);
        iv_story.setOnClickListener(view -> {
            // With 3 stories opened at pos 0, the first two taps show stories 1 and 2, and the
            // third tap closes the screen.
            if (pos < stories.size() - 1) {
                pos++;
                showStory();
            } else {
                finish();
            }
        });
        showStory();
    }

    private void showStory() {
        Obj_Story story = stories.get(pos);
        // The stored file url is a prefix, and the image path is appended to it as is.
        Glide.with(this).load(sharedPreference.get_file_url() + story.getImgPath()).into(iv_story);
        story.setIs_watch(1);
        // The database is opened and closed around each single update.
        dbAdapter.open();
        dbAdapter.UPDATE_Story_watch(story.getUuid());
        dbAdapter.close();
        // This is set on every story shown, even one that was already watched.
        sharedPreference.set_Story_watch(true);
    }
}
