package garvidor.companyapp.training.Base_Partion.Offline;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_All_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Image_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Pdf_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Video_Offline;
import garvidor.companyapp.training.R;

/**
 * "My downloads": the signed-in user's downloaded files in four tabs (all, video, PDF, image), read
 * from the local database alone, so it works with no network. Act_Main opens it with no extras and
 * Splash, offline, with type=train; both get the same lists.
 * <p>
 * idTypeCourse, handed to each fragment and on to DbAdapter.SELECT_LISTFile/SELECT_LISTFile_Type,
 * is the uuid of the course whose files are listed (the files' id_course); null lists the files of
 * every course. Neither caller names a course, so this screen hands in null.
 */
public class Act_Offline_Train extends AppCompatActivity {
    public TabLayout tabOffline;
    public ViewPager vpOffline;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The tab titles follow the order the fragments are added below, so the two must change
     * together.
     */
    public String[] titles = {"همه", "ویدیو", "پی دی اف", "تصویر"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_train);
        tabOffline = findViewById(R.id.tab_offline);
        vpOffline = findViewById(R.id.vp_offline);

        // The fragments read these in onCreateView, so each gets them as it is made. File types:
        // 1 video, 3 PDF (the query takes in type 4 too), 0 image.
        Frg_File_All_Offline all = new Frg_File_All_Offline();
        all.setId_type_course(null, this);
        Frg_File_Video_Offline video = new Frg_File_Video_Offline();
        video.setId_type_course(null, 1, this);
        Frg_File_Pdf_Offline pdf = new Frg_File_Pdf_Offline();
        pdf.setId_type_course(null, 3, this);
        Frg_File_Image_Offline image = new Frg_File_Image_Offline();
        image.setId_type_course(null, 0, this);
        // The add order sets the tab order: all, video, PDF, image.
        fragments.add(all);
        fragments.add(video);
        fragments.add(pdf);
        fragments.add(image);

        vpOffline.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab texts come from getPageTitle, so titles needs one entry per fragment.
        tabOffline.setupWithViewPager(vpOffline);
    }
}
