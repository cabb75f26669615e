/*
 * Shows free files in a three-column grid and handles a refused session. onCreate builds the views
 * and an adapter over list_free_files, injects retrofitApi, and then hands it to a
 * FreeFilePresenter. The presenter reports back through the FreeFileView methods (wait, failure,
 * Response) and, for logout, through the UnauthorizedView ones. Response replaces the shared list
 * that the adapter reads, and every logout outcome ends in restartLoggedOut.
 */
package garvidor.companyapp.training.Free_File;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * All free files, opened by the home screen's free-files "more". Loads them with the same call as
 * the home row (FreeFilePresenter.Get_List(1, 0)); a 401 logs the user out as the home screen does.
 */
public class Act_FreeFileList extends AppCompatActivity implements FreeFileView, UnauthorizedView {

    @Inject
    public RetrofitApiInterface retrofitApi;
    public FreeFilePresenter freeFilePresenter;
    public ClsSharedPreference sharedPreference;
    public RecyclerView rvList;
    public TextView tvNoitem;
    public ProgressBar pbWait;
    public List<Obj_File_Free> list_free_files = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so that layouts inflated by this activity pass through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_free_file_list);
        sharedPreference = new ClsSharedPreference(this);
        rvList = findViewById(R.id.rvList);
        tvNoitem = findViewById(R.id.tvNoitem);
        pbWait = findViewById(R.id.pb_wait);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is set while the list is still empty, so the grid shows nothing until
        // Response fills the list and notifies it.
        rvList.setAdapter(new FreeFileAdapter());
        ((Global) getApplication()).getApplicationComponent().inject_free_file(this);
        // The activity is passed twice: once as the FreeFileView for the list and once as the
        // UnauthorizedView for the logout path.
        freeFilePresenter = new FreeFilePresenter(retrofitApi, this, this);
        freeFilePresenter.Get_List(1, 0);
    }

    @Override
    public void onDestroy() {
        // Tells the presenter the screen is going before the activity itself is torn down.
        freeFilePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showWait() {
        pbWait.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        pbWait.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Trainings_Free body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Trainings_Free body) {
        // The list is replaced, not appended to, so a repeated answer adds no duplicates; the
        // adapter reads this same list object, so it must be notified right after.
        list_free_files.clear();
        list_free_files.addAll(body.getData());
        rvList.getAdapter().notifyDataSetChanged();
        // The no-items text shows only when the answer held no files.
        tvNoitem.setVisibility(list_free_files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void SetLogOut() {
        // Sends the stored uuid and token with this device's id and MAC address; the last argument
        // is 0.
        freeFilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        restartLoggedOut();
    }

    @Override
    public void onFailure_logout(String message) {
        restartLoggedOut();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        restartLoggedOut();
    }

    /**
     * No progress is shown while logging out.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * Reached on every logout outcome, success or failure alike, so the local session is cleared
     * even when the server cannot be reached. The stored user is cleared first. The NEW_TASK and
     * CLEAR_TASK flags then drop this activity and everything under it, so Back cannot return to a
     * signed-in screen.
     */
    private void restartLoggedOut() {
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /** A free file's image and title. */
    public class FreeFileAdapter extends RecyclerView.Adapter<FreeFileAdapter.ItemViewHolder> {

        @Override
        public int getItemCount() {
            // Reads the activity's list directly, so the grid matches it only once
            // notifyDataSetChanged has followed a change.
            return list_free_files.size();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(Act_FreeFileList.this).inflate(R.layout.item_free_files, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            Obj_File_Free item = list_free_files.get(position);
            holder.tv_title.setText(item.getTitle());
            // The image URL is the stored file base URL with the item's image path appended as is;
            // the placeholder shows while it loads.
            Glide.with(Act_FreeFileList.this).load(sharedPreference.get_file_url() + item.getImagePath())
                    .placeholder(R.drawable.ic_placholder).into(holder.iv_image);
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
}
