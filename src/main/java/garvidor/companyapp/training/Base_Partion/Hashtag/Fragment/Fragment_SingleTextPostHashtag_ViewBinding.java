/*
 * Looks up the title and rich-text views of a Fragment_SingleTextPostHashtag by id and stores them
 * in its fields, and nulls them again on unbind. Every lookup throws if the view is absent or of
 * another class, so the layout must also contain an rv_hashtag RecyclerView. A second unbind
 * throws, because the target is cleared on the first call.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Fragment_SingleTextPostHashtag_ViewBinding implements Unbinder {
  public Fragment_SingleTextPostHashtag target;

  @UiThread
  public Fragment_SingleTextPostHashtag_ViewBinding(Fragment_SingleTextPostHashtag target,
      View source) {
    this.target = target;

    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", CustomTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tvContent'", RichText.class);
    Utils.findRequiredViewAsType(source, R.id.rv_hashtag, "field 'rvHashtag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_SingleTextPostHashtag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPostTitle = null;
    target.tvContent = null;
  }
}
