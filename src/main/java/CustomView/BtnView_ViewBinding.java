/*
 * Connects BtnView's public view fields to views found in its inflated hierarchy and clears them
 * again on unbind. ButterKnife.bind(this, view) in BtnView locates this class by name and calls
 * the two-argument constructor.
 */
package CustomView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class BtnView_ViewBinding implements Unbinder {
  public BtnView target;

  @UiThread
  public BtnView_ViewBinding(BtnView target) {
    this(target, target);
  }

  /**
   * Each lookup throws an exception naming the field when the id is missing or the view has the
   * wrong type, so a layout variant lacking any of these ids breaks BtnView's constructor.
   */
  @UiThread
  public BtnView_ViewBinding(BtnView target, View source) {
    this.target = target;

    target.vBadge = Utils.findRequiredView(source, R.id.vBadge, "field 'vBadge'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // ivBg is looked up only to require that it exists; no field keeps it.
    Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivPattern = Utils.findRequiredViewAsType(source, R.id.ivPattern, "field 'ivPattern'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.llOnClick = Utils.findRequiredViewAsType(source, R.id.llOnClick, "field 'llOnClick'", LinearLayout.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.llIcon, "field 'llIcon'", LinearLayout.class);
    target.llBadge = Utils.findRequiredViewAsType(source, R.id.llBadge, "field 'llBadge'", LinearLayout.class);
    target.rlText = Utils.findRequiredViewAsType(source, R.id.rlText, "field 'rlText'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtnView target = this.target;
    // A second call throws because the first one cleared the target; the fields are nulled so the
    // view hierarchy is no longer referenced through them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBadge = null;
    target.ivIcon = null;
    target.ivPattern = null;
    target.tvTitle = null;
    target.llItem = null;
    target.llOnClick = null;
    target.llIcon = null;
    target.llBadge = null;
    target.rlText = null;
  }
}
