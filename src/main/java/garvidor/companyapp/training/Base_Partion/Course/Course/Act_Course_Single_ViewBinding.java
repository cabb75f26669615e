/*
 * Connects the views of an Act_Course_Single screen to that activity's fields and click handlers,
 * and later detaches them. The constructor looks up each id under a root view, casts the view
 * where the field has a specific type, and stores it on the target. Any view that gets a click
 * listener is also kept in a field of this object, so unbind can remove the listener later. Build
 * one instance per target after its layout is in place, and call unbind once, since a second call
 * throws.
 */
package garvidor.companyapp.training.Base_Partion.Course.Course;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.NonSwipeableViewPager;
import garvidor.companyapp.training.R;

/**
 * Holds the bound activity plus each view that received a listener; the activity fields themselves
 * live on the target.
 */
public class Act_Course_Single_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that bindings
   * were already cleared.
   */
  public Act_Course_Single target;

  /**
   * Each of these twenty fields keeps a view that got a DebouncingOnClickListener in the
   * constructor, only so unbind can reset that listener to null and drop the reference.
   */
  public View view7f0904b8;

  public View view7f090569;

  public View view7f09056a;

  public View view7f09047d;

  public View view7f09052d;

  public View view7f09047c;

  public View view7f0904bc;

  public View view7f0904bd;

  public View view7f0904be;

  public View view7f0901f2;

  public View view7f09042a;

  public View view7f09045f;

  public View view7f09019f;

  public View view7f090503;

  public View view7f090508;

  public View view7f090504;

  public View view7f0904f2;

  public View view7f0904f3;

  public View view7f0904c8;

  public View view7f0904c9;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content is
   * reachable; the content layout must already be set, or the required lookups fail.
   */
  @UiThread
  public Act_Course_Single_ViewBinding(Act_Course_Single target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Ids are resolved under source, which may be any ancestor of the views; the target is final
   * because the anonymous listeners below capture it.
   */
  @UiThread
  public Act_Course_Single_ViewBinding(final Act_Course_Single target, View source) {
    this.target = target;

    // Scratch slot reused for each view that both fills a field and gets a listener, so the same
    // object is cast, stored here and given the listener.
    View view;
    target.view_description = Utils.findRequiredView(source, R.id.view_description, "field 'view_description'");
    // The description text is used in the failure message if the id is missing; it names both the
    // field and the method because this view serves both.
    view = Utils.findRequiredView(source, R.id.tv_description, "field 'tv_description' and method 'tv_description'");
    target.tv_description = Utils.castView(view, R.id.tv_description, "field 'tv_description'", TextView.class);
    view7f0904b8 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, and the library shares that guard across all such listeners, so tapping two of
    // these views at once runs only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler takes the clicked view as its argument, as do tv_video, tv_voice, tv_Pdf,
        // tv_slider and tv_Image; the remaining handlers take no argument.
        target.tv_description(v);
      }
    });
    target.rl_favfile = Utils.findRequiredViewAsType(source, R.id.rl_favfile, "field 'rl_favfile'", RelativeLayout.class);
    target.view_video = Utils.findRequiredView(source, R.id.view_video, "field 'view_video'");
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'tv_video'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
    view7f090569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_video(v);
      }
    });
    target.view_voice = Utils.findRequiredView(source, R.id.view_voice, "field 'view_voice'");
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tv_voice' and method 'tv_voice'");
    target.tv_voice = Utils.castView(view, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    view7f09056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_voice(v);
      }
    });
    // These three are stored as plain View with no cast, so any view type with these ids is
    // accepted.
    target.view_Pdf = Utils.findRequiredView(source, R.id.view_Pdf, "field 'view_Pdf'");
    target.view_Image = Utils.findRequiredView(source, R.id.view_Image, "field 'view_Image'");
    target.view_slider = Utils.findRequiredView(source, R.id.view_slider, "field 'view_slider'");
    view = Utils.findRequiredView(source, R.id.tv_Pdf, "field 'tv_Pdf' and method 'tv_Pdf'");
    target.tv_Pdf = Utils.castView(view, R.id.tv_Pdf, "field 'tv_Pdf'", TextView.class);
    view7f09047d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_Pdf(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slider, "field 'tv_slider' and method 'tv_slider'");
    target.tv_slider = Utils.castView(view, R.id.tv_slider, "field 'tv_slider'", TextView.class);
    view7f09052d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_slider(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Image, "field 'tv_Image' and method 'tv_Image'");
    target.tv_Image = Utils.castView(view, R.id.tv_Image, "field 'tv_Image'", TextView.class);
    view7f09047c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_Image(v);
      }
    });
    Utils.findRequiredViewAsType(source, R.id.cl_Main, "field 'cl_Main'", CoordinatorLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    // The field name differs from the id here, with view_pager_slider going into mViewPager; the
    // message text uses the field name.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // The id viewpager must resolve to the custom NonSwipeableViewPager, or the cast fails.
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", NonSwipeableViewPager.class);
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.rl_Main = Utils.findRequiredViewAsType(source, R.id.rl_Main, "field 'rl_Main'", RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    // The field ll_downloaded is filled from id rl_downloaded, and that view must be a
    // LinearLayout.
    target.ll_downloaded = Utils.findRequiredViewAsType(source, R.id.rl_downloaded, "field 'll_downloaded'", LinearLayout.class);
    target.ll_not_download = Utils.findRequiredViewAsType(source, R.id.ll_not_download, "field 'll_not_download'", LinearLayout.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rlVoice, "field 'rlVoice'", RelativeLayout.class);
    target.rl_downloaded_voice = Utils.findRequiredViewAsType(source, R.id.rl_downloaded_voice, "field 'rl_downloaded_voice'", RelativeLayout.class);
    target.ll_not_download_voice = Utils.findRequiredViewAsType(source, R.id.ll_not_download_voice, "field 'll_not_download_voice'", LinearLayout.class);
    target.rlPdf = Utils.findRequiredViewAsType(source, R.id.rlPdf, "field 'rlPdf'", RelativeLayout.class);
    target.rl_downloaded_pdf = Utils.findRequiredViewAsType(source, R.id.rl_downloaded_pdf, "field 'rl_downloaded_pdf'", RelativeLayout.class);
    target.ll_not_download_pdf = Utils.findRequiredViewAsType(source, R.id.ll_not_download_pdf, "field 'll_not_download_pdf'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.tvWait, "field 'tvWait'", TextView.class);
    // The download view for the video section is cast to the custom CustomTextView type and also
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'tv_download'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", CustomTextView.class);
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives no view, so tv_download() cannot tell from its arguments which of
        // its callers was tapped; six views in total route here.
        target.tv_download();
      }
    });
    // Same handler as the video download view; the description text names method tv_download
    // although the field is tv_download_pdf.
    view = Utils.findRequiredView(source, R.id.tv_download_pdf, "field 'tv_download_pdf' and method 'tv_download'");
    target.tv_download_pdf = Utils.castView(view, R.id.tv_download_pdf, "field 'tv_download_pdf'", CustomTextView.class);
    view7f0904bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_download();
      }
    });
    // The third download view, for voice, again routes to tv_download().
    view = Utils.findRequiredView(source, R.id.tv_download_voice, "field 'tv_download_voice' and method 'tv_download'");
    target.tv_download_voice = Utils.castView(view, R.id.tv_download_voice, "field 'tv_download_voice'", CustomTextView.class);
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_download();
      }
    });
    target.iv_shadowpdf = Utils.findRequiredViewAsType(source, R.id.iv_shadowpdf, "field 'iv_shadowpdf'", ImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'iv_shadow'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.iv_shadowvoice, "field 'iv_shadowvoice'", ImageView.class);
    target.iv_cover_Pdf = Utils.findRequiredViewAsType(source, R.id.iv_cover_Pdf, "field 'iv_cover_Pdf'", ImageView.class);
    target.iv_cover_voice = Utils.findRequiredViewAsType(source, R.id.iv_cover_voice, "field 'iv_cover_voice'", ImageView.class);
    target.rl_image_color = Utils.findRequiredViewAsType(source, R.id.rl_image_color, "field 'rl_image_color'", RelativeLayout.class);
    target.rl_slider_color = Utils.findRequiredViewAsType(source, R.id.rl_slider_color, "field 'rl_slider_color'", RelativeLayout.class);
    target.rl_pdf_color = Utils.findRequiredViewAsType(source, R.id.rl_pdf_color, "field 'rl_pdf_color'", RelativeLayout.class);
    target.rl_voice_color = Utils.findRequiredViewAsType(source, R.id.rl_voice_color, "field 'rl_voice_color'", RelativeLayout.class);
    target.rl_video_color = Utils.findRequiredViewAsType(source, R.id.rl_video_color, "field 'rl_video_color'", RelativeLayout.class);
    // The id rl_dec fills the field named rl_dec_color.
    target.rl_dec_color = Utils.findRequiredViewAsType(source, R.id.rl_dec, "field 'rl_dec_color'", RelativeLayout.class);
    // The rotate icon is both stored on the target and wired to screen_rotate(), which takes no
    // argument.
    view = Utils.findRequiredView(source, R.id.iv_screen_rotate, "field 'iv_screen_rotate' and method 'screen_rotate'");
    target.iv_screen_rotate = Utils.castView(view, R.id.iv_screen_rotate, "field 'iv_screen_rotate'", ImageView.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Called once per debounced tap on the rotate icon.
        target.screen_rotate();
      }
    });
    target.rl_favfile_fullScreen = Utils.findRequiredViewAsType(source, R.id.rl_favfile_fullScreen, "field 'rl_favfile_fullScreen'", RelativeLayout.class);
    target.main_media_frame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'main_media_frame'", FrameLayout.class);
    target.rl_online_play = Utils.findRequiredViewAsType(source, R.id.rl_online_play, "field 'rl_online_play'", RelativeLayout.class);
    target.rl_online_play_dl = Utils.findRequiredViewAsType(source, R.id.rl_online_play_dl, "field 'rl_online_play_dl'", RelativeLayout.class);
    target.rl_Pdf = Utils.findRequiredViewAsType(source, R.id.rl_Pdf, "field 'rl_Pdf'", RelativeLayout.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.rl_slider = Utils.findRequiredViewAsType(source, R.id.rl_slider, "field 'rl_slider'", RelativeLayout.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    // Only a listener is attached here, with no target field, which is why the message names just
    // the method; tvRetry below shares the same handler.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    // A second entry point into clicktvAll_tryconnection(), from the retry view.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view7f09045f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicktvAll_tryconnection();
      }
    });
    // The back icon has no field on the target; its only binding is the click listener to back().
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The three play views call the same tv_download() as the download views, so a tap on play and
    // a tap on download reach identical code.
    view = Utils.findRequiredView(source, R.id.tv_play, "method 'tv_download'");
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_download();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_voice, "method 'tv_download'");
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_download();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_pdf, "method 'tv_download'");
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_download();
      }
    });
    // tv_online and tv_online_dl both call tv_online(), which again gets no view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_online, "method 'tv_online'");
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_online();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_dl, "method 'tv_online'");
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_online();
      }
    });
    // The normal and full-screen favourite views share tv_favfile(); only the full-screen
    // container is stored as a field.
    view = Utils.findRequiredView(source, R.id.tv_favfile, "method 'tv_favfile'");
    view7f0904c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_favfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_favfile_fullScreen, "method 'tv_favfile'");
    view7f0904c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_favfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Course_Single target = this.target;
    // A second unbind hits the null set on the first call and throws IllegalStateException instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later unbind call throws even if a step
    // below failed partway.
    this.target = null;

    // Every field the constructor stored on the target is reset to null, so the activity no longer
    // holds its views; target code reading them after unbind gets null.
    target.view_description = null;
    target.tv_description = null;
    target.rl_favfile = null;
    target.view_video = null;
    target.tv_video = null;
    target.view_voice = null;
    target.tv_voice = null;
    target.view_Pdf = null;
    target.view_Image = null;
    target.view_slider = null;
    target.tv_Pdf = null;
    target.tv_slider = null;
    target.tv_Image = null;
    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.rlLp_slider = null;
    target.mViewPager = null;
    target.indicator = null;
    target.pager = null;
    target.toolbar_layout = null;
    target.rl_Main = null;
    target.rlVideo = null;
    target.ll_downloaded = null;
    target.ll_not_download = null;
    target.rlVoice = null;
    target.rl_downloaded_voice = null;
    target.ll_not_download_voice = null;
    target.rlPdf = null;
    target.rl_downloaded_pdf = null;
    target.ll_not_download_pdf = null;
    target.tv_download = null;
    target.tv_download_pdf = null;
    target.tv_download_voice = null;
    target.iv_shadowpdf = null;
    target.iv_cover = null;
    target.iv_cover_Pdf = null;
    target.iv_cover_voice = null;
    target.rl_image_color = null;
    target.rl_slider_color = null;
    target.rl_pdf_color = null;
    target.rl_voice_color = null;
    target.rl_video_color = null;
    target.rl_dec_color = null;
    target.iv_screen_rotate = null;
    target.rl_favfile_fullScreen = null;
    target.main_media_frame = null;
    target.rl_online_play = null;
    target.rl_online_play_dl = null;
    target.rl_Pdf = null;
    target.rl_image = null;
    target.rl_slider = null;
    target.rl_video = null;
    target.rl_voice = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the target and would otherwise keep the activity reachable from the view; all
    // twenty listener views are handled this way.
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f090569.setOnClickListener(null);
    view7f090569 = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    view7f09047d.setOnClickListener(null);
    view7f09047d = null;
    view7f09052d.setOnClickListener(null);
    view7f09052d = null;
    view7f09047c.setOnClickListener(null);
    view7f09047c = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f09045f.setOnClickListener(null);
    view7f09045f = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
    // The last listener view; once it is nulled, this object holds no views and no target.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
  }
}
