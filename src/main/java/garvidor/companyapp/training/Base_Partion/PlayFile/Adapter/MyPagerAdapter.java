/*
 * Supplies a ViewPager with one cover page per file, each showing the file's name and an image
 * loaded from the stored base URL. The inflated view is both the page and its key, which is why
 * isViewFromObject compares by identity and destroyItem removes the key object itself. The list
 * comes from the constructor or from setData and is read by reference, so it must not be null when
 * the pager asks for the count.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class MyPagerAdapter extends PagerAdapter {
    public Context context;
    public List<Obj_File> listinfo;
    public int current_position;
    public int posfile;
    public String type_player;
    /**
     * When 1, each cover image gets the shadow drawable as its background; any other value adds
     * nothing.
     */
    public int shadowMode;
    public ClsSharedPreference sharedPreference;

    public MyPagerAdapter(Context context, List<Obj_File> listinfo,int shadowMode) {
        this.context = context;
        this.listinfo = listinfo;
        this.shadowMode = shadowMode;
        sharedPreference = new ClsSharedPreference(context);
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        // Inflated with no parent; the page is added to the container further down.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cover, null);
        try {

            ImageView imageCover;
            TextView tvName;
            LinearLayout linMain;

            setCurrent_position(position);

            linMain = view.findViewById(R.id.linMain);
            imageCover = view.findViewById(R.id.imageCover);
            tvName = view.findViewById(R.id.tvName);

            // The tag stores the page's position so code holding only the view can tell which file
            // it shows.
            linMain.setTag(position);

                if(shadowMode == 1){
                    imageCover.setBackgroundResource(R.drawable.shadow);
                }


            if (listinfo.get(position).getStatusPlay() == 1) {
                // Set whenever a status-1 page is instantiated and never cleared, so it keeps the
                // last such page built.
                posfile = position;
            }
            tvName.setText(listinfo.get(position).getName());

            Glide.with(context).load(sharedPreference.get_file_url() + listinfo.get(position).getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .dontAnimate()
                    .into(imageCover);
            container.addView(view);

        } catch (Exception e) {
            // A failure at any step is printed, and the view is still returned whether or not it
            // was added to the container.
            e.printStackTrace();
        }

        return view;
    }


    public int getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }

    /**
     * Replaces the list and stores the type string; the pager is not notified here.
     */
    public void setData(List<Obj_File> listinfo, String type) {
        this.listinfo = listinfo;
        this.type_player = type;
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
