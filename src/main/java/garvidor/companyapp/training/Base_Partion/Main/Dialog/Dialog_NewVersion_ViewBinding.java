/*
 * Wires a Dialog_NewVersion to its views: the constructor finds tvUpdate and the three button
 * views in source and gives each button a listener that calls the matching handler on the dialog,
 * and unbind undoes all of it.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;

import garvidor.companyapp.training.R;

/**
 * Binds the update dialog: the release notes view and its three buttons (download, download in
 * the browser, not now).
 */
public class Dialog_NewVersion_ViewBinding implements Unbinder {
  public Dialog_NewVersion target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  public View viewTvGetApp;

  public View viewTvGetAppExplorer;

  public View viewTvNotdl;

  @UiThread
  public Dialog_NewVersion_ViewBinding(Dialog_NewVersion target) {
    // Binds against the window's decor view, so the dialog's content must be set first; otherwise
    // a required view is not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_NewVersion_ViewBinding(final Dialog_NewVersion target, View source) {
    this.target = target;

    View view;
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", RichText.class);
    view = Utils.findRequiredView(source, R.id.tvGetApp, "method 'tvGetApp'");
    viewTvGetApp = view;
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "method 'tvGetApp_explorer'");
    viewTvGetAppExplorer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp_explorer();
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
    Dialog_NewVersion target = this.target;
    // A second unbind throws; target is cleared first so this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's reference to the release notes view.
    target.tvUpdate = null;

    viewTvGetApp.setOnClickListener(null);
    viewTvGetApp = null;
    viewTvGetAppExplorer.setOnClickListener(null);
    viewTvGetAppExplorer = null;
    viewTvNotdl.setOnClickListener(null);
    viewTvNotdl = null;
  }
}
