/*
 * Looks up the row views of an Adapter_List_Files_Caret.ItemViewHolder by id and stores them in
 * the holder's fields, then clears those fields again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the layout lacks the id or the view has a
 * different class, so a mismatched item layout fails when the holder is built.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Adapter_List_Files_Caret$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_List_Files_Caret.ItemViewHolder target;

  @UiThread
  public Adapter_List_Files_Caret$ItemViewHolder_ViewBinding(Adapter_List_Files_Caret.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.rl_click_buy, "field 'rl_click_buy'", RelativeLayout.class);
    // The field rl_priceAndDelete is bound to the view with id rl, not to an id of its own name.
    target.rl_priceAndDelete = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl_priceAndDelete'", RelativeLayout.class);
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    target.iv_fav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    // view_middle is a plain View, so it is looked up without a type check.
    target.view_middle = Utils.findRequiredView(source, R.id.view_middle, "field 'view_middle'");
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields are nulled, so a second unbind reaches the check
    // below and throws instead of running again.
    Adapter_List_Files_Caret.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_file = null;
    target.tv_time = null;
    target.rl_item = null;
    target.rl_priceAndDelete = null;
    target.rl_fav = null;
    target.rl_delete = null;
    target.iv_fav = null;
    target.view_middle = null;
    target.rv_list = null;
  }
}
