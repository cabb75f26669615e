/*
 * Shows a course's audio files as a RecyclerView list and turns a tap on a row into a command for
 * PlayerService. setData hands in the list, which every other method reads by reference. It must
 * therefore be set before the adapter is attached, and the caller must notify the adapter after
 * changing it. onBindViewHolder sizes and fills each recycled row from its file and records in
 * posfile the last bound row whose status is 1. It also installs a click handler that picks a
 * start, pause or init action by whether the service is running and by the row's status.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_List_PlayerFile extends RecyclerView.Adapter<Adapter_List_PlayerFile.ItemViewHolder> {

    public Context continst;
    /**
     * Overwritten on every bind with that row's position, so it holds the most recently bound row
     * rather than a selection.
     */
    public int current_position;
    public ClsSharedPreference sharedPreference;
    public List<Obj_File> listinfo;
    /**
     * Never reset, so after that row loses status 1 it keeps pointing there until another status-1
     * row is bound.
     */
    public int posfile;
    public boolean change = true;

    public Adapter_List_PlayerFile(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    @NonNull
    @Override
    public Adapter_List_PlayerFile.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_player, parent, false);
        return new Adapter_List_PlayerFile.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_List_PlayerFile.ItemViewHolder holder, final int position) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.iv_img.getLayoutParams();
        // The image is a square one fifth of the value Global.getSizeScreen returns; for example,
        // 1080 gives 216 by 216.
        params.height = Global.getSizeScreen(continst) / 5;
        params.width= Global.getSizeScreen(continst) / 5;
        holder.iv_img.setLayoutParams(params);
        setCurrent_position(position);
        // Both branches set a background because holders are recycled: row 0 gets the rounded-top
        // shape and every other row a flat gray, so a holder leaving row 0 loses the rounded top.
        if (position == 0){
            holder.ll_Item.setBackground(continst.getResources().getDrawable(R.drawable.shape_top_radius));
        }else {
            holder.ll_Item.setBackgroundColor(continst.getResources().getColor(R.color.gray_d5d5d5));
        }

        // The URL is the stored file base URL joined with the file's image path; a placeholder
        // shows while loading, corners are rounded by 30 pixels, and both the source and the
        // rounded result are cached on disk.
        Glide.with(continst)
                .load(
                        sharedPreference.get_file_url()
                                + listinfo.get(position).getImg())
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_img);
        // the last item gets extra bottom space
        if (listinfo.size() - 1 == position) {
            // One third of the screen height goes below the final row; for example, a 1920-high
            // screen gives 640.
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) holder.ll_Item.getLayoutParams();
            param.bottomMargin = Global.getSizeScreenHeight(continst) / 3;
            holder.ll_Item.setLayoutParams(param);
        } else {
            // The reset to zero is needed because a recycled holder that last showed the final row
            // would otherwise keep the large margin.
            ViewGroup.MarginLayoutParams param1 = (ViewGroup.MarginLayoutParams) holder.ll_Item.getLayoutParams();
            param1.bottomMargin = 0;
            holder.ll_Item.setLayoutParams(param1);
        }

        // Status 1 gets the pause icon, and its position is recorded for the click handler's
        // posfile check.
        if (listinfo.get(position).getStatusPlay() == 1) {
            holder.ivPlay.setImageResource(R.drawable.ic_pause_item);
                holder.tvTime.setCompoundDrawablePadding(
                        (int) continst.getResources().getDimension(R.dimen.padding_bit));
                posfile = position;

        }  else
            {
            holder.ivPlay.setImageResource(R.drawable.ic_play_circular_gray_24dp);
            holder.tvTime.setCompoundDrawablePadding(
                    (int) continst.getResources().getDimension(R.dimen.padding_bit));
        }
        holder.tvName.setText(listinfo.get(position).getName());
        // The time is placed between a fixed label and a fixed suffix held as escaped strings.
        holder.tvTime.setText("\u0645\u062f\u062a: "
                +listinfo.get(position).getTime()+" \u062f\u0642\u06cc\u0642\u0647 ");
        holder.ll_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The branch is chosen from the list's contents at tap time through the captured
                // position, not from what was true when the row was bound.
                if(isPlayerServiceRunning(Adapter_List_PlayerFile.this, PlayerService.class)){

                  // With the service running, tapping the status-1 row sends pause for that file
                  // and switches the icon to play at once, before any list update.
                  if ( listinfo.get(position).getStatusPlay() ==1){

                      Intent playerIntent  = new Intent(continst, PlayerService.class);
                      playerIntent.setAction("garvidor.company.training.component.action.pause");
                      playerIntent.putExtra("idfile",listinfo.get(position).getId());
                      playerIntent.putExtra("course_id",listinfo.get(position).getId_course());
                      continst.startService(playerIntent);
                      holder.ivPlay.setImageResource(R.drawable.ic_play_circular_gray_24dp);



                  }else {

                      // A row equal to posfile whose status is no longer 1 gets pause sent again
                      // and the pause icon. For example, with posfile 2 and row 2 now at status 0,
                      // a tap on row 2 takes this path.
                      if (posfile ==position) {
                          Intent playerIntent = new Intent(continst, PlayerService.class);
                          playerIntent.setAction("garvidor.company.training.component.action.pause");
                          playerIntent.putExtra("idfile", listinfo.get(position).getId());
                          playerIntent.putExtra("course_id", listinfo.get(position).getId_course());
                          continst.startService(playerIntent);
                          holder.ivPlay.setImageResource(R.drawable.ic_pause_item);
                      }else {
                          // Any other row asks the running service to init that file; its icon is
                          // left for the next bind to set.
                          Intent playerIntent = new Intent(continst, PlayerService.class);
                          playerIntent.setAction("garvidor.company.training.component.action.init");
                          playerIntent.putExtra("idfile", listinfo.get(position).getId());
                          playerIntent.putExtra("course_id", listinfo.get(position).getId_course());
                          continst.startService(playerIntent);

                      }
                  }
                }else {

                    // When no PlayerService instance is found, the startservicep action goes out
                    // with the same idfile and course_id extras, whatever the row's status.
                    Intent playerIntent  = new Intent(continst, PlayerService.class);
                    playerIntent.setAction("garvidor.company.training.component.action.startservicep");
                    playerIntent.putExtra("idfile",listinfo.get(position).getId());
                    playerIntent.putExtra("course_id",listinfo.get(position).getId_course());
                    continst.startService(playerIntent);
                }
            }
        });

    }

    public int getCurrent_position() {
        return current_position;
    }

    public void setCurrent_position(int current_position) {
        this.current_position = current_position;
    }

    /**
     * Stores the caller's list itself, not a copy, and does not notify the adapter.
     */
    public void setData(List<Obj_File> newlist) {
        listinfo = newlist;
    }

    /**
     * Empties the list in place, which also empties the caller's list passed to setData; setData
     * must have been called first.
     */
    public void clear() {
        listinfo.clear();
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
    /**
     * Scans every running service ActivityManager reports and matches on the fully qualified class
     * name; the Integer.MAX_VALUE limit asks for all of them.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Static entry point for the click handler that forwards to the private check on the given
     * adapter.
     */
    public static boolean isPlayerServiceRunning(Adapter_List_PlayerFile adapter_list_playerFile, Class<?> serviceClass) {
        return adapter_list_playerFile.isMyServiceRunning(serviceClass);
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        public ImageView iv_img;

        @BindView(R.id.ll_Item)
        public LinearLayout ll_Item;

        @BindView(R.id.tvName)
        public TextView tvName;

        @BindView(R.id.tvTime)
        public TextView tvTime;

        @BindView(R.id.ivPlay)
        public ImageView ivPlay;

        public ItemViewHolder(View view) {
            super(view);
            // A binding failure is printed rather than rethrown, so construction always completes.
            try {

                ButterKnife.bind(this, view);

            } catch (Exception w) {
                w.printStackTrace();
            }
        }
    }

    public List<Obj_File> getData() {
        return listinfo;
    }
}
