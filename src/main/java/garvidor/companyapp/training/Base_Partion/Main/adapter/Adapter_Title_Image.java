/*
 * Subclasses only name a layout and say how to read a title and an image path from one item. The
 * base class inflates that layout, binds both views and chooses the image source by mode. Any
 * layout passed in needs views with ids iv_item_image and tv_item_title, because onBindViewHolder
 * writes to both.
 */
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

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * A home-screen row whose items show a title and an image (blogs, categories, shop products,
 * teachers, trainings). In "offline" mode the items are placeholders whose image is a drawable id.
 */
public abstract class Adapter_Title_Image<T> extends RecyclerView.Adapter<Adapter_Title_Image.ItemViewHolder> {
    public Context context;
    public String type;
    public List<T> listinfo;
    public ClsSharedPreference sharedPreference;
    public int layout;
    /**
     * Shown while an online image loads; a subclass can change it before rows are bound.
     */
    public int placeholder = R.drawable.ic_placholder;

    public Adapter_Title_Image(Context context, String type, int layout) {
        this.context = context;
        this.type = type;
        this.layout = layout;
        sharedPreference = new ClsSharedPreference(context);
    }

    public abstract String title(T item);

    public abstract String image(T item);

    public void setData(List<T> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        // setData must run before the list is drawn, because a null list fails here.
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        T item = listinfo.get(position);
        holder.tv_title.setText(title(item));
        if ("offline".equals(type)) {
            // Offline, image() returns a drawable id as text, which is parsed here; a non-numeric
            // value throws NumberFormatException.
            Glide.with(context).load(Integer.valueOf(image(item))).into(holder.iv_image);
        } else {
            // Online, image() is a path relative to the file URL kept in preferences.
            Glide.with(context).load(sharedPreference.get_file_url() + image(item)).placeholder(placeholder).into(holder.iv_image);
        }
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public TextView tv_title;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_item_image);
            tv_title = itemView.findViewById(R.id.tv_item_title);
        }
    }
}
