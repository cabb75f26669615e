/*
 * Binds a locked row layout into Adapter_List_File1.ViewHolderLock: the icon, price, title, time,
 * middle view, nested list and item container. Each id is looked up in source and cast to its
 * class, and a missing id or a wrong type throws. The layout must therefore contain all ten ids,
 * including the three whose results are not kept. unbind clears the seven assigned fields and
 * empties target, so a second call throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Course.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File1$ViewHolderLock_ViewBinding implements Unbinder {
  public Adapter_List_File1.ViewHolderLock target;

  @UiThread
  public Adapter_List_File1$ViewHolderLock_ViewBinding(Adapter_List_File1.ViewHolderLock target,
      View source) {
    // Must be set before the lookups so that unbind can later reach the same holder.
    this.target = target;

    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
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
    Adapter_List_File1.ViewHolderLock target = this.target;
    // Guards against clearing the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFile = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.viewMiddle = null;
    target.rvList = null;
    target.rlItem = null;
  }
}
