/*
 * Binds a row layout into Adapter_List_File1.ViewHolderPayedOrFree: the online and download
 * containers with their TextView labels, plus the icon, price, title, time, middle, list and item
 * views. Each lookup casts a view found by id in source and throws when an id is missing or has
 * the wrong type. Every listed id must therefore exist in the layout, whether or not its result is
 * kept. unbind nulls the eleven assigned fields and can run only once.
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

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File1$ViewHolderPayedOrFree_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and that null is what the repeated-call check tests.
   */
  public Adapter_List_File1.ViewHolderPayedOrFree target;

  @UiThread
  public Adapter_List_File1$ViewHolderPayedOrFree_ViewBinding(
      Adapter_List_File1.ViewHolderPayedOrFree target, View source) {
    this.target = target;

    target.rl_online = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rl_online'", RelativeLayout.class);
    // tv_online and tv_download are bound as plain TextView, while the price, title and time use
    // CustomTextView. A layout change must keep each type compatible or the cast fails.
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.rl_download = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rl_download'", RelativeLayout.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    // ll_text, rl_content and rl_root are checked for presence only; their views are not stored.
    Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_File1.ViewHolderPayedOrFree target = this.target;
    // Throws if unbind already ran, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_online = null;
    target.tv_online = null;
    target.rl_download = null;
    target.tv_download = null;
    target.ivFile = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.viewMiddle = null;
    target.rvList = null;
    target.rlItem = null;
  }
}
