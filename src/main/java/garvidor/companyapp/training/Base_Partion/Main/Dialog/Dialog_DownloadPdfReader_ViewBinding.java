/*
 * Connects the three buttons of Dialog_DownloadPdfReader to its click methods. Each view is looked
 * up by id in the source view and given a DebouncingOnClickListener that calls the matching
 * method, and the view is kept in a field. unbind reverses this.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_DownloadPdfReader_ViewBinding implements Unbinder {
  public Dialog_DownloadPdfReader target;

  public View viewTvGetAppExplorer;

  public View viewTvGetApp;

  public View viewTvNotdl;

  /**
   * With no source view given, the window's decor view is used, so the lookup covers the whole
   * activity layout.
   */
  @UiThread
  public Dialog_DownloadPdfReader_ViewBinding(Dialog_DownloadPdfReader target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_DownloadPdfReader_ViewBinding(final Dialog_DownloadPdfReader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string argument names the
    // method to report in that error.
    view = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "method 'tvGetApp_explorer'");
    viewTvGetAppExplorer = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one tap starts one download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp_explorer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetApp, "method 'tvGetApp'");
    viewTvGetApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
    viewTvNotdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNotdl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call. Each listener and view
    // reference is then dropped so the activity can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvGetAppExplorer.setOnClickListener(null);
    viewTvGetAppExplorer = null;
    viewTvGetApp.setOnClickListener(null);
    viewTvGetApp = null;
    viewTvNotdl.setOnClickListener(null);
    viewTvNotdl = null;
  }
}
