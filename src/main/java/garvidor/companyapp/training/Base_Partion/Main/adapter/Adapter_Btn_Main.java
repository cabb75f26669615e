/*
 * Shows Obj_Btn buttons in a RecyclerView and decides at tap time whether to open each button's
 * screen. The login check runs inside the click, so a user who signs in after the grid was bound
 * gets through without a rebind. A guest who taps a login-only button gets a two-button
 * Dialog_Custom instead. Its OK button opens Act_Login and its cancel button only closes it.
 */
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

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

/**
 * The home screen's button grid: each button's icon and title. A tap starts the button's Intent; a
 * button that needs a signed-in user gets a guest the login dialog instead.
 */
public class Adapter_Btn_Main extends RecyclerView.Adapter<Adapter_Btn_Main.ItemViewHolder> {
    public Context context;
    public List<Obj_Btn> listinfo;
    public ClsSharedPreference sharedPreference;
    /**
     * Held in a field so the dialog's own click listeners can dismiss it; each guest tap replaces
     * it with a new dialog.
     */
    public Dialog_Custom Dialog_CustomeInst;

    public Adapter_Btn_Main(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    public void setData(List<Obj_Btn> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it reach the grid after a
     * notify call.
     */
    public List<Obj_Btn> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_btn_main, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Btn item = listinfo.get(position);
        holder.tv_title.setText(item.title);
        holder.iv_image.setImageDrawable(item.icon);
        holder.itemView.setOnClickListener(view -> {
            // A button with needLogin false opens for everyone; only needLogin true with no
            // signed-in user takes the dialog path.
            if (item.needLogin && !sharedPreference.isLoggedIn()) {
                showdialogin();
            } else {
                // Starts the Intent stored in the button, from this adapter's context.
                context.startActivity(item.intent);
            }
        });
    }

    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(context, view -> {
            // Dismiss runs first, so the dialog is closed before the login screen opens.
            Dialog_CustomeInst.dismiss();
            context.startActivity(new Intent(context, Act_Login.class));
        }, view -> Dialog_CustomeInst.dismiss());
        // The title, the message and both button texts are fixed here as literals, not taken from
        // resources.
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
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
