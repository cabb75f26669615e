/*
 * Looks up each view that an offline-file row needs in the inflated row and stores it in the
 * matching ItemViewHolder field. The lookup fails if an id is missing or has the wrong view type.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * the _ViewBinding suffix, and unbind later clears the fields it set.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Offline_Files$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards is what marks these bindings as cleared.
   */
  public Adapter_Offline_Files.ItemViewHolder target;

  @UiThread
  public Adapter_Offline_Files$ItemViewHolder_ViewBinding(Adapter_Offline_Files.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not a
    // RelativeLayout; the quoted text names the field in that error.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    // looked up only to require the view in the layout; the result is not kept
    RelativeLayout rl_play = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    TextView tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Offline_Files.ItemViewHolder target = this.target;
    // A second unbind call reaches this throw, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.iv_delete = null;
    target.iv_file = null;
    target.iv_play = null;
    target.tv_title = null;
    target.tv_free = null;
    target.tv_time = null;
  }
}
