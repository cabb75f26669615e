/*
 * Connects the views of one row layout to the fields of an
 * Adapter_List_File_New.ViewHolderDownloaded, and detaches them later. The constructor runs
 * twenty-one required lookups inside the source view. It keeps sixteen of them on the holder,
 * including ivFav, pbFav, rlFav, ivDelete and fl_save, and only checks that the other five exist.
 * unbind nulls the sixteen stored fields and clears target, so each binding can be released once.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderDownloaded_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it stays non-null from construction until the first unbind.
   */
  public Adapter_List_File_New.ViewHolderDownloaded target;

  /**
   * Runs on the UI thread. Lookups go top to bottom, so the first missing or mistyped id throws
   * and leaves the fields already assigned on target in place.
   */
  @UiThread
  public Adapter_List_File_New$ViewHolderDownloaded_ViewBinding(
      Adapter_List_File_New.ViewHolderDownloaded target, View source) {
    this.target = target;

    // lookups without assignment only require the view to exist
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    // pbFav, pb_delete and pb_waiting_online must all be AVLoadingIndicatorView instances from the
    // com.wang.avi library.
    target.pbFav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pbFav'", AVLoadingIndicatorView.class);
    target.rlFav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rlFav'", RelativeLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // pb_delete and rl_delete are required in the layout but not stored, so the holder cannot
    // reach them through fields set here.
    Utils.findRequiredViewAsType(source, R.id.pb_delete, "field 'pbDelete'", AVLoadingIndicatorView.class);
    Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    // This lookup is untyped, so view_middle may be any View subclass.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tv_type_file = Utils.findRequiredViewAsType(source, R.id.tv_type_file, "field 'tv_type_file'", CustomTextView.class);
    target.rl_online = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rl_online'", RelativeLayout.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", CustomTextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", CustomTextView.class);
    target.pb_waiting_online = Utils.findRequiredViewAsType(source, R.id.pb_waiting_online, "field 'pb_waiting_online'", AVLoadingIndicatorView.class);
    // fl_save must be a FrameLayout, unlike the RelativeLayout containers looked up above.
    target.fl_save=Utils.findRequiredViewAsType(source, R.id.fl_save, "field 'fl_save'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works from a local copy so that target can be nulled first. A repeated call then
    // finds null and throws IllegalStateException instead of clearing the fields twice.
    Adapter_List_File_New.ViewHolderDownloaded target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fields reset here match the sixteen assigned in the constructor, so a field added there
    // needs a matching reset here.
    target.ivFile = null;
    target.ivFav = null;
    target.pbFav = null;
    target.rlFav = null;
    target.ivDelete = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.viewMiddle = null;
    target.rvList = null;
    target.rlItem = null;
    target.tv_type_file = null;
    target.rl_online = null;
    target.tv_online = null;
    target.tv_download = null;
    target.pb_waiting_online = null;
    target.fl_save = null;
  }
}
