/*
 * Looks up the views of the main activity's layout by id, stores them in the activity's fields,
 * and attaches click listeners that forward to the activity's handler methods. The constructor
 * does all the binding at once. It throws on the first id that is absent or has the wrong view
 * type, so the layout and these lookups must stay in step. Views that carry a listener are also
 * kept in this object's own fields, which unbind uses to detach the listeners after nulling the
 * activity's fields. Binding runs once per instance on the UI thread, and unbind may run only once
 * after that.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.R;

public class Act_Main_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and cleared by unbind, and a
   * null value marks an instance that has already been unbound.
   */
  public Act_Main target;

  /**
   * Each of these fields holds a view that got a click listener, including views the activity has
   * no field for. unbind reads them to remove the listeners, so every view given a listener in the
   * constructor needs a matching field here.
   */
  public View rlReyChatView;
  public View ivExamView;
  public View ivUserView;
  public View tvRetrySplashView;
  public View tvNewVersionView;
  public View tvMoreFreeFileView;
  public View tvMoreCategoryView;
  public View tvMoreBlogView;
  public View tvMoreTrainView;
  public View tvMoreTrainCat1View;
  public View tvMoreTrainCat2View;
  public View tvMoreShopView;
  public View tvMoreTeachersView;
  public View ivSearchView;
  public View ivNavbarView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view.
   * If this runs earlier, the lookups find nothing and the first required view throws.
   */
  @UiThread
  public Act_Main_ViewBinding(Act_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding pass, which searches source for each id. If source is a narrower root than the
   * one holding all the ids, construction fails part way, with some fields of target already
   * assigned and others not.
   */
  @UiThread
  public Act_Main_ViewBinding(final Act_Main target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener. The view is looked up once, cast
    // for the field, remembered for unbind, then given its listener.
    View view;
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
    // The description text only feeds the exception message when the id is missing, naming the
    // field and method that needed this view.
    view = Utils.findRequiredView(source, R.id.rl_reyChat, "field 'rl_reyChat' and method 'Rey_Chat'");
    target.rl_reyChat = Utils.castView(view, R.id.rl_reyChat, "field 'rl_reyChat'", RelativeLayout.class);
    rlReyChatView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls Rey_Chat once. The anonymous listener captures target,
    // which is why unbind must remove it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Rey_Chat();
      }
    });
    target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.ll_blog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'll_blog'", LinearLayout.class);
    // From here on, several lookups use an id that differs from the field name. The lookup uses
    // only the id, and the string is only used in error messages.
    target.viewPager_Slider = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewPager_Slider'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.llChannelFroume = Utils.findRequiredViewAsType(source, R.id.llChannelFroume, "field 'llChannelFroume'", LinearLayout.class);
    target.viewPager_Slider2 = Utils.findRequiredViewAsType(source, R.id.viewpagerBottom, "field 'viewPager_Slider2'", ViewPager.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", CircleIndicator.class);
    // Required views without a target field: the lookups only verify the layout
    Utils.findRequiredView(source, R.id.h_line_stories, "field 'h_line_stories'");
    Utils.findRequiredViewAsType(source, R.id.rl_blog, "field 'rl_blog'", RelativeLayout.class);
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    target.rv_train_cat1 = Utils.findRequiredViewAsType(source, R.id.rv_train_cat1, "field 'rv_train_cat1'", RecyclerView.class);
    target.rv_train_cat2 = Utils.findRequiredViewAsType(source, R.id.rv_train_cat2, "field 'rv_train_cat2'", RecyclerView.class);
    target.rv_story = Utils.findRequiredViewAsType(source, R.id.rv_story, "field 'rv_story'", RecyclerView.class);
    target.rv_Ads = Utils.findRequiredViewAsType(source, R.id.rv_Ads, "field 'rv_Ads'", RecyclerView.class);
    // iv_exam is the name of both the field and the handler. The field is set from the same
    // looked-up view before its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_exam, "field 'iv_exam' and method 'iv_exam'");
    target.iv_exam = Utils.castView(view, R.id.iv_exam, "field 'iv_exam'", ImageView.class);
    ivExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_exam();
      }
    });
    target.iv_banner_top = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'iv_banner_top'", ImageView.class);
    target.rl_best_offers = Utils.findRequiredViewAsType(source, R.id.rl_best_offers, "field 'rl_best_offers'", RelativeLayout.class);
    target.viewpagerOffer = Utils.findRequiredViewAsType(source, R.id.viewpagerOffer, "field 'viewpagerOffer'", ViewPager.class);
    // fl_slider and fl_slider2 are looked up with no type check, so any view class in the layout
    // fits. Their fields in the activity must therefore be declared as View.
    target.fl_slider = Utils.findRequiredView(source, R.id.fl_slider, "field 'fl_slider'");
    target.fl_slider2 = Utils.findRequiredView(source, R.id.fl_slider2, "field 'fl_slider2'");
    Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rv_navigation_drawer = Utils.findRequiredViewAsType(source, R.id.rv_navigation_drawer, "field 'rv_navigation_drawer'", RecyclerView.class);
    target.iv_banner_footer = Utils.findRequiredViewAsType(source, R.id.iv_banner_footer, "field 'iv_banner_footer'", ImageView.class);
    target.rl_teachers = Utils.findRequiredViewAsType(source, R.id.rl_teachers, "field 'rl_teachers'", RelativeLayout.class);
    target.rv_teachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rv_teachers'", RecyclerView.class);
    Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.rv_Blog = Utils.findRequiredViewAsType(source, R.id.rv_Blog, "field 'rv_Blog'", RecyclerView.class);
    target.rvBtn = Utils.findRequiredViewAsType(source, R.id.rvBtn, "field 'rvBtn'", RecyclerView.class);
    // The drawer element in the layout must be an AdvanceDrawerLayout or a subclass, or the type
    // check throws here.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", AdvanceDrawerLayout.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.ll_teachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'll_teachers'", LinearLayout.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.ll_special_offer = Utils.findRequiredViewAsType(source, R.id.ll_special_offer, "field 'll_special_offer'", LinearLayout.class);
    target.ll_training = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'll_training'", LinearLayout.class);
    target.ll_training_cat1 = Utils.findRequiredViewAsType(source, R.id.ll_training_cat1, "field 'll_training_cat1'", LinearLayout.class);
    target.ll_training_cat2 = Utils.findRequiredViewAsType(source, R.id.ll_training_cat2, "field 'll_training_cat2'", LinearLayout.class);
    target.ll_story = Utils.findRequiredViewAsType(source, R.id.ll_story, "field 'll_story'", LinearLayout.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    // The user picture is both a bound ImageView field and the trigger for clickImg, the same
    // pattern as rl_reyChat and iv_exam above.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'clickImg'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickImg();
      }
    });
    target.tv_trains_cat1 = Utils.findRequiredViewAsType(source, R.id.tv_trains_cat1, "field 'tv_trains_cat1'", TextView.class);
    target.tv_trains_cat2 = Utils.findRequiredViewAsType(source, R.id.tv_trains_cat2, "field 'tv_trains_cat2'", TextView.class);
    target.rl_new_verion = Utils.findRequiredViewAsType(source, R.id.rl_new_verion, "field 'rl_new_verion'", RelativeLayout.class);
    target.rvFreeFile = Utils.findRequiredViewAsType(source, R.id.rvFreeFile, "field 'rvFreeFile'", RecyclerView.class);
    target.ll_free_files = Utils.findRequiredViewAsType(source, R.id.ll_free_files, "field 'll_free_files'", LinearLayout.class);
    target.bvTrain = Utils.findRequiredViewAsType(source, R.id.bvTrain, "field 'bvTrain'", BtnView.class);
    target.bvMyDonwload = Utils.findRequiredViewAsType(source, R.id.bvMyDonwload, "field 'bvMyDonwload'", BtnView.class);
    target.bvMyTrain = Utils.findRequiredViewAsType(source, R.id.bvMyTrain, "field 'bvMyTrain'", BtnView.class);
    target.bvChannel = Utils.findRequiredViewAsType(source, R.id.bvChannel, "field 'bvChannel'", BtnView.class);
    target.bvForum = Utils.findRequiredViewAsType(source, R.id.bvForum, "field 'bvForum'", BtnView.class);
    target.rlRetrySplash = Utils.findRequiredView(source, R.id.rlRetrySplash, "field 'rlRetrySplash'");
    // Only a listener is attached for tvRetrySplash, and no activity field is assigned. The view
    // is held only by tvRetrySplashView, while rlRetrySplash is bound separately as a plain View.
    view = Utils.findRequiredView(source, R.id.tvRetrySplash, "field 'tvRetrySplash' and method 'tvRetrySplash'");
    tvRetrySplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvRetrySplash();
      }
    });
    // From here on, the views exist only to be clicked, and the activity has no fields for them. A
    // missing id still throws, because each handler method requires its view.
    view = Utils.findRequiredView(source, R.id.tv_newverion, "method 'new_version'");
    tvNewVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.new_version();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_free_file, "method 'tv_more_free_file'");
    tvMoreFreeFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_free_file();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_category, "method 'tv_more_category'");
    tvMoreCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_category();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_blog, "method 'tv_more_blog'");
    tvMoreBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_blog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_train, "method 'tv_more_train'");
    tvMoreTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_train();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_train_cat1, "method 'tv_more_train_cat1'");
    tvMoreTrainCat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_train_cat1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_train_cat2, "method 'tv_more_train_cat2'");
    tvMoreTrainCat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_train_cat2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_shop, "method 'tv_more_shop'");
    tvMoreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_shop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_teachers, "method 'tv_more_teachers'");
    tvMoreTeachersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_teachers();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'ivSearch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSearch();
      }
    });
    // Unlike the other handlers, onClickNavigationIcon receives the clicked view as its argument,
    // so it can tell which view fired.
    view = Utils.findRequiredView(source, R.id.iv_navbar, "method 'onClickNavigationIcon'");
    ivNavbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigationIcon(v);
      }
    });
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must call this version, or the
   * listeners and fields stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other clearing. A second
    // call then fails at once with IllegalStateException, rather than hitting the already nulled
    // listener fields below.
    Act_Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // lives on. Any activity code that reads these fields after unbind gets null, so such reads
    // must not happen after this point.
    target.layout_main = null;
    target.sv_Main = null;
    target.rl_reyChat = null;
    target.ll_base = null;
    target.ll_blog = null;
    target.viewPager_Slider = null;
    target.indicator = null;
    target.llChannelFroume = null;
    target.viewPager_Slider2 = null;
    target.indicator2 = null;
    target.rv_train = null;
    target.rv_train_cat1 = null;
    target.rv_train_cat2 = null;
    target.rv_story = null;
    target.rv_Ads = null;
    target.iv_exam = null;
    target.iv_banner_top = null;
    target.rl_best_offers = null;
    target.viewpagerOffer = null;
    target.fl_slider = null;
    target.fl_slider2 = null;
    target.rv_category = null;
    target.rv_navigation_drawer = null;
    target.iv_banner_footer = null;
    target.rl_teachers = null;
    target.rv_teachers = null;
    target.rv_shop = null;
    target.rv_tags = null;
    target.rv_Blog = null;
    target.rvBtn = null;
    target.drawer = null;
    target.ll_shop = null;
    target.ll_teachers = null;
    target.ll_category = null;
    target.ll_special_offer = null;
    target.ll_training = null;
    target.ll_training_cat1 = null;
    target.ll_training_cat2 = null;
    target.ll_story = null;
    target.tv_name_user = null;
    target.iv_user = null;
    target.tv_trains_cat1 = null;
    target.tv_trains_cat2 = null;
    target.rl_new_verion = null;
    target.rvFreeFile = null;
    target.ll_free_files = null;
    target.bvTrain = null;
    target.bvMyDonwload = null;
    target.bvMyTrain = null;
    target.bvChannel = null;
    target.bvForum = null;
    target.rlRetrySplash = null;

    // Removing each listener breaks the reference from the view to target that the anonymous
    // listener holds. The field is then cleared, so this binding object holds no views either.
    rlReyChatView.setOnClickListener(null);
    rlReyChatView = null;
    ivExamView.setOnClickListener(null);
    ivExamView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tvRetrySplashView.setOnClickListener(null);
    tvRetrySplashView = null;
    tvNewVersionView.setOnClickListener(null);
    tvNewVersionView = null;
    tvMoreFreeFileView.setOnClickListener(null);
    tvMoreFreeFileView = null;
    tvMoreCategoryView.setOnClickListener(null);
    tvMoreCategoryView = null;
    tvMoreBlogView.setOnClickListener(null);
    tvMoreBlogView = null;
    tvMoreTrainView.setOnClickListener(null);
    tvMoreTrainView = null;
    tvMoreTrainCat1View.setOnClickListener(null);
    tvMoreTrainCat1View = null;
    tvMoreTrainCat2View.setOnClickListener(null);
    tvMoreTrainCat2View = null;
    tvMoreShopView.setOnClickListener(null);
    tvMoreShopView = null;
    tvMoreTeachersView.setOnClickListener(null);
    tvMoreTeachersView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    // The navigation icon's listener is released last. Any listener view added to the constructor
    // needs the same pair of lines here, or it keeps a reference to the activity after unbind.
    ivNavbarView.setOnClickListener(null);
    ivNavbarView = null;
  }
}
