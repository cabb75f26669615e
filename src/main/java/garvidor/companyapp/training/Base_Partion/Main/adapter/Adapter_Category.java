package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.R;

/**
 * The home screen's category row: each category's title and image. In "offline" mode the items are
 * placeholders whose image is a drawable id.
 */
public class Adapter_Category extends Adapter_Title_Image<Obj_Category> {

    public Adapter_Category(Context context, String type) {
        super(context, type, R.layout.item_category);
    }

    @Override
    public String title(Obj_Category item) {
        return item.getTitle();
    }

    @Override
    public String image(Obj_Category item) {
        return item.getImage();
    }
}
