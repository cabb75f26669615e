/*
 * Connects the views of one row layout to an Adapter_List_File_New.ViewHolderLock, and detaches
 * them later. The constructor performs twelve required lookups in the source view. It stores nine
 * and only checks that ll_text, rl_content and rl_root exist. unbind nulls the nine stored fields
 * once and throws on any later call.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderLock_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null after unbind.
   */
  public Adapter_List_File_New.ViewHolderLock target;

  /**
   * Runs on the UI thread. A missing or mistyped id throws partway through, after the earlier
   * fields are already set.
   */
  @UiThread
  public Adapter_List_File_New$ViewHolderLock_ViewBinding(Adapter_List_File_New.ViewHolderLock target,
      View source) {
    this.target = target;

    // lookups without assignment only require the view to exist
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
    // Unlike the other holders bound in these files, this one needs no online, waiting or
    // favourite views.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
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
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_List_File_New.ViewHolderLock target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail at the null check above.
    this.target = null;

    // These nine resets mirror the nine assignments in the constructor.
    target.ivFile = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.viewMiddle = null;
    target.rvList = null;
    target.rlItem = null;
    target.tv_type_file = null;
    target.tv_download = null;
  }
}
