/*
 * Looks up the image tab's list and empty text by id and stores both on the fragment's fields.
 * unbind clears them again.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the offline file list and its empty-list text (layout_recycler).
 */
public class Frg_File_Image_Offline_ViewBinding implements Unbinder {
  public Frg_File_Image_Offline target;

  @UiThread
  public Frg_File_Image_Offline_ViewBinding(final Frg_File_Image_Offline target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_File_Image_Offline target = this.target;
    // A second unbind throws here. Clearing target first is what makes that check work, and
    // nulling the fields lets the fragment drop its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoitem = null;
  }
}
