/*
 * Finds each view of Act_VideoPlayer's layout, stores it in the activity's fields, and attaches
 * the bookmark and rotate clicks to the activity's methods. unbind reverses all of this, and can
 * run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.ZoomableExoPlayerView;

import garvidor.companyapp.training.R;

/**
 * Binds the video player screen: the player view, its loading and watermark views, the bookmark
 * button and the rotate button.
 */
public class Act_VideoPlayer_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is how a second unbind is detected.
   */
  public Act_VideoPlayer target;

  /**
   * Kept only so unbind can clear the click listener; the rotate button has no field in the
   * activity.
   */
  public View viewIvScreenrotation;

  public View viewTvFavfile;

  @UiThread
  public Act_VideoPlayer_ViewBinding(Act_VideoPlayer target) {
    // With no view passed in, the window's decor view is used as the root to search, so the
    // binding must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_VideoPlayer_ViewBinding(final Act_VideoPlayer target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view is of a different
    // class, so the layout and these fields must be kept in step.
    target.tvWait = Utils.findRequiredViewAsType(source, R.id.tvWait, "field 'tvWait'", TextView.class);
    target.videoplay = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'videoplay'", ZoomableExoPlayerView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.rlSizeWaterMark = Utils.findRequiredViewAsType(source, R.id.rlSizeWaterMark, "field 'rlSizeWaterMark'", RelativeLayout.class);
    target.rl_favfile = Utils.findRequiredViewAsType(source, R.id.rl_favfile, "field 'rl_favfile'", RelativeLayout.class);
    // One view is used twice here: it fills the tv_favfile field and it receives the click.
    view = Utils.findRequiredView(source, R.id.tv_favfile, "field 'tv_favfile' and method 'tv_favfile'");
    target.tv_favfile = Utils.castView(view, R.id.tv_favfile, "field 'tv_favfile'", TextView.class);
    viewTvFavfile = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls tv_favfile only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_favfile();
      }
    });
    // The rotate button is only looked up to take its click; its view is kept in this binding and
    // not in the activity.
    view = Utils.findRequiredView(source, R.id.iv_screenrotation, "method 'screen_rotate'");
    viewIvScreenrotation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screen_rotate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_VideoPlayer target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWait = null;
    target.videoplay = null;
    target.pb_loading = null;
    target.rlSizeWaterMark = null;
    target.rl_favfile = null;
    target.tv_favfile = null;

    // Removing the listeners drops their references to the activity, so it is not kept alive
    // through its views.
    viewIvScreenrotation.setOnClickListener(null);
    viewIvScreenrotation = null;
    viewTvFavfile.setOnClickListener(null);
    viewTvFavfile = null;
  }
}
