package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The home screen's teacher row: each teacher's name and image. In "offline" mode the items are
 * placeholders whose image is a drawable id.
 */
public class Adapter_Teachers extends RecyclerView.Adapter<Adapter_Teachers.ItemViewHolder> {
    public Context context;
    public String type;
    public List<Obj_Teacher> listinfo;
    public ClsSharedPreference sharedPreference;

    public Adapter_Teachers(Context context, String type) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Teacher> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_teachers, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Teacher item = listinfo.get(position);
        holder.tv_title.setText(item.getName());
        if ("offline".equals(type)) {
            Glide.with(context).load(Integer.valueOf(item.getImage())).into(holder.iv_image);
        } else {
            Glide.with(context).load(sharedPreference.get_file_url() + item.getImage()).placeholder(R.drawable.ic_placholder).into(holder.iv_image);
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
