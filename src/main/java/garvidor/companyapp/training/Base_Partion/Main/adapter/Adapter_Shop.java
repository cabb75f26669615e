package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.R;

/**
 * The home screen's shop row: each product's title and image. In "offline" mode the items are
 * placeholders whose image is a drawable id.
 */
public class Adapter_Shop extends Adapter_Title_Image<Obj_Data> {

    public Adapter_Shop(Context context, String type) {
        super(context, type, R.layout.item_shop);
    }

    @Override
    public String title(Obj_Data item) {
        return item.getTitle();
    }

    @Override
    public String image(Obj_Data item) {
        // In "offline" mode this must be a drawable id written in decimal. Otherwise it is a path
        // added to the file URL.
        return item.getImagePath();
    }
}
