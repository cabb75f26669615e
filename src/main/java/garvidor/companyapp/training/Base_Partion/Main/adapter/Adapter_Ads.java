/*
 * Binds Obj_Slider ads to RecyclerView rows built from item_ads. setData stores the list by
 * reference, so it must be set before the adapter is attached, and a notify call must follow any
 * replacement. Each bind loads the cover from the stored file URL. It also sets a tap that hands
 * the ad's file and action fields to Global.IntentMain.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The home screen's ad banners: each ad's image. A tap goes through Global.IntentMain, as the
 * banners of Act_Main do.
 */
public class Adapter_Ads extends RecyclerView.Adapter<Adapter_Ads.ItemViewHolder> {
    public Context context;
    public List<Obj_Slider> listinfo;
    public ClsSharedPreference sharedPreference;

    public Adapter_Ads(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Slider> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ads, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Slider item = listinfo.get(position);
        // The image URL is the saved file base plus the relative cover path; the large placeholder
        // fills the row until Glide finishes.
        Glide.with(context).load(sharedPreference.get_file_url() + item.getCover()).placeholder(R.drawable.ic_placholder_large).into(holder.iv_image);
        // The listener is set on every bind, replacing the one left by whatever ad this recycled
        // holder showed before.
        holder.iv_image.setOnClickListener(view -> ((Global) context.getApplicationContext()).IntentMain(context,
                item.getFile().getType(),
                item.getAction_type(),
                item.getTarget(),
                item.getAction_uuid(),
                item.getFile().getPath()));
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_item_image);
        }
    }
}
