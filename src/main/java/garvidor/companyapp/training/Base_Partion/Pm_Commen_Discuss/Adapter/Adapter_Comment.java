/*
 * Shows a list of comment messages in a RecyclerView and wires up each row's actions.
 * onBindViewHolder fills a row from the Obj_Message at its position: the Glide avatar from the
 * stored file URL plus the avatar path, the name, date, like count and heart state, and a voice or
 * video attachment panel chosen by file type. A like tap goes to the OnclickListener only when the
 * user is logged in; otherwise a login dialog opens. A video tap starts Act_VideoPlayer, while a
 * voice tap opens Dialog_Play_Voice, or first offers to stop PlayerService if it is already
 * running. list_info must be set through setData before the adapter counts or binds rows.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Comment extends RecyclerView.Adapter<Adapter_Comment.ItemViewHolder> {
    /**
     * Context used for inflating, resources, Glide, dialogs and for starting activities and
     * services.
     */
    public Context continst;
    /**
     * Shared with the caller: setData stores the given list itself and getData returns it, so
     * changes on either side affect the rows, and clear empties that same list.
     */
    public List<Obj_Message> list_info;
    public ClsSharedPreference sharedPreference;
    /**
     * Receives like taps; it must be set before a logged-in user taps like, because it is called
     * without a null check.
     */
    public OnclickListener listener;
    public Adapter_Comment(Context context) {
        this.continst = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setListener(OnclickListener listener) {this.listener = listener;}

    public List<Obj_Message> getData() {
        return list_info;
    }

    @Override
    public int getItemCount() {
        // list_info starts null, so this throws until setData has been called.
        return list_info.size();}

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user) public ImageView iv_user;
        @BindView(R.id.tv_content) public TextView tv_content;
        @BindView(R.id.tv_title_file) public TextView tv_title_file;
        @BindView(R.id.tv_time_file) public TextView tv_time_file;
        @BindView(R.id.ll_time) public LinearLayout ll_time;
        @BindView(R.id.iv_video) public ImageView iv_video;
        @BindView(R.id.v_view) public View v_view;
        @BindView(R.id.tv_play_video) public TextView tv_play_video;
        @BindView(R.id.view_last_pos) public View view_last_pos;
        @BindView(R.id.tv_Play_voice) public TextView tv_Play_voice;
        @BindView(R.id.tv_name_user) public TextView tv_name_user;
        @BindView(R.id.tv_date_comment_item) public TextView tv_date;
        @BindView(R.id.tv_like) public TextView tvvote;
        @BindView(R.id.AVLLoading) public AVLoadingIndicatorView AVLLoading;
        @BindView(R.id.cl_Play_voice) public ConstraintLayout cl_Play_voice;
        @BindView(R.id.cl_Play_video) public ConstraintLayout cl_Play_video;
        @BindView(R.id.view_first_pos) public View view_first_pos;

        public ItemViewHolder(@NonNull View itemView, OnclickListener listener) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through the generated
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<Obj_Message> list_info) {
        this.list_info = list_info;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, and parent only supplies
        // the layout params.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_comment_train, parent, false);
        return new ItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The avatar is made square at an eighth of Global.getSizeScreen, using integer division;
        // for example, 1080 gives 135 by 135 and 1000 gives 125 by 125.
        ViewGroup.LayoutParams layoutParams = holder.iv_user.getLayoutParams();
        layoutParams.height = Global.getSizeScreen(continst) / 8;
        layoutParams.width = Global.getSizeScreen(continst) / 8;
        holder.iv_user.setLayoutParams(layoutParams);
        // The divider views hide at the ends, view_last_pos on the last row and view_first_pos on
        // the first, so a one-item list hides both.
        if (position == list_info.size() - 1) {
            holder.view_last_pos.setVisibility(View.GONE);
        } else {
            holder.view_last_pos.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            holder.view_first_pos.setVisibility(View.GONE);
        } else {
            holder.view_first_pos.setVisibility(View.VISIBLE);
        }

        // A vote_status of 1 shows the red heart; any other value shows the grey outline. Both
        // branches set the drawable and the color, since a recycled row keeps its previous state.
        if (list_info.get(position).getVote_status() == 1) {
            holder.tvvote.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_heart_like_red_18dp, 0);
            holder.tvvote.setTextColor(continst.getResources().getColor(R.color.red_fd5759));
        } else {
            holder.tvvote.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_heart_dislike_outline_18dp, 0);
            holder.tvvote.setTextColor(continst.getResources().getColor(R.color.gray_afafaf));
        }
        // Prefixing an empty string builds a String whatever type getLikes_count returns, so
        // setText receives text.
        holder.tvvote.setText("" + list_info.get(position).getLikes_count());

        // The image URL is the stored file base URL with the user's avatar path appended; it is
        // cached on disk, shows a placeholder while loading and is cropped to a circle.
        Glide.with(continst).load(sharedPreference.get_file_url() + list_info.get(position).getUser().getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_placeholder).dontAnimate().circleCrop()
                .into(holder.iv_user);
        holder.tv_content.setText(list_info.get(position).getDescription());
        holder.tv_name_user.setText(list_info.get(position).getUser().getName() + " " + list_info.get(position).getUser().getFamily());
        holder.tv_date.setText(list_info.get(position).getCreated_at());

        // The lambda captures the position as bound now; the like handler gets the whole list plus
        // this row's like view and loading indicator so it can update them.
        holder.tvvote.setOnClickListener(view -> {
            if (sharedPreference.isLoggedIn()) {
                listener.OnclickLike(position, list_info, holder.tvvote, holder.AVLLoading);
            } else {
                showdialog();
            }
        });

        // File type 2 uses the voice panel, 1 the video panel, and any other value hides every
        // attachment view. An empty path hides only that type's panel.
        if (list_info.get(position).getFile().getType() == 2) {
            holder.cl_Play_video.setVisibility(View.GONE);
            if (!list_info.get(position).getFile().getPath().equals("")) {
                holder.cl_Play_voice.setVisibility(View.VISIBLE);
                holder.iv_video.setVisibility(View.VISIBLE);
                holder.ll_time.setVisibility(View.VISIBLE);
                holder.v_view.setVisibility(View.VISIBLE);
                // iv_video doubles as the attachment icon; only the voice branch sets its image,
                // to the mic drawable.
                holder.iv_video.setImageResource(R.drawable.ic_mic_red_24dp);
                holder.tv_title_file.setText("فایل صوتی");
                holder.tv_time_file.setText("مدت:" + list_info.get(position).getFile().getTime());
            } else {
                holder.cl_Play_voice.setVisibility(View.GONE);
            }
        } else if (list_info.get(position).getFile().getType() == 1) {
            // Both attachment branches show ll_time and v_view again, which the other branch hides.
            holder.cl_Play_voice.setVisibility(View.GONE);
            if (!list_info.get(position).getFile().getPath().equals("")) {
                holder.cl_Play_video.setVisibility(View.VISIBLE);
                holder.iv_video.setVisibility(View.VISIBLE);
                holder.ll_time.setVisibility(View.VISIBLE);
                holder.v_view.setVisibility(View.VISIBLE);
                holder.tv_title_file.setText("فایل ویدئویی");
                holder.tv_time_file.setText("مدت:" + list_info.get(position).getFile().getTime());
            } else {
                holder.cl_Play_video.setVisibility(View.GONE);
            }
        } else {
            holder.cl_Play_video.setVisibility(View.GONE);
            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.GONE);
            holder.iv_video.setVisibility(View.GONE);
            holder.v_view.setVisibility(View.GONE);
        }

        // Both play listeners are attached on every row, even when their panel is hidden. The
        // player receives the base file URL plus the file path under "file_name", with a "type"
        // extra of 1.
        holder.tv_play_video.setOnClickListener(view -> {
            Intent intent = new Intent(continst, Act_VideoPlayer.class);
            intent.putExtra("file_name", sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
            intent.putExtra("type", 1);
            continst.startActivity(intent);
        });
        holder.tv_Play_voice.setOnClickListener(view -> {
            // The voice link is handed to Dialog_Play_Voice through the shared preference, not
            // through intent extras.
            if (!isMyServiceRunning(PlayerService.class)) {
                Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
                continst.startActivity(intent);

            } else {
                showdialog(position);
            }
        });
    }

    /**
     * Empties the stored list in place; no notify call is made here, so the caller refreshes the
     * RecyclerView.
     */
    public void clear() {
        list_info.clear();
    }

    /**
     * Scans the running services by class name, returning true on the first match and false when
     * none matches or the list is empty.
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
     * Login prompt: OK dismisses it and opens Act_Login, and cancel only dismisses. It is kept in
     * Dialog_CustomeInst so the click lambdas can dismiss it.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();
            Intent intent = new Intent(continst, Act_Login.class);
            continst.startActivity(intent);

        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Used for a voice tap while PlayerService runs. OK re-checks that the service is still
     * running; if so, it sends the stop action and then opens Dialog_Play_Voice for this row's
     * file, and otherwise it only dismisses.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> {
            Dialog_CustomeInst.dismiss();
            if (isMyServiceRunning(PlayerService.class)) {
                Intent playIntent = new Intent(continst, PlayerService.class);
                // The stop request is a startService call that carries this action string.
                playIntent.setAction("garvidor.company.training.component.action.stopservicep");
                continst.startService(playIntent);
                Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
                continst.startActivity(intent);
            }
        }, view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();

    }

    /**
     * Called for like taps by logged-in users, with the row position, the full list, and that
     * row's like view and loading indicator.
     */
    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_Message> list_info, TextView tvvote, AVLoadingIndicatorView AVLLoading);
    }

    /**
     * Holds the dialog most recently shown by either showdialog overload; each call replaces it.
     */
    public Dialog_Custom Dialog_CustomeInst;
}
