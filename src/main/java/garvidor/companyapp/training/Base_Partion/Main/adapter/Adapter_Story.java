/*
 * Holds the stories, the not-watched list and a time, all given by setData, and passes the stories
 * and the time on unchanged when an image is tapped. setData has to run before the adapter is
 * drawn, because getItemCount reads the list's size directly. Each row's ring is decided at bind
 * time by comparing uuids against the not-watched list, so after setNew_notwatch the rings change
 * only on rows that are bound again.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The home screen's story row: each story's image. A tap calls OnStoryClickListener with the
 * adapter's mode, the position, the current time, the whole list and the tapped image, whose
 * transition name is set for the shared-element transition. A story in the not-watched list gets a
 * ring. In "offline" mode the items are placeholders whose image is a drawable id.
 */
public class Adapter_Story extends RecyclerView.Adapter<Adapter_Story.ItemViewHolder> {
    public Context context;
    public String type;
    public OnStoryClickListener listener;
    public List<Obj_Story> listinfo;
    public List<Obj_Story> list_notwatch;
    /**
     * Stored by setData and passed to the listener as is; the adapter never reads it itself.
     */
    public long current_time;
    public ClsSharedPreference sharedPreference;

    public Adapter_Story(Context context, String type, OnStoryClickListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Story> listinfo, List<Obj_Story> list_notwatch, long current_time) {
        this.listinfo = listinfo;
        this.list_notwatch = list_notwatch;
        this.current_time = current_time;
    }

    /**
     * Replaces only the not-watched list. The caller must have the adapter redraw for the rings to
     * follow.
     */
    public void setNew_notwatch(List<Obj_Story> list_notwatch) {
        this.list_notwatch = list_notwatch;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_story, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Story item = listinfo.get(position);
        if ("offline".equals(type)) {
            // In offline mode the stored path is a number: Integer.valueOf parses it and Glide
            // loads it as a drawable resource id, so a non-numeric path throws
            // NumberFormatException here.
            Glide.with(context).load(Integer.valueOf(item.getImgPath())).circleCrop().into(holder.iv_image);
        } else {
            // Online, the path is relative and is joined to the file URL kept in preferences. The
            // placeholder shows while Glide loads.
            Glide.with(context).load(sharedPreference.get_file_url() + item.getImgPath()).circleCrop().placeholder(R.drawable.ic_placholder).into(holder.iv_image);
        }
        // INVISIBLE hides the ring but keeps its space in the layout.
        holder.v_not_watched.setVisibility(isNotWatched(item) ? View.VISIBLE : View.INVISIBLE);
        // Gives each row's image its own name; row 2, for example, gets "story2".
        ViewCompat.setTransitionName(holder.iv_image, "story" + position);
        // The listener gets the position captured at this bind and the whole list, not just the
        // one story.
        holder.iv_image.setOnClickListener(view -> listener.onStoryClick(type, position, current_time, listinfo, holder.iv_image));
    }

    private boolean isNotWatched(Obj_Story item) {
        if (list_notwatch != null) {
            // Scans the list in order, matching on uuid. A null list means no story gets a ring.
            // equals is called on the not-watched entry's uuid, so those uuids must not be null.
            for (Obj_Story story : list_notwatch) {
                if (story.getUuid().equals(item.getUuid())) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnStoryClickListener {
        void onStoryClick(String type_show, int pos, long current_time, List<Obj_Story> list_storyfiles_all, ImageView view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public View v_not_watched;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_item_image);
            v_not_watched = itemView.findViewById(R.id.v_not_watched);
        }
    }
}
