/*
 * Reads a playing file's details and position from the launching intent, shows its name, course
 * and position, and on OK writes one bookmark row through DbAdapter.INSERT_FavFile, sets the
 * shared-preference flag and closes; Cancel closes without writing. The position and duration
 * extras are millisecond counts as text: formatTime renders them for display, while the insert
 * stores the raw strings. The type extra is reduced to a TYPE_DECRYPT value before it is saved.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.utils.TYPE_DECRYPT;

/**
 * Bookmarks the playing file at the current position. Act_PlayFile (voice) and Act_VideoPlayer
 * (video) open it with the file's details; it shows the file and the position, and OK stores the
 * bookmark for the logged-in user.
 */
public class Dialog_FavFile extends AppCompatActivity {

    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;

    public String time_file;
    public String final_time_file;
    public String link_file;
    public String name_file;
    public String id_file;
    public String course_name;
    public String id_course;
    public String train_name;
    public String id_train;
    public String train_img;
    public String course_img;
    public String img_file;
    public int type_file;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fav_file);
        // The window takes the full screen width and only the height its content needs.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sharedPreference = new ClsSharedPreference(this);
        // The adapter is only created here; saveFavFile opens it just around its single insert, so
        // the database is not held open while the dialog waits.
        dbAdapter = new DbAdapter(this);

        Intent intent = getIntent();
        // Both time extras stay as the strings received; a missing one is null, which formatTime
        // turns into "".
        time_file = intent.getStringExtra("time_file");
        final_time_file = intent.getStringExtra("final_time_file");
        link_file = intent.getStringExtra("link_file");
        name_file = intent.getStringExtra("name_file");
        id_file = intent.getStringExtra("id_file");
        course_name = intent.getStringExtra("course_name");
        id_course = intent.getStringExtra("id_course");
        train_name = intent.getStringExtra("train_name");
        id_train = intent.getStringExtra("id_train");
        train_img = intent.getStringExtra("train_img");
        course_img = intent.getStringExtra("course_img");
        img_file = intent.getStringExtra("img_file");
        // Act_PlayFile sends the int 2 and Act_VideoPlayer the String "video", so the extra is
        // read in either form.
        String type = String.valueOf(intent.getExtras().get("type_file"));
        // Any value other than "video" becomes VOICE, including the int 2 and a missing extra,
        // which String.valueOf turns into the text "null".
        type_file = type.equals("video") ? TYPE_DECRYPT.VIDEO.getValue() : TYPE_DECRYPT.VOICE.getValue();

        TextView tvName = findViewById(R.id.tv_fav_name);
        TextView tvCourse = findViewById(R.id.tv_fav_course);
        TextView tvTime = findViewById(R.id.tv_fav_time);
        tvName.setText(name_file);
        tvCourse.setText(course_name);
        String position = formatTime(time_file);
        String duration = formatTime(final_time_file);
        // The duration is left out when it can't be shown: position "75000" with duration
        // "3723000" reads "01:15 / 1:02:03", but with an unparsable duration only "01:15".
        tvTime.setText(duration.equals("") ? position : position + " / " + duration);

        findViewById(R.id.tv_fav_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFavFile();
            }
        });
        findViewById(R.id.tv_fav_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void saveFavFile() {
        // Fills the row from the intent fields plus the logged-in user's uuid; the position and
        // duration travel beside it as separate arguments.
        Obj_File file = new Obj_File();
        file.setId(id_file);
        file.setUser_id(sharedPreference.get_uuid());
        file.setToken(link_file);
        file.setName(name_file);
        file.setName_course(course_name);
        file.setId_course(id_course);
        file.setName_train(train_name);
        file.setId_train(id_train);
        file.setImg(img_file);
        file.setImg_train(train_img);
        file.setCourse_img(course_img);
        file.setType(type_file);
        dbAdapter.open();
        dbAdapter.INSERT_FavFile(file, time_file, final_time_file);
        dbAdapter.close();
        // Tells the player screen, on its next resume, that a bookmark was added.
        sharedPreference.SetStatusFavFile(true);
        Toast.makeText(this, "فایل نشان شد", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Milliseconds as "mm:ss" (with hours when there are any); "" when not a known length.
     */
    private static String formatTime(String millisText) {
        long millis;
        try {
            millis = Long.parseLong(millisText);
        } catch (NumberFormatException e) {
            return "";
        }
        // A negative count has no length to show, so it gets the same "" as unparsable text.
        if (millis < 0) {
            return "";
        }
        // Hours are not wrapped at 24: 90000000 ms gives "25:00:00"; 3723000 ms gives 1 h, 2 min,
        // 3 s, that is "1:02:03"; 75000 ms has no hours and gives "01:15". Locale.US keeps ASCII
        // digits whatever the device locale.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
