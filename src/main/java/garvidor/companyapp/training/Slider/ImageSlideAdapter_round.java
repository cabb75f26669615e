package garvidor.companyapp.training.Slider;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.R;

/**
 * The home screen's sliders once their slides arrive: each slide's cover with rounded corners,
 * shown and tapped as the slider's pages are.
 */
public class ImageSlideAdapter_round extends AdapterPager_Slider {

    public ImageSlideAdapter_round(Context context, List<Obj_Slider> listinfo, String type) {
        super(context, type);
        // layout is assigned after super() returns, so only pages inflated after construction use
        // the rounded layout.
        setData(listinfo);
        layout = R.layout.item_slide_round;
    }

    @Override
    public void loadCover(String url, ImageView imageView) {
        // Glide's RoundedCorners radius is in pixels, not dp, so the corners look smaller on
        // denser screens.
        Glide.with(context).load(url).transform(new RoundedCorners(20)).placeholder(R.drawable.ic_placholder_large).into(imageView);
    }
}
