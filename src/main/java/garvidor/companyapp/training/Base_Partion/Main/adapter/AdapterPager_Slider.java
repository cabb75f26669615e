/*
 * Turns a list of Obj_Slider into ViewPager pages. setData must run before the pager calls
 * getCount, which reads the list's size. instantiateItem inflates one page per position, loads its
 * cover with Glide, adds the page to the container itself and returns it as the page's key.
 * destroyItem later removes that same view.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The home screen's slider pages: each slide's cover. A tap goes through Global.IntentMain, as the
 * banners of Act_Main do. In "offline" mode the slides are placeholders whose cover is a drawable
 * id, and taps do nothing.
 */
public class AdapterPager_Slider extends PagerAdapter {
    public Context context;
    public String type;
    public List<Obj_Slider> listinfo;
    public ClsSharedPreference sharedPreference;
    /**
     * Public and non-final, so a subclass or caller can swap the page layout, but any layout used
     * must still contain iv_page_image.
     */
    public int layout = R.layout.item_pager_slider;

    public AdapterPager_Slider(Context context, String type) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Slider> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getCount() {
        return listinfo.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is its own key, since instantiateItem returns the inflated view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(layout, container, false);
        ImageView imageView = page.findViewById(R.id.iv_page_image);
        Obj_Slider item = listinfo.get(position);
        if ("offline".equals(type)) {
            // Offline covers must be decimal drawable ids; Integer.valueOf throws
            // NumberFormatException on any other text.
            Glide.with(context).load(Integer.valueOf(item.getCover())).into(imageView);
        } else {
            // Online covers are relative paths joined to the stored file URL: base B with cover
            // c.jpg loads Bc.jpg.
            loadCover(sharedPreference.get_file_url() + item.getCover(), imageView);
            imageView.setOnClickListener(view -> ((Global) context.getApplicationContext()).IntentMain(context,
                    item.getFile().getType(),
                    item.getAction_type(),
                    item.getTarget(),
                    item.getAction_uuid(),
                    item.getFile().getPath()));
        }
        // PagerAdapter leaves adding the page to the adapter; without addView the page would never
        // appear.
        container.addView(page);
        return page;
    }

    /** Loads a slide's cover from the server into its page. */
    public void loadCover(String url, ImageView imageView) {
        // Shows ic_placholder_large until the download finishes.
        Glide.with(context).load(url).placeholder(R.drawable.ic_placholder_large).into(imageView);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
