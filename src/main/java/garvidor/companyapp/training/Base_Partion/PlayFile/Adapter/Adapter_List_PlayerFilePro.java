/*
 * Lists audio files with their course names in a RecyclerView and turns row taps into
 * PlayerService commands. setData supplies the list by reference and must be called before the
 * adapter is attached. onBindViewHolder sizes and fills each recycled row, marks the status-1 row
 * with a visible Indicator and a darker background, and installs a click handler. The handler
 * picks its action from three things: whether PlayerService is running, the tapped file's status,
 * and whether its id matches the current file id held by the hosting Act_PlayFile. The context
 * given to the constructor must therefore be that activity.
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
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Indicator;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_List_PlayerFilePro extends RecyclerView.Adapter<Adapter_List_PlayerFilePro.ItemViewHolder> {

    public Context continst;
    /**
     * Set on every bind, so it holds the last bound position.
     */
    public int current_position;
    public ClsSharedPreference sharedPreference;
    public List<Obj_File> listinfo;
    /**
     * Index of the row last bound with status 1.
     */
    public int posfile;
    public boolean change = true;

    public Adapter_List_PlayerFilePro(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    @NonNull
    @Override
    public Adapter_List_PlayerFilePro.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_player_pro, parent, false);
        return new Adapter_List_PlayerFilePro.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_List_PlayerFilePro.ItemViewHolder holder, final int position) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.iv_img.getLayoutParams();
        params.height = Global.getSizeScreen(continst) / 5;
        // The image is wider than it is tall: its width is a quarter and its height a fifth of
        // Global.getSizeScreen; for example, 1080 gives 270 by 216.
        params.width= Global.getSizeScreen(continst) / 4;
        holder.iv_img.setLayoutParams(params);
        setCurrent_position(position);

        // The stored base URL is joined with the file's image path; a placeholder shows while
        // loading, corners are rounded by 30 pixels, and both source and result are cached on
        // disk.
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
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) holder.ll_Item.getLayoutParams();
            // One third of the screen height goes below the final row; for example, 1920 gives
            // 640.
            param.bottomMargin = Global.getSizeScreenHeight(continst) / 3;
            holder.ll_Item.setLayoutParams(param);
        } else {
            // Reset for every other row because a recycled holder may still carry the last row's
            // margin.
            ViewGroup.MarginLayoutParams param1 = (ViewGroup.MarginLayoutParams) holder.ll_Item.getLayoutParams();
            param1.bottomMargin = 0;
            holder.ll_Item.setLayoutParams(param1);
        }

        // Both branches set visibility and background so a recycled holder never keeps another
        // row's playing look; INVISIBLE keeps the indicator's space, so the row does not shift.
        if (listinfo.get(position).getStatusPlay() == 1) {
            holder.indicator.setVisibility(View.VISIBLE);
            holder.ll_Item.setBackgroundColor(continst.getResources().getColor(R.color.gray_e8e8e8));
            posfile = position;
        }  else
            {
            holder.indicator.setVisibility(View.INVISIBLE);
            holder.ll_Item.setBackgroundColor(continst.getResources().getColor(R.color.gray_f7f7f7));

        }
        holder.tvName.setText(listinfo.get(position).getName());
        // Each row also shows its course name, and the time gets only a suffix.
        holder.tvtrain_name.setText(listinfo.get(position).getName_course());
        holder.tvTime.setText(listinfo.get(position).getTime()+" \u062f\u0642\u06cc\u0642\u0647 ");
        holder.ll_Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Status and id are read from the list at tap time through the captured position.
                if(isPlayerServiceRunning(Adapter_List_PlayerFilePro.this, PlayerService.class)){

                  // Tapping the status-1 row pauses it and hides the indicator immediately.
                  if ( listinfo.get(position).getStatusPlay() ==1){

                      Intent playerIntent  = new Intent(continst, PlayerService.class);
                      playerIntent.setAction("garvidor.company.training.component.action.pause");
                      playerIntent.putExtra("idfile",listinfo.get(position).getId());
                      playerIntent.putExtra("course_id",listinfo.get(position).getId_course());
                      continst.startService(playerIntent);
                      holder.indicator.setVisibility(View.INVISIBLE);



                  }else {

                      // The row of the screen's current file, not marked playing, is the paused
                      // current file; the same pause action toggles it back.
                      if (listinfo.get(position).getId().equals(Act_PlayFile.getFileIdCurrent((Act_PlayFile) continst))) {
                          Intent playerIntent = new Intent(continst, PlayerService.class);
                          playerIntent.setAction("garvidor.company.training.component.action.pause");
                          playerIntent.putExtra("idfile", listinfo.get(position).getId());
                          playerIntent.putExtra("course_id", listinfo.get(position).getId_course());
                          continst.startService(playerIntent);
                          holder.indicator.setVisibility(View.VISIBLE);
                      }else {
                          // Any other file is sent init; the indicator change waits for the next
                          // bind.
                          Intent playerIntent = new Intent(continst, PlayerService.class);
                          playerIntent.setAction("garvidor.company.training.component.action.init");
                          playerIntent.putExtra("idfile", listinfo.get(position).getId());
                          playerIntent.putExtra("course_id", listinfo.get(position).getId_course());
                          continst.startService(playerIntent);

                      }
                  }
                }else {

                    // No running instance was found, so the startservicep action goes out with the
                    // same extras regardless of status.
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
     * Keeps the caller's list without copying it and without notifying the adapter.
     */
    public void setData(List<Obj_File> newlist) {
        listinfo = newlist;
    }

    /**
     * Clears in place, so the caller's list is emptied too.
     */
    public void clear() {
        listinfo.clear();
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }
    /**
     * Matches running services by fully qualified class name, asking ActivityManager for all of
     * them through Integer.MAX_VALUE.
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
    public static boolean isPlayerServiceRunning(Adapter_List_PlayerFilePro adapter_list_playerFile, Class<?> serviceClass) {
        return adapter_list_playerFile.isMyServiceRunning(serviceClass);
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        public ImageView iv_img;

        @BindView(R.id.ll_Item)
        public LinearLayout ll_Item;

        @BindView(R.id.tvName)
        public TextView tvName;

        @BindView(R.id.tvtrain_name)
        public TextView tvtrain_name;

        @BindView(R.id.tvTime)
        public TextView tvTime;


        @BindView(R.id.indicator)
        public Indicator indicator;

        public ItemViewHolder(View view) {
            super(view);
            // Binding errors are printed, not rethrown.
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
