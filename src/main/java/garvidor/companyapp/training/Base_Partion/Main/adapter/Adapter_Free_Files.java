/*
 * Fills the free files row from a list whose slot 0 is reserved for a fixed "more" tile. Position
 * 0 ignores its item's title and image and shows a string resource and a local placeholder. Every
 * later position shows the file's own title and server image. So a list of four entries shows the
 * more tile plus three files.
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

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The home screen's free files row: each file's title and image. The first item is the empty
 * Obj_File_Free that Act_Main puts first: it is the "more" tile, whose tap calls the more-listener.
 */
public class Adapter_Free_Files extends RecyclerView.Adapter<Adapter_Free_Files.ItemViewHolder> {
    public Context context;
    public int type;
    public List<Obj_File_Free> listinfo;
    public ClsSharedPreference sharedPreference;
    /**
     * Must be set through setMoreListener before the more tile is tapped, since that tap calls it
     * directly.
     */
    public OnMoreClickListener moreListener;

    public Adapter_Free_Files(Context context, int type) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_File_Free> listinfo) {
        this.listinfo = listinfo;
    }

    public void setMoreListener(OnMoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_free_files, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_File_Free item = listinfo.get(position);
        // Position, not the item's content, picks the more tile, so whatever object sits first is
        // treated as the tile.
        if (position == 0) {
            holder.tv_title.setText(R.string.free_files_more);
            holder.iv_image.setImageResource(R.drawable.ic_placholder);
            // The listener receives position 0 and the first entry of the list.
            holder.itemView.setOnClickListener(view -> moreListener.onMoreClick(position, item));
        } else {
            holder.tv_title.setText(item.getTitle());
            // The image URL is the stored file base followed by the item's relative image path.
            Glide.with(context).load(sharedPreference.get_file_url() + item.getImagePath()).placeholder(R.drawable.ic_placholder).into(holder.iv_image);
            // Clearing the listener matters: a holder recycled from position 0 would otherwise
            // keep the more action on a normal file.
            holder.itemView.setOnClickListener(null);
        }
    }

    public interface OnMoreClickListener {
        void onMoreClick(int position, Obj_File_Free file);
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
