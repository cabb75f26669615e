/*
 * Connects the views of one row layout to the fields of an
 * Adapter_List_File_New.ViewHolderPayedOrFree, and detaches them later. The constructor runs
 * sixteen required lookups inside the source view. It stores thirteen, among them rl_online,
 * tv_online, tv_download and both waiting indicators, and only checks that ll_text, rl_content and
 * rl_root exist. unbind nulls the thirteen stored fields and clears target, so a binding can be
 * released only once.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderPayedOrFree_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind nulls it and uses that null to detect a repeated call.
   */
  public Adapter_List_File_New.ViewHolderPayedOrFree target;

  /**
   * Runs on the UI thread. Lookups run in order, so a missing id, or a view of the wrong class for
   * a typed lookup, throws and leaves the fields already assigned on target.
   */
  @UiThread
  public Adapter_List_File_New$ViewHolderPayedOrFree_ViewBinding(
      Adapter_List_File_New.ViewHolderPayedOrFree target, View source) {
    this.target = target;

    // lookups without assignment only require the view to exist
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    // This lookup is untyped, so view_middle may be any View subclass.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tv_type_file = Utils.findRequiredViewAsType(source, R.id.tv_type_file, "field 'tv_type_file'", CustomTextView.class);
    target.rl_online = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rl_online'", RelativeLayout.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", CustomTextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", CustomTextView.class);
    // Both pb_waiting and pb_waiting_online are required here and must be AVLoadingIndicatorView
    // instances; the ViewHolderDownloaded binding asks only for the second.
    target.pb_waiting = Utils.findRequiredViewAsType(source, R.id.pb_waiting, "field 'pb_waiting'", AVLoadingIndicatorView.class);
    target.pb_waiting_online = Utils.findRequiredViewAsType(source, R.id.pb_waiting_online, "field 'pb_waiting_online'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before it is nulled, so the fields below can still be reached
    // while the binding is already marked spent.
    Adapter_List_File_New.ViewHolderPayedOrFree target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // All thirteen fields assigned in the constructor are reset, and the three checked-only views
    // have nothing to clear.
    target.ivFile = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.viewMiddle = null;
    target.rvList = null;
    target.rlItem = null;
    target.tv_type_file = null;
    target.rl_online = null;
    target.tv_online = null;
    target.tv_download = null;
    target.pb_waiting = null;
    target.pb_waiting_online = null;
  }
}
