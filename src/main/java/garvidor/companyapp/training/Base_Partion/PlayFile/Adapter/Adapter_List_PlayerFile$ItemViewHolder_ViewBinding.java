/*
 * Binds the views of one playlist row to its holder: the constructor looks up each id in the
 * inflated row and stores it in the holder's public fields, and unbind drops those references. It
 * must run on the UI thread with a row that contains every listed id, because each required lookup
 * throws when a view is missing or has another type.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_List_PlayerFile$ItemViewHolder_ViewBinding implements Unbinder {
  public Adapter_List_PlayerFile.ItemViewHolder target;

  @UiThread
  public Adapter_List_PlayerFile$ItemViewHolder_ViewBinding(
      Adapter_List_PlayerFile.ItemViewHolder target, View source) {
    this.target = target;

    target.ll_Item = Utils.findRequiredViewAsType(source, R.id.ll_Item, "field 'll_Item'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    // Requires the R.id.view divider to be present but stores it in no field.
    Utils.findRequiredView(source, R.id.view, "field 'h_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_PlayerFile.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_Item = null;
    target.tvName = null;
    target.tvTime = null;
    target.iv_img = null;
    target.ivPlay = null;
  }
}
