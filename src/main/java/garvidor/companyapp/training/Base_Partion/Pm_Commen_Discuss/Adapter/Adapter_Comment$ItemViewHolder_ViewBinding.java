/*
 * Binds the views of one comment row to the fields of an Adapter_Comment.ItemViewHolder, and later
 * releases them. The constructor looks up each view in the source view by resource id and stores
 * it in the matching holder field. unbind nulls those same fields and drops the held target, so
 * each binding can be released only once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Adapter_Comment$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  public Adapter_Comment.ItemViewHolder target;

  @UiThread
  public Adapter_Comment$ItemViewHolder_ViewBinding(Adapter_Comment.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType fails when the id is missing from
    // source or the view has another type, and the quoted field text names the field in that
    // failure message.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title_file = Utils.findRequiredViewAsType(source, R.id.tv_title_file, "field 'tv_title_file'", TextView.class);
    target.tv_time_file = Utils.findRequiredViewAsType(source, R.id.tv_time_file, "field 'tv_time_file'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    // v_view, view_last_pos and view_first_pos are plain View fields, so only their presence is
    // checked and no cast is made.
    target.v_view = Utils.findRequiredView(source, R.id.v_view, "field 'v_view'");
    target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
    target.view_last_pos = Utils.findRequiredView(source, R.id.view_last_pos, "field 'view_last_pos'");
    target.tv_Play_voice = Utils.findRequiredViewAsType(source, R.id.tv_Play_voice, "field 'tv_Play_voice'", TextView.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    // Field names and ids differ here: tv_date reads tv_date_comment_item and tvvote reads
    // tv_like.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date_comment_item, "field 'tv_date'", TextView.class);
    target.tvvote = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvvote'", TextView.class);
    target.AVLLoading = Utils.findRequiredViewAsType(source, R.id.AVLLoading, "field 'AVLLoading'", AVLoadingIndicatorView.class);
    target.cl_Play_voice = Utils.findRequiredViewAsType(source, R.id.cl_Play_voice, "field 'cl_Play_voice'", ConstraintLayout.class);
    target.cl_Play_video = Utils.findRequiredViewAsType(source, R.id.cl_Play_video, "field 'cl_Play_video'", ConstraintLayout.class);
    target.view_first_pos = Utils.findRequiredView(source, R.id.view_first_pos, "field 'view_first_pos'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views; a second call finds
   * target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    Adapter_Comment.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding counts as released from this
    // point on.
    this.target = null;

    target.iv_user = null;
    target.tv_content = null;
    target.tv_title_file = null;
    target.tv_time_file = null;
    target.ll_time = null;
    target.iv_video = null;
    target.v_view = null;
    target.tv_play_video = null;
    target.view_last_pos = null;
    target.tv_Play_voice = null;
    target.tv_name_user = null;
    target.tv_date = null;
    target.tvvote = null;
    target.AVLLoading = null;
    target.cl_Play_voice = null;
    target.cl_Play_video = null;
    target.view_first_pos = null;
  }
}
