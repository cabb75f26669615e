/*
 * Shows one picture per pager page and keeps a "current / total" caption up to date. onCreate
 * reads the extras, attaches PicAdapter and jumps to the starting page. PicAdapter then builds
 * each page on demand, either loading a web image with Glide or, for type 1, reading an encrypted
 * file from the device and decoding it into a bitmap.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Shows pictures, one page each, from img_position: the images of img_url (web addresses), or
 * with type 1 the downloaded images whose links img_url holds, stored encrypted in Global's image
 * folder and decrypted here with the file key. file_name is the title; img_count the number of
 * pictures, shown as the page count.
 */
public class Act_ShowPic_adpter extends AppCompatActivity {

    /**
     * The list of picture sources. Both the number of pages and each page's source come from here,
     * so the intent has to supply it.
     */
    public ArrayList<String> img_url;
    /**
     * Used only in the caption. The number of pages comes from img_url, so if the two differ the
     * caption can read something like "5 / 3".
     */
    public int img_count;
    /**
     * 1 means files stored on the device; any other value, including a missing extra (which reads
     * as 0), means web addresses.
     */
    public int type;
    public ViewPager vp_pic;
    public TextView tv_pic_count;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_show_pic);
        // If the "img_url" extra is missing this is null, and the next line's img_url.size()
        // throws before the screen is shown.
        img_url = getIntent().getStringArrayListExtra("img_url");
        img_count = getIntent().getIntExtra("img_count", img_url.size());
        type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_pic_title)).setText(getIntent().getStringExtra("file_name"));
        tv_pic_count = findViewById(R.id.tv_pic_count);
        vp_pic = findViewById(R.id.vp_pic);
        // The adapter must be set before setCurrentItem, because the pager keeps the position only
        // within the pages its adapter reports.
        vp_pic.setAdapter(new PicAdapter());
        vp_pic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_pic_count.setText((position + 1) + " / " + img_count);
            }
        });
        // The pager keeps the position within the pictures it has.
        vp_pic.setCurrentItem(getIntent().getIntExtra("img_position", 0));
        // Moving to page 0 when the pager is already on page 0 fires no onPageSelected, so the
        // caption is set here. For example, with img_position 2 and five pictures it reads "3 /
        // 5".
        tv_pic_count.setText((vp_pic.getCurrentItem() + 1) + " / " + img_count);
    }

    public class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count follows the list, not img_count.
            return img_url.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is made for every page; destroyItem drops it when the pager moves
            // away, so no views are reused.
            ImageView imageView = new ImageView(Act_ShowPic_adpter.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (type == 1) {
                // Reads the whole decrypted file into memory. Its name in the image folder comes
                // from Global.namefileEncrtput applied to the link, the same way the file was
                // named when it was saved.
                byte[] image = Global.createByteArrayOfFile(Global.GET_DIRECTORY_FILE_IMAGE + "/"
                        + Global.namefileEncrtput(img_url.get(position)), "AES/CTR/NoPadding");
                // BitmapFactory returns null for bytes it cannot decode, in which case the page is
                // left blank.
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
            } else {
                // Glide shows the placeholder until the image arrives and loads into this page's
                // view off the main thread.
                Glide.with(Act_ShowPic_adpter.this).load(img_url.get(position)).placeholder(R.drawable.ic_placholder).into(imageView);
            }
            // The view has to be added to the container before it is returned; isViewFromObject
            // then matches it by identity.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the exact view that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }
}
