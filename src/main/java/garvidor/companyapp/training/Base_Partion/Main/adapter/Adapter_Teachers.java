package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.R;

/**
 * The home screen's teacher row: each teacher's name and image. In "offline" mode the items are
 * placeholders whose image is a drawable id.
 */
public class Adapter_Teachers extends Adapter_Title_Image<Obj_Teacher> {

    public Adapter_Teachers(Context context, String type) {
        super(context, type, R.layout.item_teachers);
    }

    @Override
    public String title(Obj_Teacher item) {
        return item.getName();
    }

    @Override
    public String image(Obj_Teacher item) {
        return item.getImage();
    }
}
