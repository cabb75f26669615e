/*
 * Binds the player screen's views to Act_PlayFile's fields and wires its click handlers, and
 * unbind undoes both. Views that only carry a click handler are found with findRequiredView and
 * kept in this class alone. Views that are also fields are found the same way, cast and stored on
 * the activity, and their raw View is kept here too so unbind can detach the listener. Several
 * views share one handler: two play views, three timer views, three speed views, two driving
 * views, two single-play views, and two each for backward and forward. unbind may be called once.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.R;

/**
 * Binds the audio player screen: its views, and the click handlers of Act_PlayFile's @OnClick.
 */
public class Act_PlayFile_ViewBinding implements Unbinder {
  public Act_PlayFile target;

  /**
   * Each of these holds a view that was given a click listener here, so unbind can remove it. They
   * are set only in the two-argument constructor.
   */
  public View viewTvSpeed;

  public View viewTvSpd;

  public View viewIvSpeed;

  public View viewTvTimer;

  public View viewTvSleep;

  public View viewIvTimer;

  public View viewTvDriving;

  public View viewIvDriving;

  public View viewIvSinglePlay;

  public View viewTvSinglePlay;

  public View viewIvPlayeFileBack;

  public View viewTvPlayeFileClose;

  public View viewIvPlayeFileBackward;

  public View viewIvPlayeFileBackward2;

  public View viewIvPlayeFileForward;

  public View viewIvPlayeFileForward2;

  public View viewIvback;

  public View viewIvCloseSleep;

  public View viewTvFavList;

  public View viewImgPlaystop;

  public View viewImgPlaystop2;

  public View viewIvPlayeFilePrevious;

  public View viewIvPlayeFileNext;

  @UiThread
  public Act_PlayFile_ViewBinding(Act_PlayFile target) {
    // The one-argument form binds against the activity's whole window, so every id is searched
    // from the decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_PlayFile_ViewBinding(final Act_PlayFile target, View source) {
    this.target = target;

    // view is reused for each lookup that has a click handler: it is found, cast if the activity
    // keeps it as a field, saved in its viewX field, and then given a listener.
    View view;
    // The description names the field and method, and findRequiredView puts it in the
    // IllegalStateException it throws when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tvPlayeFile_close, "field 'tv_close' and method 'closetv'");
    // castView throws IllegalStateException if the view found is not a CustomTextView.
    target.tv_close = Utils.castView(view, R.id.tvPlayeFile_close, "field 'tv_close'", CustomTextView.class);
    viewTvPlayeFileClose = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs a reset it posts,
    // so a double tap reaches closetv only once; every handler here works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closetv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_back, "field 'img_close' and method 'close'");
    target.img_close = Utils.castView(view, R.id.ivPlayeFile_back, "field 'img_close'", ImageView.class);
    viewIvPlayeFileBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // Views with no click handler are found and cast in one call and kept only on the activity.
    target.tv_coursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'tv_coursename'", CustomTextView.class);
    target.tv_currenttime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime, "field 'tv_currenttime'", CustomTextView.class);
    target.tvPlayeFile_firstTime2 = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime2, "field 'tvPlayeFile_firstTime2'", CustomTextView.class);
    target.tv_finaltime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime, "field 'tv_finaltime'", CustomTextView.class);
    target.rv_media = Utils.findRequiredViewAsType(source, R.id.rvPlayeFile_media, "field 'rv_media'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_playstop, "field 'img_playstop' and method 'onClickPlay'");
    target.img_playstop = Utils.castView(view, R.id.img_playstop, "field 'img_playstop'", ImageView.class);
    viewImgPlaystop = view;
    // This play view calls onClickPlay and passes the tapped view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_playstop2, "field 'img_playstop2' and method 'onClickPlay'");
    target.img_playstop2 = Utils.castView(view, R.id.img_playstop2, "field 'img_playstop2'", ImageView.class);
    viewImgPlaystop2 = view;
    // img_playstop2 shares onClickPlay with img_playstop, and also passes itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay(p0);
      }
    });
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'back'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    viewIvback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSinglePlay, "field 'ivSinglePlay' and method 'tvSinglePlay'");
    target.ivSinglePlay = Utils.castView(view, R.id.ivSinglePlay, "field 'ivSinglePlay'", ImageView.class);
    viewIvSinglePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvSinglePlay takes no argument, so the tapped view is not passed on. ivSinglePlay and
        // tvSinglePlay both end here.
        target.tvSinglePlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSinglePlay, "field 'tvSinglePlay' and method 'tvSinglePlay'");
    target.tvSinglePlay = Utils.castView(view, R.id.tvSinglePlay, "field 'tvSinglePlay'", CustomTextView.class);
    viewTvSinglePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSinglePlay();
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", AudioWaveView.class);
    target.cl_progress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'cl_progress'", ConstraintLayout.class);
    target.llpublish = Utils.findRequiredViewAsType(source, R.id.llpublish, "field 'llpublish'", LinearLayout.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.llIcon, "field 'llIcon'", LinearLayout.class);
    target.rl_fav_list = Utils.findRequiredViewAsType(source, R.id.rl_fav_list, "field 'rl_fav_list'", RelativeLayout.class);
    target.rl_sleep = Utils.findRequiredViewAsType(source, R.id.rl_sleep, "field 'rl_sleep'", RelativeLayout.class);
    // tv_timer, tv_sleep and iv_timer below all call the activity's tv_timer method with the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tv_timer' and method 'tv_timer'");
    target.tv_timer = Utils.castView(view, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    viewTvTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_timer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sleep, "field 'tv_sleep' and method 'tv_timer'");
    target.tv_sleep = Utils.castView(view, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
    viewTvSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_timer(p0);
      }
    });
    // tv_spd, iv_speed and tvSpeed all call the activity's tvSpeed method with the tapped view, so
    // a speed change can start from any of the three.
    view = Utils.findRequiredView(source, R.id.tv_spd, "field 'tv_spd' and method 'tvSpeed'");
    target.tv_spd = Utils.castView(view, R.id.tv_spd, "field 'tv_spd'", TextView.class);
    viewTvSpd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSpeed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timer, "field 'iv_timer' and method 'tv_timer'");
    target.iv_timer = Utils.castView(view, R.id.iv_timer, "field 'iv_timer'", ImageView.class);
    viewIvTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_timer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'iv_speed' and method 'tvSpeed'");
    target.iv_speed = Utils.castView(view, R.id.iv_speed, "field 'iv_speed'", ImageView.class);
    viewIvSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSpeed(p0);
      }
    });
    // tv_driving and iv_driving both call tv_driving, which takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_driving, "field 'tv_driving' and method 'tv_driving'");
    target.tv_driving = Utils.castView(view, R.id.tv_driving, "field 'tv_driving'", TextView.class);
    viewTvDriving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_driving();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving, "field 'iv_driving' and method 'tv_driving'");
    target.iv_driving = Utils.castView(view, R.id.iv_driving, "field 'iv_driving'", ImageView.class);
    viewIvDriving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_driving();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSpeed, "field 'tvSpeed' and method 'tvSpeed'");
    target.tvSpeed = Utils.castView(view, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    viewTvSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSpeed(p0);
      }
    });
    // From here on, views are found only for their handlers. The activity keeps no field for them,
    // so these viewX fields are the only references to them.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_backward, "method 'ivPlayeFile_backward'");
    viewIvPlayeFileBackward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayeFile_backward();
      }
    });
    // The second backward view calls the same ivPlayeFile_backward, just as the second forward
    // view below calls ivPlayeFile_forward.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_backward2, "method 'ivPlayeFile_backward'");
    viewIvPlayeFileBackward2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayeFile_backward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_forward, "method 'ivPlayeFile_forward'");
    viewIvPlayeFileForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayeFile_forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_forward2, "method 'ivPlayeFile_forward'");
    viewIvPlayeFileForward2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayeFile_forward();
      }
    });
    // iv_close_sleep and tv_fav_list take no argument.
    view = Utils.findRequiredView(source, R.id.iv_close_sleep, "method 'iv_close_sleep'");
    viewIvCloseSleep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close_sleep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fav_list, "method 'tv_fav_list'");
    viewTvFavList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_fav_list();
      }
    });
    // onClickPreview and onClickNext each get the tapped view.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_previous, "method 'onClickPreview'");
    viewIvPlayeFilePrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_next, "method 'onClickNext'");
    viewIvPlayeFileNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a second unbind finds null and throws
    // IllegalStateException instead of running twice.
    Act_PlayFile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets it drop its views after unbind; reading any of them
    // afterwards gives null.
    target.tv_close = null;
    target.img_close = null;
    target.tv_coursename = null;
    target.tv_currenttime = null;
    target.tvPlayeFile_firstTime2 = null;
    target.tv_finaltime = null;
    target.rv_media = null;
    target.img_playstop = null;
    target.img_playstop2 = null;
    target.iv_file = null;
    target.tv_name = null;
    target.ivback = null;
    target.ll_top = null;
    target.ivSinglePlay = null;
    target.tvSinglePlay = null;
    target.waveView = null;
    target.cl_progress = null;
    target.llpublish = null;
    target.llIcon = null;
    target.rl_fav_list = null;
    target.rl_sleep = null;
    target.tv_timer = null;
    target.tv_sleep = null;
    target.tv_spd = null;
    target.iv_timer = null;
    target.iv_speed = null;
    target.tv_driving = null;
    target.iv_driving = null;
    target.tvSpeed = null;

    // Each saved view has its listener removed before the reference is cleared, so the views no
    // longer hold handlers that call the activity.
    viewTvSpeed.setOnClickListener(null);
    viewTvSpeed = null;
    viewTvSpd.setOnClickListener(null);
    viewTvSpd = null;
    viewIvSpeed.setOnClickListener(null);
    viewIvSpeed = null;
    viewTvTimer.setOnClickListener(null);
    viewTvTimer = null;
    viewTvSleep.setOnClickListener(null);
    viewTvSleep = null;
    viewIvTimer.setOnClickListener(null);
    viewIvTimer = null;
    viewTvDriving.setOnClickListener(null);
    viewTvDriving = null;
    viewIvDriving.setOnClickListener(null);
    viewIvDriving = null;
    viewIvSinglePlay.setOnClickListener(null);
    viewIvSinglePlay = null;
    viewTvSinglePlay.setOnClickListener(null);
    viewTvSinglePlay = null;
    viewIvPlayeFileBack.setOnClickListener(null);
    viewIvPlayeFileBack = null;
    viewTvPlayeFileClose.setOnClickListener(null);
    viewTvPlayeFileClose = null;
    viewIvPlayeFileBackward.setOnClickListener(null);
    viewIvPlayeFileBackward = null;
    viewIvPlayeFileBackward2.setOnClickListener(null);
    viewIvPlayeFileBackward2 = null;
    viewIvPlayeFileForward.setOnClickListener(null);
    viewIvPlayeFileForward = null;
    viewIvPlayeFileForward2.setOnClickListener(null);
    viewIvPlayeFileForward2 = null;
    viewIvback.setOnClickListener(null);
    viewIvback = null;
    viewIvCloseSleep.setOnClickListener(null);
    viewIvCloseSleep = null;
    viewTvFavList.setOnClickListener(null);
    viewTvFavList = null;
    viewImgPlaystop.setOnClickListener(null);
    viewImgPlaystop = null;
    viewImgPlaystop2.setOnClickListener(null);
    viewImgPlaystop2 = null;
    viewIvPlayeFilePrevious.setOnClickListener(null);
    viewIvPlayeFilePrevious = null;
    viewIvPlayeFileNext.setOnClickListener(null);
    viewIvPlayeFileNext = null;
  }
}
