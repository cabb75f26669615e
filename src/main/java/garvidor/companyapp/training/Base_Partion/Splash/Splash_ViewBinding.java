/*
 * Wires a Splash activity to its layout. The constructor looks up five required views into
 * Splash's fields and gives two retry views the same clicktvAll_tryconnection handler, keeping
 * those two views so unbind can detach their listeners. The one-argument constructor searches the
 * activity's window decor view. unbind may run only once and clears every field the constructor
 * set.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the splash views to Splash's fields; both retry views run the config request again.
 */
public class Splash_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as released, so a second
   * unbind throws.
   */
  public Splash target;

  /**
   * Kept only so unbind can remove the listener added to this view.
   */
  public View viewTvAllTryconnection;

  public View viewTryConnection;

  @UiThread
  public Splash_ViewBinding(Splash target) {
    // The decor view is the search root, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Splash_ViewBinding(final Splash target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", VideoView.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    viewTvAllTryconnection = view;
    // A debouncing listener ignores taps that arrive before the previous click has been handled,
    // so a quick double tap starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // A second control with the same handler, so both retry views behave alike.
    view = Utils.findRequiredView(source, R.id.tryConnection, "method 'clicktvAll_tryconnection'");
    viewTryConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Splash target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.video_player = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // reference the activity.
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
    viewTryConnection.setOnClickListener(null);
    viewTryConnection = null;
  }
}
