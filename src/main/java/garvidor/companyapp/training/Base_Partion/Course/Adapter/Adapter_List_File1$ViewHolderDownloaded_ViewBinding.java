/*
 * Binds the views of a downloaded-file row into Adapter_List_File1.ViewHolderDownloaded and clears
 * them on unbind. Besides the icon, title, time, list and item views, it binds online and download
 * containers with their labels. It also binds favourite and delete controls that include
 * AVLoadingIndicatorView progress views. Each lookup finds a view by id in source and casts it to
 * the requested class, and fails if the id is absent or the view has another type. After unbind
 * the holder's bound fields are null and this binding cannot be reused.
 */
package garvidor.companyapp.training.Base_Partion.Course.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File1$ViewHolderDownloaded_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind, which sets it to null.
   */
  public Adapter_List_File1.ViewHolderDownloaded target;

  @UiThread
  public Adapter_List_File1$ViewHolderDownloaded_ViewBinding(
      Adapter_List_File1.ViewHolderDownloaded target, View source) {
    this.target = target;

    // rl_online with tv_online, and rl_download with tv_download, are separate container and label
    // pairs, and each view is bound to its own field.
    target.rl_online = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rl_online'", RelativeLayout.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.rl_download = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rl_download'", RelativeLayout.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.pbFav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pbFav'", AVLoadingIndicatorView.class);
    target.rlFav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rlFav'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // pb_delete and rl_delete are looked up but not assigned, so ivDelete is the only delete
    // control bound here. The lookups still fail if either id is missing.
    Utils.findRequiredViewAsType(source, R.id.pb_delete, "field 'pbDelete'", AVLoadingIndicatorView.class);
    Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    // viewMiddle is bound as a plain View, with no cast.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_File1.ViewHolderDownloaded target = this.target;
    // Rejects a repeated unbind with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fourteen fields set in the constructor, in the same order.
    target.rl_online = null;
    target.tv_online = null;
    target.rl_download = null;
    target.tv_download = null;
    target.ivFile = null;
    target.ivFav = null;
    target.pbFav = null;
    target.rlFav = null;
    target.ivDelete = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.viewMiddle = null;
    target.rvList = null;
    target.rlItem = null;
  }
}
