/*
 * Binds the views of a buy row layout into the fields of Adapter_List_File1.ViewHolderBuy and
 * later clears them. The constructor looks up each view by id in source and casts it to the stated
 * type. ButterKnife's findRequiredViewAsType throws if an id is missing or has another type, so
 * the layout must contain every listed id. unbind may run only once, and afterwards the holder's
 * bound fields are null.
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

public class Adapter_List_File1$ViewHolderBuy_ViewBinding implements Unbinder {
  /**
   * Holds the bound view holder until unbind sets it to null, which marks the bindings as cleared.
   */
  public Adapter_List_File1.ViewHolderBuy target;

  @UiThread
  public Adapter_List_File1$ViewHolderBuy_ViewBinding(Adapter_List_File1.ViewHolderBuy target,
      View source) {
    this.target = target;

    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", CustomTextView.class);
    // The result is not stored, but the lookup still requires rl_click_buy to be in the layout.
    // The same holds for the other unassigned lookups below.
    Utils.findRequiredViewAsType(source, R.id.rl_click_buy, "field 'rlClickBuy'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.ll_notPay, "field 'llNotPay'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    // Bound as a plain View because no type is requested.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_File1.ViewHolderBuy target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets only the eight fields assigned in the constructor, which drops the holder's
    // references to the row's views.
    target.ivFile = null;
    target.tvPrice = null;
    target.tvBuy = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.viewMiddle = null;
    target.rvList = null;
    target.rlItem = null;
  }
}
