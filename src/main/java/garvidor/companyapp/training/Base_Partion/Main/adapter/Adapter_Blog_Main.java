package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.R;

/**
 * The home screen's blog row: each article's title and image. In "offline" mode the items are
 * placeholders whose image is a drawable id.
 */
public class Adapter_Blog_Main extends Adapter_Title_Image<Obj_blog> {

    /**
     * This class sets no tap listener. Blog items are only bound by the base class.
     */
    public Adapter_Blog_Main(Context context, String type) {
        super(context, type, R.layout.item_blog_main);
    }

    @Override
    public String title(Obj_blog item) {
        return item.getTitle();
    }

    @Override
    public String image(Obj_blog item) {
        return item.getImage();
    }
}
