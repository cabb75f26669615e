package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The home screen's training rows: each training's title and image. A tap opens the training
 * screen, the percent one when percentActive is set. In "offline" mode the items are placeholders
 * whose image is a drawable id, and taps do nothing.
 */
public class Adapter_All_Train extends RecyclerView.Adapter<Adapter_All_Train.ItemViewHolder> {
    public Context context;
    public String type;
    public boolean percentActive;
    public List<Obj_Data> listinfo;
    public ClsSharedPreference sharedPreference;

    public Adapter_All_Train(Context context, String type, boolean percentActive) {
        this.context = context;
        this.type = type;
        this.percentActive = percentActive;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Data> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_all_train, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Data item = listinfo.get(position);
        holder.tv_title.setText(item.getTitle());
        if ("offline".equals(type)) {
            Glide.with(context).load(Integer.valueOf(item.getImagePath())).into(holder.iv_image);
            holder.itemView.setOnClickListener(null);
        } else {
            Glide.with(context).load(sharedPreference.get_file_url() + item.getImagePath()).placeholder(R.drawable.ic_placholder_large).into(holder.iv_image);
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, percentActive ? Act_Training_Single_Percent.class : Act_Training_Single.class);
                intent.putExtra("product_uuid", item.getUuid());
                context.startActivity(intent);
            });
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public TextView tv_title;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_item_image);
            tv_title = itemView.findViewById(R.id.tv_item_title);
        }
    }
}
