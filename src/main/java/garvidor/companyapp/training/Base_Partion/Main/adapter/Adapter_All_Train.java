package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.R;

/**
 * The home screen's training rows: each training's title and image. A tap opens the training
 * screen, the percent one when percentActive is set. In "offline" mode the items are placeholders
 * whose image is a drawable id, and taps do nothing.
 */
public class Adapter_All_Train extends Adapter_Title_Image<Obj_Data> {
    public boolean percentActive;

    public Adapter_All_Train(Context context, String type, boolean percentActive) {
        super(context, type, R.layout.item_all_train);
        this.percentActive = percentActive;
        // This overrides the base class's placeholder, so training rows use the large one.
        placeholder = R.drawable.ic_placholder_large;
    }

    @Override
    public String title(Obj_Data item) {
        return item.getTitle();
    }

    @Override
    public String image(Obj_Data item) {
        return item.getImagePath();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The base class binds the title and image first. This method only decides the tap.
        super.onBindViewHolder(holder, position);
        Obj_Data item = listinfo.get(position);
        if ("offline".equals(type)) {
            // Holders are recycled. Clearing the listener stops an offline item from keeping an
            // earlier item's tap.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(view -> {
                // percentActive is read at tap time, so changing it affects taps without a rebind.
                Intent intent = new Intent(context, percentActive ? Act_Training_Single_Percent.class : Act_Training_Single.class);
                // Both training screens read the uuid from the "product_uuid" extra.
                intent.putExtra("product_uuid", item.getUuid());
                context.startActivity(intent);
            });
        }
    }
}
