/*
 * Runs the home screen: a right-side navigation drawer, a stack of content sections whose order
 * and visibility come from the stored sort configuration, two auto-advancing image sliders and a
 * grid of shortcut buttons. onCreate wires everything in a fixed order and fills sections with
 * placeholder adapters. initi then sends one presenter request per enabled section and records
 * each request name in requested. Each section callback, success or failure, bumps counter, and
 * successes also drop their name. changeCounter and allItemsDone compare counter with totalItems
 * to choose between the loading bar and a retry bar that resends only pending names.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;
import CustomView.RtlGridLayoutManager;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaAndScalePageTransformer;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaPageTransformer;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.PermissionDialog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Offers;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Teachers;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Main extends AppCompatActivity implements MainView,
        UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {
    /**
     * continst holds this activity and is the Context handed to adapters, Glide, intents and
     * dialogs throughout; it is assigned at the top of onCreate, so nothing may use it before
     * that.
     */
    public Context continst;
    /**
     * Static pointer to the most recently created instance, set in onCreate and returned by
     * getInstance; other code reaches the live home screen through it.
     */
    public static Act_Main main;
    /**
     * gLayoutManager is reassigned in create_adapter, first for the category list and then for the
     * tags list, so after setup it refers to the tags manager; mLayoutManager belongs to rv_train.
     */
    public Global.RtlGridLayoutManager gLayoutManager, mLayoutManager;
    /**
     * Several sections have a "main" adapter that receives server data and an "offline" one that
     * Datafake fills with placeholder items; a response swaps the real adapter onto the list with
     * setAdapter.
     */
    public Adapter_Category adapter_category, adapter_category_offline;
    public Adapter_Teachers adapter_teachers, adapter_teachers_offline;
    public Adapter_Carets adapter_carets;
    public Adapter_Story adapter_story, adapter_story_offline;
    /**
     * adapter_all_trainOffline is a single placeholder instance set on all three training lists at
     * once; each of the three real adapters replaces it on its own list when that list's response
     * arrives.
     */
    public Adapter_All_Train adapter_train, adapter_train_cat1, adapter_train_cat2, adapter_all_trainOffline;
    public Adapter_Shop adapter_shop, adapter_shopoffline;
    public Adapter_Btn_Main adapter_btn;
    public Adapter_Free_Files adapter_free_files;
    public Adapter_Blog_Main adapter_blogMain, adapter_blogofflineMain;

    /**
     * Filled by the application's injection component in onCreate; this must happen before
     * MainPresenter is constructed, because the presenter receives this instance.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    public MainPresenter mainPresenter;

    /**
     * listSlider and listSlider2 stay null until the first slider response; Responce_slider and
     * Responce_slider2 use null as the test for "not built yet", so a later response leaves a
     * running slider untouched.
     */
    public List<Obj_Slider> listSlider;
    public List<Obj_Slider> listSlider2;
    public AdapterPager_Slider adapterPager_slider, adapterPager_slider2;
    public AdapterPager_Slider adapterPager_slideroff, adapterPager_slideroff2;

    public AdapterPager_Offers adapterPager_offers;
    /**
     * Static and replaced on every onCreate; it holds login state, tokens, the stored sort
     * configuration, wallet and message counts and file URL that most methods here read.
     */
    public static ClsSharedPreference sharedPreference;
    /**
     * Each slider has its own Handler and Runnable pair; runnable and runnable2 rebuild both
     * members of a pair together, and onDestroy removes any step still queued.
     */
    public Handler handler, handler2;
    public Runnable animateViewPager, animateViewPager2;

    public List<Obj_Data> list_train, list_shop, list_train_cat1, list_train_cat2, list_trainoffline;
    public List<Obj_Slider> list_offers, list_Ads;
    /**
     * obj_story_files holds stories not yet watched, list_storyfiles_all the stored stories read
     * before a refresh, and list_storyfiles_final_sort the stored list after reinsertion, which is
     * what the story row shows.
     */
    public List<Obj_Story> list_story, obj_story_files, list_storyfiles_all, list_storyfiles_final_sort;
    public List<Obj_blog> list_blog;
    public List<Obj_Btn> list_btn;
    public List<Obj_Category> list_category;
    public List<Obj_Carets> list_carets;
    public List<Obj_Teacher> list_teachers;
    public List<Obj_File_Free> list_free_files;
    /**
     * Static feature list loaded from Splash.GetConfigs; each entry pairs a type code with a
     * status. setConfig, initi, initiBtnList and the drawer search it by type, while
     * initIntentProfile, clickImg and link_intent read fixed indexes 9 and 11.
     */
    public static List<Obj_Configs> configs;
    public List<Obj_Navigation_Drawer_Item> navigation_drawer_items;
    public Adapter_Navigation_Drawer adapter_navigation_drawer;
    public Adapter_Ads adapter_Ads;
    public DbAdapter dbAdapter;
    /**
     * value_link and type_link come from the launching intent's extras and drive link_intent;
     * isPayed is passed along to link_intent unchanged.
     */
    public String value_link, type_link, isPayed;

    public Number_Formater_Aln number_aln;

    public Dialog_Custom Dialog_CustomeInst;
    /**
     * Both bars are indefinite and built once in setUpSnckBarLoading and setUpSnckBarRetry, then
     * shown and dismissed repeatedly rather than recreated.
     */
    public Snackbar snackbarLoading, snackbarRetry;

    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.indicator2)
    public CircleIndicator indicator2;
    @BindView(R.id.viewpagerTop)
    public ViewPager viewPager_Slider;
    @BindView(R.id.viewpagerBottom)
    public ViewPager viewPager_Slider2;

    @BindView(R.id.viewpagerOffer)
    public ViewPager viewpagerOffer;
    @BindView(R.id.rvFreeFile)
    public RecyclerView rvFreeFile;
    @BindView(R.id.layout_main)
    public RelativeLayout layout_main;
    @BindView(R.id.rvBtn)
    public RecyclerView rvBtn;

    @BindView(R.id.rl_reyChat)
    public RelativeLayout rl_reyChat;
    @BindView(R.id.rv_train)
    public RecyclerView rv_train;
    @BindView(R.id.rv_train_cat1)
    public RecyclerView rv_train_cat1;
    @BindView(R.id.rv_train_cat2)
    public RecyclerView rv_train_cat2;
    @BindView(R.id.tv_trains_cat1)
    public TextView tv_trains_cat1;
    @BindView(R.id.tv_trains_cat2)
    public TextView tv_trains_cat2;

    @BindView(R.id.rv_Blog)
    public RecyclerView rv_Blog;
    @BindView(R.id.rv_story)
    public RecyclerView rv_story;
    @BindView(R.id.rv_category)
    public RecyclerView rv_category;
    @BindView(R.id.rv_tags)
    public RecyclerView rv_tags;
    @BindView(R.id.rv_teachers)
    public RecyclerView rv_teachers;
    @BindView(R.id.rl_teachers)
    public RelativeLayout rl_teachers;
    @BindView(R.id.rv_Ads)
    public RecyclerView rv_Ads;
    @BindView(R.id.rl_best_offers)
    public RelativeLayout rl_best_offers;
    @BindView(R.id.ll_special_offer)
    public LinearLayout ll_special_offer;
    @BindView(R.id.fl_slider)
    public View fl_slider;
    @BindView(R.id.fl_slider2)
    public View fl_slider2;
    @BindView(R.id.ll_teachers)
    public LinearLayout ll_teachers;
    @BindView(R.id.rv_shop)
    public RecyclerView rv_shop;
    @BindView(R.id.ll_blog)
    public LinearLayout ll_blog;
    @BindView(R.id.ll_shop)
    public LinearLayout ll_shop;
    @BindView(R.id.ll_free_files)
    public LinearLayout ll_free_files;
    @BindView(R.id.ll_category)
    public LinearLayout ll_category;
    @BindView(R.id.ll_training)
    public LinearLayout ll_training;
    @BindView(R.id.ll_story)
    public LinearLayout ll_story;
    @BindView(R.id.ll_training_cat1)
    public LinearLayout ll_training_cat1;
    @BindView(R.id.ll_training_cat2)
    public LinearLayout ll_training_cat2;
    @BindView(R.id.llChannelFroume)
    public LinearLayout llChannelFroume;
    @BindView(R.id.sv_Main)
    public NestedScrollView sv_Main;
    @BindView(R.id.rlRetrySplash)
    public View rlRetrySplash;

    @BindView(R.id.drawer_layout)
    public AdvanceDrawerLayout drawer;
    @BindView(R.id.rv_navigation_drawer)
    public RecyclerView rv_navigation_drawer;
    @BindView(R.id.tv_name_user)
    public TextView tv_name_user;
    @BindView(R.id.iv_user)
    public ImageView iv_user;

    @BindView(R.id.rl_new_verion)
    public RelativeLayout rl_new_verion;
    @BindView(R.id.iv_banner_top)
    public ImageView iv_banner_top;
    @BindView(R.id.iv_banner_footer)
    public ImageView iv_banner_footer;
    @BindView(R.id.iv_exam)
    public ImageView iv_exam;
    /**
     * Every home section is a direct child of ll_base; SortLayout identifies sections by child id
     * and rebuilds this container in the server's order.
     */
    @BindView(R.id.ll_base)
    public LinearLayout ll_base;
    @BindView(R.id.bvTrain)
    public BtnView bvTrain;
    @BindView(R.id.bvForum)
    public BtnView bvForum;
    @BindView(R.id.bvChannel)
    public BtnView bvChannel;
    @BindView(R.id.bvMyDonwload)
    public BtnView bvMyDonwload;
    @BindView(R.id.bvMyTrain)
    public BtnView bvMyTrain;

    /**
     * Armed by the first back press and cleared 2000 ms later by a delayed runnable; a second
     * press inside that window leaves the screen.
     */
    public boolean backPressedOnce;
    /**
     * Number of callbacks expected before the screen counts as settled; set to requested.size()
     * once initi has queued its requests, and reset on retry to the names still pending.
     */
    public int totalItems;
    /**
     * Names of requests still awaiting a success; each is added right after its request is sent
     * and removed by its success callback, while a failure leaves it for the retry button to
     * resend.
     */
    public List<String> requested = new ArrayList<String>();
    /**
     * Pause between automatic slider steps; the longer value below replaces it once, right after
     * the user lifts a finger from a slider.
     */
    public final long ANIM_VIEWPAGER_DELAY = 5000L;
    public final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000L;
    /**
     * Text of a JSON array with each stored channel's uuid and last message time, built in
     * onCreate and sent with getDataHome; it stays null when no channel is stored.
     */
    public String last_update;

    @Override
    public void onBackPressed() {
        // The drawer is anchored to the right edge, so while it is open a back press only closes
        // it and never reaches the exit check.
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            // Example: a press at 0 ms shows the toast and arms the flag; a press at 1500 ms
            // finishes the activity; a press at 2500 ms finds the flag reset by the delayed
            // runnable and shows the toast again.
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, "برای خروج دکمه بازگشت را دوباره بزنید.",
                    Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated by this activity pass through its
        // interceptors; it has to happen here, before setContentView in onCreate inflates the
        // layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Sizes the top slider, binds the indicator, makes touches pause and resume automatic paging,
     * then starts the loop. Any exception on the way is printed and the slider keeps whatever
     * state it had reached.
     */
    private void initSlider(final List<Obj_Slider> sliders) {
        try {

            ViewGroup.LayoutParams lp0 = viewPager_Slider.getLayoutParams();
            // Height is half of what Global.getSizeScreen returns after subtracting twice the
            // _26mdp dimension. Example: a size of 1080 with a 70 px margin gives (1080 - 140) / 2
            // = 470 px.
            int hght = (int) (((Global.getSizeScreen(continst) - (getResources().getDimension(R.dimen._26mdp) * 2)) / 2));
            lp0.height = hght;
            viewPager_Slider.setLayoutParams(lp0);
            ImageSlideAdapter_round adapter = new ImageSlideAdapter_round(continst, sliders, "");
            adapter.registerDataSetObserver(indicator.getDataSetObserver());
            viewPager_Slider.setOnPageChangeListener(new PageChangeListener());
            viewPager_Slider.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Asking the parent not to intercept keeps the vertical NestedScrollView from
                    // taking over a horizontal drag that starts on the slider.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            // Only the first move of a drag sets stopSliding and removes the
                            // queued step; the flag also makes a step that is already running do
                            // nothing.
                            if (handler != null && !stopSliding) {
                                stopSliding = true;
                                handler.removeCallbacks(animateViewPager);
                            }
                            break;

                        case MotionEvent.ACTION_UP:
                            if (sliders != null && sliders.size() != 0) {
                                stopSliding = false;
                                // When the finger is lifted, the pending step is dropped, the loop
                                // is rebuilt and waits the longer ANIM_VIEWPAGER_DELAY_USER_VIEW
                                // (10 s) before moving on, so a page the user picked stays up longer.
                                handler.removeCallbacks(animateViewPager);
                                runnable(sliders.size());
                                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                            }
                            break;
                    }

                    // Returning false leaves the touch unconsumed, so the ViewPager still receives
                    // it and performs the swipe itself.
                    return false;
                }
            });
            // The pager receives a fresh adapter built from the same list, and the indicator is
            // then bound to the pager so its dots follow the current page.
            viewPager_Slider.setAdapter(new ImageSlideAdapter_round(continst, sliders, ""));
            indicator.setViewPager(viewPager_Slider);

            // runnable must create handler and animateViewPager before postDelayed uses them; the
            // first automatic step comes after ANIM_VIEWPAGER_DELAY.
            runnable(sliders.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            // With more than two slides the pager opens on the middle one. Example: 5 slides start
            // at 5 / 2 = 2; with 2 slides the pager stays on page 0.
            if (sliders.size() > 2) {
                int position = sliders.size() / 2;
                viewPager_Slider.setCurrentItem(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as initSlider for the bottom slider, using handler2, animateViewPager2,
     * stopSliding2 and indicator2, so the two loops pause and resume independently.
     */
    private void initSlider2(final List<Obj_Slider> sliders) {
        try {

            ViewGroup.LayoutParams lp0 = viewPager_Slider2.getLayoutParams();
            // Height is half of the screen size value minus the dimen_large dimension. Example: a
            // size of 1080 with dimen_large at 48 px gives 540 - 48 = 492 px.
            int hght = (int) (((Global.getSizeScreen(continst) / 2) - getResources().getDimension(R.dimen.dimen_large)));
            lp0.height = hght;
            viewPager_Slider2.setLayoutParams(lp0);
            ImageSlideAdapter_round adapter = new ImageSlideAdapter_round(continst, sliders, "");
            adapter.registerDataSetObserver(indicator2.getDataSetObserver());
            viewPager_Slider2.setOnPageChangeListener(new PageChangeListener());
            viewPager_Slider2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            if (handler2 != null && !stopSliding2) {
                                stopSliding2 = true;
                                handler2.removeCallbacks(animateViewPager2);
                            }
                            break;

                        case MotionEvent.ACTION_UP:
                            if (sliders != null && sliders.size() != 0) {
                                stopSliding2 = false;
                                // The old step is removed before runnable2 swaps in a new Handler;
                                // once the field points to the new Handler, a step still queued on
                                // the old one could not be removed and two loops would advance
                                // this slider.
                                handler2.removeCallbacks(animateViewPager2);
                                runnable2(sliders.size());
                                handler2.postDelayed(animateViewPager2, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                            }
                            break;
                    }

                    return false;
                }
            });
            viewPager_Slider2.setAdapter(new ImageSlideAdapter_round(continst, sliders, ""));
            indicator2.setViewPager(viewPager_Slider2);

            runnable2(sliders.size());
            handler2.postDelayed(animateViewPager2, ANIM_VIEWPAGER_DELAY);
            if (sliders.size() > 2) {
                int position = sliders.size() / 2;
                viewPager_Slider2.setCurrentItem(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared by both sliders: whichever pager changes page writes its position into
     * selectedViewPager, so the field holds the last page chosen on either slider.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            selectedViewPager = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }
    }

    /**
     * Pause flags for the two loops, true while a finger drags the slider; each step checks its
     * flag before moving the page or reposting itself.
     */
    public boolean stopSliding = false;
    public boolean stopSliding2 = false;
    public int selectedViewPager = 0;

    /**
     * Creates a new Handler on the calling thread's looper and a step that advances the top slider
     * and reposts itself every ANIM_VIEWPAGER_DELAY; the caller posts the first step. Example with
     * size 3: pages go 0, 1, 2, 0, and the jump back to 0 is made without the smooth-scroll flag.
     */
    public void runnable(final int size) {
        handler = new Handler();
        animateViewPager = new Runnable() {
            public void run() {
                // Once stopSliding is true the step neither moves nor reposts, so the loop ends
                // until something posts animateViewPager again.
                if (!stopSliding) {
                    if (viewPager_Slider.getCurrentItem() == size - 1) {
                        viewPager_Slider.setCurrentItem(0);
                    } else {
                        viewPager_Slider.setCurrentItem(viewPager_Slider.getCurrentItem() + 1, true);
                    }
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);

                }
            }
        };
    }

    /**
     * Same loop for the bottom slider, bound to handler2 and stopSliding2 and reposting every
     * ANIM_VIEWPAGER_DELAY.
     */
    public void runnable2(final int size) {
        handler2 = new Handler();
        animateViewPager2 = new Runnable() {
            public void run() {
                if (!stopSliding2) {
                    if (viewPager_Slider2.getCurrentItem() == size - 1) {
                        viewPager_Slider2.setCurrentItem(0);
                    } else {
                        viewPager_Slider2.setCurrentItem(viewPager_Slider2.getCurrentItem() + 1, true);
                    }
                    handler2.postDelayed(animateViewPager2, ANIM_VIEWPAGER_DELAY);

                }
            }
        };
    }

    /**
     * Uploads the push token with the stored uuid and api token, device id and MAC address.
     * Without a connection the call is skipped and nothing here repeats it, though getDataHome
     * also carries Global.refreshedToken.
     */
    public void setPushToken() {
        if (Global.NetworkConnection())
            mainPresenter.Send_PushToken(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    Global.refreshedToken, Global.getDeviceId_2(), Global.getMacAddr(), 0);

    }

    /**
     * The order in onCreate matters: views are bound before any field touches them, preferences
     * and injection come before the presenter, configs are loaded before initi and the drawer, the
     * snackbars exist before any request, and the drawer is built before setConfig edits its
     * items.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        ButterKnife.bind(this);
        continst = this;
        main = this;
        // Preferences are recreated here, and the story-watch flag is cleared so onResume reloads
        // stories only after another screen sets it again.
        sharedPreference = new ClsSharedPreference(continst);
        sharedPreference.set_Story_watch(false);
        number_aln = new Number_Formater_Aln();
        ((Global) getApplication()).getApplicationComponent().inject_first_page(this);
        mainPresenter = new MainPresenter(retrofitApi, this, this);
        configs = Splash.GetConfigs(continst);

        // Subscribes this install to a Firebase Cloud Messaging topic; the call returns at once
        // and completes in the background.
        FirebaseMessaging.getInstance().subscribeToTopic("news_topic");

        // The token arrives in a later callback; a failed task returns early and leaves
        // Global.refreshedToken as it was.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {

                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new Instance ID token
                        Global.refreshedToken = task.getResult().getToken();

                        // Only a non-empty token is uploaded, and setPushToken still checks the
                        // network before sending.
                        if (Global.refreshedToken.length() != 0)
                            setPushToken();
                    }
                });
        // Starts from the count kept by the channel list screen; Responce overwrites it with the
        // server's channel count.
        channelNewItemCount = Act_List_All_Channel.newPostCount;
        value_link = getIntent().getStringExtra("value_link");
        type_link = getIntent().getStringExtra("type_link");
        // A deep link given by either extra opens its target screen on top of this one before the
        // rest of setup runs; a null type_link is absorbed inside link_intent.
        if (value_link != null || type_link != null) {
            link_intent(type_link, value_link, isPayed);
        }

        dbAdapter = new DbAdapter(continst);
        // The profile photo is loaded only when a non-empty value is stored; otherwise iv_user
        // keeps what the layout gives it.
        if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals(""))
            Glide.with(continst).load(sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
        // The database stays open only while channels are read; each stored channel becomes an
        // object with channel_uuid and updated_at in jsonArray_update. Example: two stored
        // channels yield a two-object array whose text becomes last_update.
        dbAdapter.open();
        List<Ser_Single_Channel> list1 = new ArrayList<>();
        list1 = dbAdapter.SELECT_List_CHANNEL();
        if (list1.size() > 0) {
            for (int i = 0; i < list1.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("channel_uuid", list1.get(i).getUuid());
                    jsonObject.put("updated_at", list1.get(i).getLast_update_message());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray_update.put(jsonObject);
            }
            last_update = jsonArray_update.toString();
        }
        dbAdapter.close();
        // setSize rewrites layout params of bound views, so it must follow ButterKnife.bind.
        setSize();
        setUpSnckBarLoading();
        setUpSnckBarRetry();
        // initi orders the sections from the stored sort configuration and sends the requests;
        // create_adapter runs afterwards, building the adapters and layout managers the response
        // callbacks later fill.
        initi(sharedPreference.getSortConfigs());

        setUpNavigationDrawer();
        setConfig();
        // Placeholders go onto the lists first; create_adapter then sets layout managers and
        // creates the real adapters without touching the placeholders already attached.
        Datafake();
        create_adapter();
        // the update banner can be swiped away to the side
        rl_new_verion.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ObjectAnimatorBinding")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // While dragging, the banner's centre follows the finger, but only while
                        // the finger is more than half the banner's width from the left edge, so
                        // setX never receives a negative value.
                        int x = (int) event.getRawX();
                        if (x - (rl_new_verion.getWidth() / 2) > 0)
                            rl_new_verion.setX((int) event.getRawX() - (rl_new_verion.getWidth() / 2));
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, more than 250 px between the banner's centre and the left
                        // edge dismisses it, otherwise it slides back. Example: width 600 released
                        // at raw x 700 gives 400, so translationX animates to 1200; released at
                        // 500 gives 200, so it returns to 0.
                        int rawX = (int) event.getRawX();
                        if (rawX - (rl_new_verion.getWidth() / 2) > 250) {
                            ObjectAnimator animation = ObjectAnimator.ofFloat(rl_new_verion, "translationX", rl_new_verion.getWidth() * 2);
                            animation.setDuration(200);
                            animation.start();
                            // The banner is hidden 300 ms later, after the 200 ms slide has
                            // finished.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    rl_new_verion.setVisibility(View.GONE);
                                }
                            }, 300);
                        } else {
                            ObjectAnimator animation = ObjectAnimator.ofFloat(rl_new_verion, "translationX", 0);
                            animation.setDuration(200);
                            animation.start();
                        }
                        break;
                }
                // Returning true consumes every touch on the banner, so this listener alone
                // handles the gesture.
                return true;
            }
        });
        // The permission explanation reappears on each launch until its button is pressed once,
        // which stores the seen flag.
        if (!sharedPreference.getSeenPermission()) {
            showPermissionDialog();
        }

    }

    public PermissionDialog permissionDialog;

    /**
     * The dialog cannot be cancelled; its button dismisses it, stores the seen flag and requests
     * storage and wake-lock permissions in one call.
     */
    private void showPermissionDialog() {
        permissionDialog = new PermissionDialog(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                sharedPreference.setSeenPermission(true);
                getAllPermissions();
            }
        });
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the sliders' self-posting steps stop with the screen
        if (handler != null)
            handler.removeCallbacks(animateViewPager);
        if (handler2 != null)
            handler2.removeCallbacks(animateViewPager2);
    }

    /**
     * Refreshes drawer content each time the screen comes back: user name, wallet amount, inbox
     * count and photo, plus a reload of unwatched stories when another screen set the story-watch
     * flag. Any exception is printed and the rest of the method is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            drawer.closeDrawers();
            adapter_navigation_drawer.notifyDataSetChanged();
            if (sharedPreference.isLoggedIn()) {
                tv_name_user.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                // The wallet line is found by position, group 0 sub-item 1, which
                // setUpNavigationDrawer builds as the wallet entry; the title check guards against
                // another item sitting there. Its content is the GetMoneyFormat result wrapped in
                // parentheses with a fixed suffix.
                if (adapter_navigation_drawer.getData().get(0).getSubItems().get(1).getTitle().equals("شارژ کیف پول")) {
                    adapter_navigation_drawer.getData().get(0).getSubItems().get(1).setContent("(" + number_aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان " + ")");
                    adapter_navigation_drawer.notifyDataSetChanged();
                }
                int message_count = sharedPreference.getMessageCount();
                // The labelled loop stops at the first sub-item whose title is the one
                // OnclickListener routes to Act_Message, and writes the stored message count into
                // it.
                outer:
                for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++) {
                    for (int j = 0; j < adapter_navigation_drawer.getData().get(i).getSubItems().size(); j++) {
                        if (adapter_navigation_drawer.getData().get(i).getSubItems().get(j).getTitle().equals("صندوق پیام")) {
                            adapter_navigation_drawer.getData().get(i).getSubItems().get(j).setContent("" + message_count);
                            adapter_navigation_drawer.notifyDataSetChanged();
                            break outer;
                        }
                    }
                }
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals(""))
                    Glide.with(continst).load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
            } else {
                tv_name_user.setText("کاربر مهمان");
            }
            // The flag is cleared first so the reload happens once per set; the unwatched list is
            // read back from the database and handed to adapter_story.
            if (sharedPreference.get_story_watch()) {
                sharedPreference.set_Story_watch(false);
                dbAdapter.open();
                if (obj_story_files.size() > 0) {
                    obj_story_files.clear();
                }
                obj_story_files = dbAdapter.SELECT_List_Story_not_watch();
                adapter_story.setNew_notwatch(obj_story_files);
                dbAdapter.close();
                adapter_story.notifyDataSetChanged();
            }


        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills each section with repeated placeholder items in "offline" mode so the layout has
     * content before responses arrive. Each list holds the same object several times, and image
     * paths are drawable resource ids turned into strings.
     */
    private void Datafake() {
        try {
            List<Obj_Data> trains = new ArrayList<>();
            Obj_Data data1 = new Obj_Data();
            data1.setImagePath(String.valueOf(R.drawable.ic_placholder_large));
            trains.add(data1);
            trains.add(data1);
            trains.add(data1);

            adapter_all_trainOffline = new Adapter_All_Train(continst, "offline", sharedPreference.get_Percent_Active());
            adapter_all_trainOffline.setData(trains);

            // One placeholder adapter instance serves all three training lists until each real
            // adapter replaces it.
            rv_train.setAdapter(adapter_all_trainOffline);
            rv_train_cat1.setAdapter(adapter_all_trainOffline);
            rv_train_cat2.setAdapter(adapter_all_trainOffline);

            List<Obj_blog> blogs = new ArrayList<>();
            Obj_blog data_b = new Obj_blog();
            data_b.setImage(String.valueOf(R.drawable.ic_placholder));
            blogs.add(data_b);
            blogs.add(data_b);
            blogs.add(data_b);

            adapter_blogofflineMain = new Adapter_Blog_Main(continst, "offline");
            adapter_blogofflineMain.setData(blogs);

            rv_Blog.setAdapter(adapter_blogofflineMain);

            List<Obj_Data> products = new ArrayList<>();
            Obj_Data data2 = new Obj_Data();
            data2.setImagePath(String.valueOf(R.drawable.ic_placholder));
            products.add(data2);
            products.add(data2);
            products.add(data2);

            adapter_shopoffline = new Adapter_Shop(continst, "offline");

            adapter_shopoffline.setData(products);

            rv_shop.setAdapter(adapter_shopoffline);

            List<Obj_Category> categories = new ArrayList<>();
            Obj_Category data22 = new Obj_Category();
            data22.setImage(String.valueOf(R.drawable.ic_placholder_large));
            categories.add(data22);
            categories.add(data22);
            categories.add(data22);
            categories.add(data22);

            adapter_category_offline = new Adapter_Category(continst, "offline");
            adapter_category_offline.setData(categories);

            rv_category.setAdapter(adapter_category_offline);

            List<Obj_Teacher> teachers = new ArrayList<>();
            Obj_Teacher dat_c = new Obj_Teacher();
            dat_c.setImage(String.valueOf(R.drawable.ic_placholder));
            teachers.add(dat_c);
            teachers.add(dat_c);
            teachers.add(dat_c);
            teachers.add(dat_c);

            adapter_teachers_offline = new Adapter_Teachers(continst, "offline");
            adapter_teachers_offline.setData(teachers);

            rv_teachers.setAdapter(adapter_teachers_offline);

            List<Obj_Story> stories = new ArrayList<>();
            Obj_Story dat = new Obj_Story();
            dat.setImgPath(String.valueOf(R.drawable.ic_placholder));
            stories.add(dat);
            stories.add(dat);
            stories.add(dat);
            stories.add(dat);
            stories.add(dat);


            // The placeholder story adapter gets the same click handler as the real one; it starts
            // Act_Story only when the type passed back is null or not "offline", and passes the
            // full list and the tapped position.
            adapter_story_offline = new Adapter_Story(continst, "offline", new Adapter_Story.OnStoryClickListener() {
                @Override
                public void onStoryClick(String type_show, int pos, long current_time, final List<Obj_Story> list_storyfiles_all, ImageView view) {
                    if (type_show == null || !type_show.equals("offline")) {
                        Intent intent = new Intent(Act_Main.this, Act_Story.class);
                        intent.putExtra("current_time", current_time);
                        intent.putExtra("type_show", "all");
                        intent.putParcelableArrayListExtra("stories", (ArrayList<? extends Parcelable>) list_storyfiles_all);
                        intent.putExtra("pos", pos);
                        Log.i("LOG", "SEND INTENT POSITION IS:" + pos);
                        Log.i("LOG", "SEND INTENT UUID IS:" + list_storyfiles_all.get(pos).getUuid());
                        Log.i("LOG", "SEND INTENT INFO IS:" + list_storyfiles_all.get(pos).getImgPath());
                        ActivityOptionsCompat options =
                                ActivityOptionsCompat.
                                        makeSceneTransitionAnimation(Act_Main.this
                                                , view
                                                , ViewCompat.getTransitionName(view));
                        startActivity(intent, options.toBundle());
                    }
                }
            });
            // Placeholders carry no unwatched list and a time of 0.
            adapter_story_offline.setData(stories, null, 0l);

            rv_story.setAdapter(adapter_story_offline);

            List<Obj_Slider> sliders = new ArrayList<>();
            Obj_Slider data12 = new Obj_Slider();
            data12.setCover(String.valueOf(R.drawable.ic_placholder_large));
            sliders.add(data12);
            sliders.add(data12);
            adapterPager_slideroff = new AdapterPager_Slider(continst, "offline");
            adapterPager_slideroff.setData(sliders);
            viewPager_Slider.setAdapter(adapterPager_slideroff);

            // Same height formula as initSlider, so the slot keeps its size when real slides
            // replace the placeholders.
            ViewGroup.LayoutParams lp0 = viewPager_Slider.getLayoutParams();
            int hght = (int) (((Global.getSizeScreen(continst) - (getResources().getDimension(R.dimen._26mdp) * 2)) / 2));
            lp0.height = hght;
            viewPager_Slider.setLayoutParams(lp0);
            fl_slider.setVisibility(View.VISIBLE);

            List<Obj_Slider> sliders2 = new ArrayList<>();
            Obj_Slider data128 = new Obj_Slider();
            data128.setCover(String.valueOf(R.drawable.ic_placholder_large));
            sliders2.add(data128);
            adapterPager_slideroff2 = new AdapterPager_Slider(continst, "offline");
            adapterPager_slideroff2.setData(sliders2);
            viewPager_Slider2.setAdapter(adapterPager_slideroff2);
            ViewGroup.LayoutParams lp1 = viewPager_Slider2.getLayoutParams();
            // The bottom placeholder uses the top slider's formula here; initSlider2 later applies
            // its own formula when real slides arrive.
            int hght2 = (int) (((Global.getSizeScreen(continst) - (getResources().getDimension(R.dimen._26mdp) * 2)) / 2));
            lp1.height = hght2;
            viewPager_Slider2.setLayoutParams(lp1);
            fl_slider2.setVisibility(View.VISIBLE);

            List<Obj_Slider> offers = new ArrayList<>();
            Obj_Slider data123 = new Obj_Slider();
            data123.setCover(String.valueOf(R.drawable.ic_placholder_large));
            offers.add(data123);
            offers.add(data123);
            // create_adapter later replaces adapterPager_offers with a "main" instance, and that
            // instance is the one Responce_special_offer fills.
            adapterPager_offers = new AdapterPager_Offers(continst, "offline");
            adapterPager_offers.setData(sliders);
            viewpagerOffer.setAdapter(adapterPager_offers);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a sort configuration: orders the sections, stores general settings, may open the
     * new-version screen, loads the exam banner, and when online sends one request per enabled
     * section and records totalItems. Any exception, a null configuration included, reveals the
     * retry-splash view.
     */
    public void initi(Ser_SortConfigs sortConfigs) {
        try {
            List<Obj_SortConfigs> list_Sort_Config = new ArrayList<>();
            list_Sort_Config = sortConfigs.getSort_config();
            SortLayout(list_Sort_Config);
            if (sortConfigs.getSettings().getGeneral().getFile_url().equals("http://files-host.example/")) {
                sharedPreference.set_file_url(sortConfigs.getSettings().getGeneral().getFile_url());
            } else {
                sharedPreference.set_file_url(sortConfigs.getSettings().getGeneral().getFile_url());
            }
            sharedPreference.set_Ray_Chat_Url(sortConfigs.getSettings().getGeneral().getRaychat_link());

            sharedPreference.setVERSION_TEXT(sortConfigs.getSettings().getGeneral().getVersion_text());

            link_app = sortConfigs.getSettings().getGeneral().getNew_app_url();
            version_app = sortConfigs.getSettings().getGeneral().getVersion_app();

            // A separate try: a category list shorter than two leaves these titles unset without
            // aborting the rest of initi.
            try {
                tv_trains_cat1.setText(sortConfigs.getSettings().getGeneral().getCategoriesList().get(0).getTitle());
                tv_trains_cat2.setText(sortConfigs.getSettings().getGeneral().getCategoriesList().get(1).getTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // version_app is parsed as an integer; a non-numeric value throws and lands in the
            // outer catch, which reveals the retry-splash view.
            if (Integer.valueOf(version_app) > 6)
                startActivity(new Intent(continst, Dialog_NewVersion.class).putExtra("link_app", link_app).putExtra("version_app", version_app));

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.transform(new RoundedCorners(20));
            Glide.with(continst).load(sharedPreference.get_file_url() + sortConfigs.getSettings().getGeneral().getExam_banner()).apply(requestOptions)
                    .placeholder(R.drawable.ic_placholder_large).
                    into(iv_exam);

            sharedPreference.setExamLink(sortConfigs.getSettings().getGeneral().getExam_link());
            sharedPreference.setExamText(sortConfigs.getSettings().getGeneral().getExam_button_text());

            // getDataHome and both category lists are always requested when online; every other
            // section only when its sort-config status is 1, and tags, teachers, stories, ads,
            // shop and blogs also need feature-config status 1.
            if (Global.NetworkConnection()) {
                mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), getDeviceName(), Global.DIVICE_OS, device_version, last_update, Global.refreshedToken, 6, Global.getMacAddr());
                // Each name is recorded right after its request is sent; retryReq's case labels
                // must match these strings for a resend to work.
                requested.add(dataHomeRequest);
                try {
                    mainPresenter.getTrains_cat1(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            sortConfigs.getSettings().getGeneral().getCategoriesList().get(0).getUuid());
                    requested.add(trainsCat1Request);
                    mainPresenter.getTrains_cat2(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            sortConfigs.getSettings().getGeneral().getCategoriesList().get(1).getUuid());
                    requested.add(trainsCat2Request);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // checkTypeSortStatus returns -1 for a type absent from the list, so a missing
                // entry skips the request just as status 0 does.
                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_slider) == 1) { // SLIDER
                    mainPresenter.getSliders();
                    requested.add(slidersRequest);
                    mainPresenter.getSliders2();
                    requested.add(slidersRequest2);
                }

                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_training) == 1) {//TRAINING
                    mainPresenter.getTrains();
                    requested.add(trainsRequest);

                }

                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_first_banner) == 1) {//BANNER
                    mainPresenter.getBanner();
                    requested.add(bannerRequest);
                }

                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_specialOffer) == 1) {//SPECIAL_OFFER

                    mainPresenter.getSpecialOffer();
                    requested.add(specialOfferRequest);
                }

                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_category) == 1) { //CATEGORY
                    mainPresenter.getCategories();
                    requested.add(categoriesRequest);
                }

                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_freeFile) == 1) { //FREE FILE
                    mainPresenter.getFreeFiles();
                    requested.add(freeFilesRequest);
                }

                // Feature-config types 1, 2, 7, 8, 11 and 23 gate tags, teachers, stories, ads,
                // shop products and blogs in turn; other types send nothing.
                for (int j = 0; j < configs.size(); j++) {
                    switch (configs.get(j).getType()) {
                        case 1:
                            if (configs.get(j).getStatus() == 1) {
                                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_hashtag) == 1) { // TAG
                                    mainPresenter.getHashtags();
                                    requested.add(hashtagsRequest);
                                }
                            }
                            break;
                        case 2:
                            if (configs.get(j).getStatus() == 1) {
                                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_teachers) == 1) {
                                    mainPresenter.getTeachers();
                                    requested.add(teachersRequest);
                                }
                            }
                            break;
                        case 7:
                            if (configs.get(j).getStatus() == 1) {
                                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_story) == 1) { // STORY
                                    mainPresenter.getStories();
                                    requested.add(storiesRequest);
                                }
                            }
                            break;
                        case 8:
                            if (configs.get(j).getStatus() == 1) {
                                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_ad) == 1) { // AD
                                    mainPresenter.getAd();
                                    requested.add(adRequest);
                                }
                            }
                            break;
                        case 11:
                            if (configs.get(j).getStatus() == 1) {
                                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_shopProduct) == 1) {
                                    mainPresenter.getShopProducts();
                                    requested.add(shopProductsRequest);
                                }
                            }
                            break;
                        case 23:
                            if (configs.get(j).getStatus() == 1) {
                                if (checkTypeSortStatus(list_Sort_Config, SORT_TYPE.SORT_TYPE_blog) == 1) {
                                    mainPresenter.getBlogs();
                                    requested.add(blogsRequest);
                                }
                            }
                            break;
                    }
                }

                // Example: data home, two category lists, both sliders and training give six
                // names, so the settle check in changeCounter fires on the sixth callback.
                totalItems = requested.size();
                Log.e("totalItems => ", String.valueOf(totalItems));
            } else {

                // Offline: the sections are hidden and an indefinite bar is shown whose link runs
                // initi again with the stored configuration and dismisses the bar.
                sv_Main.setVisibility(View.GONE);

                Snackbar snackbar = Snackbar.make(layout_main, "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
                textView.setVisibility(View.INVISIBLE);
                View snackView = LayoutInflater.from(this).inflate(R.layout.layout_costume_snckbar_no_internet, null);
                TextView tvAll_tryconnection = snackView.findViewById(R.id.tvAll_tryconnection);
                tvAll_tryconnection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initi(sharedPreference.getSortConfigs());
                        snackbar.dismiss();
                    }
                });
                snackbarLayout.setPadding(0, 0, 0, 0);

                snackbarLayout.addView(snackView, 0);
                snackbar.show();
            }
        } catch (Exception e) {
            // The retry-splash view's tv_retry button restarts from Splash, since tvRetrySplash is
            // bound to that id.
            rlRetrySplash.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }


    }

    /**
     * Linear search returning the status of the first entry with the given type, or -1 when none
     * matches. Example: entries (type 0, status 1) and (type 3, status 0) give 1 for type 0, 0 for
     * type 3 and -1 for type 6.
     */
    private int checkTypeSortStatus(List<Obj_SortConfigs> listSortConfig, int type) {
        for (int i = 0; i < listSortConfig.size(); i++) {
            if (listSortConfig.get(i).getType() == type) {
                return listSortConfig.get(i).getStatus();
            }
        }
        return -1;
    }

    /**
     * Pairs ll_base's child at index i with the first config entry of the given type; a child
     * without a matching entry is never added and so vanishes when SortLayout clears the
     * container.
     */
    private void insertViewSortConfig(List<Obj_SortConfigs> listSortConfig, int i, int type, ArrayList<SortViewData> list2) {
        for (int j = 0; j < listSortConfig.size(); j++) {
            if (listSortConfig.get(j).getType() == type) {
                list2.add(new SortViewData(listSortConfig.get(j).getSort(), listSortConfig.get(j).getStatus(), ll_base.getChildAt(i)));
                break;
            }
        }
    }

    // Maps each home section to its sort type, then re-adds the enabled sections in server order
    public void SortLayout(List<Obj_SortConfigs> listSortConfig) {
        ArrayList<SortViewData> sortViews = new ArrayList<>();
        for (int i = 0; i < ll_base.getChildCount(); i++) {
            int type;
            switch (ll_base.getChildAt(i).getId()) {
                case R.id.layout_ads:
                    type = SORT_TYPE.SORT_TYPE_ad;
                    break;
                case R.id.layout_banner_bottom:
                    type = SORT_TYPE.SORT_TYPE_second_banner;
                    break;
                case R.id.layout_banner_top:
                    type = SORT_TYPE.SORT_TYPE_first_banner;
                    break;
                case R.id.layout_blogs:
                    type = SORT_TYPE.SORT_TYPE_blog;
                    break;
                case R.id.layout_btn:
                    type = SORT_TYPE.SORT_TYPE_other;
                    break;
                case R.id.layout_category:
                    type = SORT_TYPE.SORT_TYPE_category;
                    break;
                case R.id.layout_channel_forume:
                    type = SORT_TYPE.SORT_TYPE_profile;
                    break;
                case R.id.layout_exam:
                    type = SORT_TYPE.SORT_TYPE_exam;
                    break;
                case R.id.layout_free_files:
                    type = SORT_TYPE.SORT_TYPE_freeFile;
                    break;
                case R.id.layout_hashtag:
                    type = SORT_TYPE.SORT_TYPE_hashtag;
                    break;
                case R.id.layout_shop_product:
                    type = SORT_TYPE.SORT_TYPE_shopProduct;
                    break;
                case R.id.layout_slider:
                    type = SORT_TYPE.SORT_TYPE_slider;
                    break;
                case R.id.layout_slider2:
                    type = SORT_TYPE.SORT_TYPE_slider_second;
                    break;
                case R.id.layout_special_offer:
                    type = SORT_TYPE.SORT_TYPE_specialOffer;
                    break;
                case R.id.layout_stories:
                    type = SORT_TYPE.SORT_TYPE_story;
                    break;
                case R.id.layout_teachers:
                    type = SORT_TYPE.SORT_TYPE_teachers;
                    break;
                case R.id.layout_trinings:
                    type = SORT_TYPE.SORT_TYPE_training;
                    break;
                case R.id.layout_trinings_cat1:
                    type = SORT_TYPE.SORT_TYPE_train_cat1;
                    break;
                case R.id.layout_trinings_cat2:
                    type = SORT_TYPE.SORT_TYPE_train_cat2;
                    break;
                default:
                    continue;
            }
            // Children whose id is not in the switch were skipped by continue and will not be
            // re-added either.
            insertViewSortConfig(listSortConfig, i, type, sortViews);
        }
        // Clearing comes after every wanted child has been captured in sortViews, so those views
        // are still held when they are added back.
        ll_base.removeAllViews();
        // Ascending by sort key; Collections.sort is stable, so equal keys keep their layout
        // order. Example: blog sort 1, slider sort 2 and ads sort 0 with status 0 give blog then
        // slider, and ads is left out.
        Collections.sort(sortViews, (first, second) -> Integer.compare(first.sort, second.sort));
        Log.i("SortLayout", sortViews.toString());
        for (int i = 0; i < sortViews.size(); i++) {
            // Only status 1 sections return to the tree; the rest are detached, so visibility
            // changes made on them later show nothing.
            if (sortViews.get(i).status == 1) {
                ll_base.addView(sortViews.get(i).layout);
            }
        }
    }

    /**
     * Section type codes compared with getType() of each sort-config entry in checkTypeSortStatus
     * and SortLayout; the values are not in numeric order, so look each one up by name.
     */
    public interface SORT_TYPE {
        int SORT_TYPE_slider = 0;
        int SORT_TYPE_story = 1;
        int SORT_TYPE_training = 3;
        int SORT_TYPE_profile = 2;
        int SORT_TYPE_category = 6;
        int SORT_TYPE_freeFile = 25;
        int SORT_TYPE_shopProduct = 9;
        int SORT_TYPE_hashtag = 10;
        int SORT_TYPE_teachers = 8;
        int SORT_TYPE_blog = 12;
        int SORT_TYPE_second_banner = 7;
        int SORT_TYPE_first_banner = 4;
        int SORT_TYPE_specialOffer = 5;
        int SORT_TYPE_exam = 14;
        int SORT_TYPE_train_cat1 = 15;
        int SORT_TYPE_train_cat2 = 16;
        int SORT_TYPE_slider_second = 17;
        int SORT_TYPE_ad = 11;
        int SORT_TYPE_Webinar_Reminder = 24;
        int SORT_TYPE_other = 13;
    }


    /**
     * Sort key, status and view of one ll_base child, collected before the container is cleared.
     */
    class SortViewData {
        public int sort;
        public int status;
        public View layout;

        public SortViewData(int sort, int status, View layout) {
            this.sort = sort;
            this.status = status;
            this.layout = layout;
        }
    }

    /**
     * Handles the home-data response: toggles the update banner, stores wallet limits, balance and
     * watermark settings, writes the message count into the drawer, then settles the loading state
     * and builds the shortcut buttons.
     */
    @Override
    @SuppressLint("CheckResult")
    public void Responce(Ser_First_Page response) {

        try {
            update_msg = response.getSettings().getGeneral().getUpdate_msg();
            if (response.getSettings().getGeneral().getUpdate_status() == 1) {
                rl_new_verion.setVisibility(View.VISIBLE);
            } else
                rl_new_verion.setVisibility(View.GONE);
            sharedPreference.setReload(false);
            // As in every success handler here, changeCounter runs before removeItemOfReq, so its
            // check still counts this request as pending; allItemsDone, called after the removal,
            // sees the updated list.
            changeCounter();
            removeItemOfReq(dataHomeRequest);
            channelNewItemCount = response.getChannel_count();
            currentTime = response.getCurrent_time();
            sharedPreference.setWalletmin(response.getSettings().getGeneral().getWalletChargeMinimum());
            sharedPreference.setWallet(response.getWallet());
            sharedPreference.setWalletMax(response.getSettings().getGeneral().getWalletChargeMaximum());
            sharedPreference.set_wm_color(response.getSettings().getGeneral().getWatermark_color());
            sharedPreference.set_wm_size(response.getSettings().getGeneral().getWatermark_size());
            sharedPreference.set_wm_position(response.getSettings().getGeneral().getWatermark_position());

            // Unlike the loop in onResume, this scan does not stop at the first match; every
            // sub-item with that title gets the count.
            for (int x = 0; x < adapter_navigation_drawer.getData().size(); x++) {
                for (int xx = 0; xx < adapter_navigation_drawer.getData().get(x).getSubItems().size(); xx++) {
                    if (adapter_navigation_drawer.getData().get(x).getSubItems().get(xx).getTitle().equals("صندوق پیام")) {
                        adapter_navigation_drawer.getData().get(x).getSubItems().get(xx).setContent("" + response.getMessage_count());
                        adapter_navigation_drawer.notifyDataSetChanged();
                    }
                }
            }
            sharedPreference.setMessageCount(response.getMessage_count());

            allItemsDone();
            // Each call appends buttons to list_btn; initiBtnView then sets click handlers and
            // badges on the fixed BtnViews.
            initiBtnList(response);
            initiBtnView(response);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void Responce_SortConfigs(Ser_SortConfigs response) {
    }

    /**
     * Merges server stories with local watch state: the stored list is read, the story table
     * wiped, watched flags copied onto matching uuids, every story reinserted, and the unwatched
     * and full lists read back for the adapter.
     */
    @Override
    public void Responce_Stories(Ser_Stories response) {
        try {
            dbAdapter.open();
            // Reading before DELETE_ALL_DATA_TABLE is what keeps the watch flags; swapping these
            // two lines loses them.
            list_storyfiles_all = dbAdapter.SELECT_List_Story();
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            changeCounter();
            removeItemOfReq(storiesRequest);
            ll_story.setVisibility(View.VISIBLE);
            // addAll appends to list_story, which create_adapter starts empty.
            list_story.addAll(response.getData());
            if (list_story.size() == 0) {
                ll_story.setVisibility(View.GONE);
            } else {
                ll_story.setVisibility(View.VISIBLE);
            }
            dbAdapter.open();
            // keep the watched state of stories already stored locally
            for (int i = 0; i < list_story.size(); i++) {
                // Example: the server returns A and B and the table held A marked watched; A takes
                // the stored flag, B keeps the server's value, and both are reinserted.
                for (int j = 0; j < list_storyfiles_all.size(); j++) {
                    if (list_story.get(i).getUuid().equals(list_storyfiles_all.get(j).getUuid())) {
                        list_story.get(i).setIs_watch(list_storyfiles_all.get(j).getIs_watch());
                    }
                }
            }
            for (int i = 0; i < list_story.size(); i++) {
                dbAdapter.INSERT_Story(list_story.get(i));
            }
            obj_story_files = dbAdapter.SELECT_List_Story_not_watch();
            list_storyfiles_final_sort = new ArrayList<>();
            list_storyfiles_final_sort = dbAdapter.SELECT_List_Story();
            dbAdapter.close();
            // An empty stored list hides rv_story; otherwise the real adapter is wrapped in a
            // slide-in animation adapter and replaces the placeholder.
            if (list_storyfiles_final_sort.size() > 0) {
                adapter_story.setData(list_storyfiles_final_sort, obj_story_files, currentTime);
                rv_story.setAdapter(new SlideInLeftAnimationAdapter(adapter_story));
            } else {
                rv_story.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ads are shown when the server returns any and hidden when it returns none.
     */
    @Override
    public void Responce_ad(Ser_Sliders response) {
        try {
            changeCounter();
            rv_Ads.setVisibility(View.VISIBLE);
            removeItemOfReq(adRequest);
            list_Ads = response.getData();
            if (list_Ads.size() == 0) {
                rv_Ads.setVisibility(View.GONE);
            } else {
                adapter_Ads.setData(list_Ads);
                rv_Ads.setAdapter(adapter_Ads);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Item 0 fills the top banner and item 1 the footer; each click hands that item's file type,
     * action type, target, action uuid and file path to Global.IntentMain. One item hides the
     * footer, none hides both.
     */
    @Override
    public void Responce_banner(Ser_Sliders response) {
        try {
            changeCounter();
            iv_banner_footer.setVisibility(View.VISIBLE);
            iv_banner_top.setVisibility(View.VISIBLE);
            // Corners are rounded by 20 px through Glide's RoundedCorners transform.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.transform(new RoundedCorners(20));
            removeItemOfReq(bannerRequest);
            if (response.getData().size() > 0) {
                iv_banner_top.setVisibility(View.VISIBLE);
                Glide.with(continst).load(sharedPreference.get_file_url() + response.getData().get(0).getCover()).apply(requestOptions)
                        .placeholder(R.drawable.ic_placholder_large).into(iv_banner_top);
                iv_banner_top.setOnClickListener(view -> ((Global) getApplication()).IntentMain(continst,
                        response.getData().get(0).getFile().getType(),
                        response.getData().get(0).getAction_type(),
                        response.getData().get(0).getTarget(),
                        response.getData().get(0).getAction_uuid(),
                        response.getData().get(0).getFile().getPath()));
                if (response.getData().size() > 1) {
                    iv_banner_footer.setVisibility(View.VISIBLE);
                    Glide.with(continst).load(sharedPreference.get_file_url() + response.getData().get(1).getCover()).apply(requestOptions)
                            .placeholder(R.drawable.ic_placholder_large).into(iv_banner_footer);
                    iv_banner_footer.setOnClickListener(view -> ((Global) getApplication()).IntentMain(continst,
                            response.getData().get(1).getFile().getType(),
                            response.getData().get(1).getAction_type(),
                            response.getData().get(1).getTarget(),
                            response.getData().get(1).getAction_uuid(),
                            response.getData().get(1).getFile().getPath()));
                } else {
                    iv_banner_footer.setVisibility(View.GONE);
                }
            } else {
                iv_banner_top.setVisibility(View.GONE);
                iv_banner_footer.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter is set even for an empty list; the section is hidden afterwards when there are
     * no posts.
     */
    @Override
    public void Responce_blog(Ser_Blogs response) {
        try {
            changeCounter();
            ll_blog.setVisibility(View.VISIBLE);
            removeItemOfReq(blogsRequest);
            list_blog = response.getData();
            adapter_blogMain.setData(list_blog);
            rv_Blog.setAdapter(adapter_blogMain);
            if (list_blog.size() == 0) {
                ll_blog.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Categories: an empty list hides the section and leaves the placeholder adapter in place.
     */
    @Override
    public void Responce_category(Ser_Category response) {
        try {
            changeCounter();
            ll_category.setVisibility(View.VISIBLE);
            removeItemOfReq(categoriesRequest);
            list_category = response.getData();
            if (list_category.size() == 0) {
                ll_category.setVisibility(View.GONE);
            } else {
                adapter_category.setData(list_category);
                rv_category.setAdapter(adapter_category);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_free_files(Ser_Trainings_Free response) {
        try {
            changeCounter();
            ll_free_files.setVisibility(View.VISIBLE);
            removeItemOfReq(freeFilesRequest);
            // A blank Obj_File_Free goes first, before the server's files, so the list always
            // holds at least one entry; the adapter's more-listener set in create_adapter opens
            // the full free-file list.
            list_free_files = new ArrayList<>();
            list_free_files.add(new Obj_File_Free());
            list_free_files.addAll(response.getData());
            adapter_free_files.setData(list_free_files);
            rvFreeFile.setAdapter(adapter_free_files);
            if (list_free_files.size() == 0) {
                ll_free_files.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the stored user, restarts Splash in a fresh task, where NEW_TASK with CLEAR_TASK
     * drops this activity, and shows a toast.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(continst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            continst.startActivity(intent);
            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shop products: set on the real adapter, with the section hidden when the server returns
     * none.
     */
    @Override
    public void Responce_shop_product(Ser_Trainings response) {
        try {
            changeCounter();
            ll_shop.setVisibility(View.VISIBLE);
            removeItemOfReq(shopProductsRequest);
            list_shop = response.getData();
            adapter_shop.setData(list_shop);
            rv_shop.setAdapter(adapter_shop);
            if (list_shop.size() == 0) {
                ll_shop.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The top slider is built only on the first response while listSlider is null; later responses
     * only update the counters. An empty list hides both the pager and its frame.
     */
    @Override
    public void Responce_slider(Ser_Sliders response) {
        try {
            fl_slider.setVisibility(View.VISIBLE);
            changeCounter();
            removeItemOfReq(slidersRequest);
            if (listSlider == null) {
                listSlider = new ArrayList<>();
                listSlider = response.getData();
                if (listSlider.size() == 0) {
                    viewPager_Slider.setVisibility(View.GONE);
                    fl_slider.setVisibility(View.GONE);
                } else {
                    initSlider(listSlider);
                }
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-build rule for the bottom slider, keyed on listSlider2 being null.
     */
    @Override
    public void Responce_slider2(Ser_Sliders response) {
        try {
            fl_slider2.setVisibility(View.VISIBLE);
            changeCounter();
            removeItemOfReq(slidersRequest2);
            if (listSlider2 == null) {
                listSlider2 = new ArrayList<>();
                listSlider2 = response.getData();
                if (listSlider2.size() == 0) {
                    viewPager_Slider2.setVisibility(View.GONE);
                    fl_slider2.setVisibility(View.GONE);
                } else {
                    initSlider2(listSlider2);
                }
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Special offers fill the "main" offers adapter, or hide the whole section when the server
     * returns none.
     */
    @Override
    public void Responce_special_offer(Ser_Sliders response) {
        try {
            changeCounter();
            ll_special_offer.setVisibility(View.VISIBLE);
            removeItemOfReq(specialOfferRequest);
            list_offers = response.getData();
            if (list_offers.size() == 0) {
                viewpagerOffer.setVisibility(View.GONE);
                rl_best_offers.setVisibility(View.GONE);
                ll_special_offer.setVisibility(View.GONE);
            } else {
                adapterPager_offers.setData(list_offers);
                viewpagerOffer.setAdapter(adapterPager_offers);
                // More than two offers open on the middle card, otherwise on the last. Example: 5
                // offers start at 2, 2 offers at 1, 1 offer at 0.
                if (list_offers.size() > 2) {
                    viewpagerOffer.setCurrentItem(list_offers.size() / 2);
                } else {
                    viewpagerOffer.setCurrentItem(list_offers.size() - 1);
                }
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tags accumulate: the response is appended to list_carets, and this handler does not change
     * the section's visibility.
     */
    @Override
    public void Responce_tag(Ser_Carets response) {
        try {
            changeCounter();
            list_carets.addAll(response.getData());
            removeItemOfReq(hashtagsRequest);
            adapter_carets.setData(list_carets);
            rv_tags.setAdapter(adapter_carets);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Teachers: an empty list hides the section and leaves the placeholder adapter on rv_teachers.
     */
    @Override
    public void Responce_teacher(Ser_Teacher response) {
        try {
            changeCounter();
            ll_teachers.setVisibility(View.VISIBLE);
            removeItemOfReq(teachersRequest);
            list_teachers = response.getData();
            if (list_teachers.size() == 0) {
                ll_teachers.setVisibility(View.GONE);
            } else {
                adapter_teachers.setData(list_teachers);
                rv_teachers.setAdapter(adapter_teachers);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Real training data replaces the shared placeholder on rv_train only; the category rows keep
     * it until their own responses.
     */
    @Override
    public void Responce_training(Ser_Trainings response) {
        try {
            changeCounter();
            ll_training.setVisibility(View.VISIBLE);
            removeItemOfReq(trainsRequest);
            list_train = response.getData();
            adapter_train.setData(list_train);
            rv_train.setAdapter(adapter_train);
            if (list_train.size() == 0) {
                ll_training.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First category row, whose title came from the category list in initi; cat2 below mirrors it.
     */
    @Override
    public void Responce_training_cat1(Ser_Trainings response) {
        try {
            changeCounter();
            ll_training_cat1.setVisibility(View.VISIBLE);
            removeItemOfReq(trainsCat1Request);
            list_train_cat1 = response.getData();
            adapter_train_cat1.setData(list_train_cat1);
            rv_train_cat1.setAdapter(adapter_train_cat1);
            if (list_train_cat1.size() == 0) {
                ll_training_cat1.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_training_cat2(Ser_Trainings response) {
        try {
            changeCounter();
            ll_training_cat2.setVisibility(View.VISIBLE);
            removeItemOfReq(trainsCat2Request);
            list_train_cat2 = response.getData();
            adapter_train_cat2.setData(list_train_cat2);
            rv_train_cat2.setAdapter(adapter_train_cat2);
            if (list_train_cat2.size() == 0) {
                ll_training_cat2.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the profile screen from config entry 9: type 10 with status 1 opens the variant with
     * discussions, anything else the one without. The config list needs at least ten entries.
     */
    private Intent initIntentProfile() {
        if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1) {
            return new Intent(continst, Act_Profile_with_fragment.class);
        } else {
            return new Intent(continst, Act_Profile_with_fragment_no_discuss.class);
        }
    }

    /**
     * Builds the shortcut buttons; the shop button appears only when feature-config type 11 has
     * status 1, giving five buttons instead of four.
     */
    private void initiBtnList(Ser_First_Page response) {
        list_btn.add(new Obj_Btn("دوره‌های آموزشی", getResources().getDrawable(R.drawable.ic_train_btn), new Intent(continst, Act_List_All_Train.class), false));
        if (configs.get(Global.getPositionTypeConfig(configs, 11)).getStatus() == 1)
            list_btn.add(new Obj_Btn("فروشگاه", getResources().getDrawable(R.drawable.ic_shop_btn), new Intent(continst, Act_List_All_Shop.class), false));
        list_btn.add(new Obj_Btn("پروفایل کاربری", getResources().getDrawable(R.drawable.ic_user_profile_new), initIntentProfile(), true));
        list_btn.add(new Obj_Btn("دوره های من", getResources().getDrawable(R.drawable.ic_my_train_btn), new Intent(continst, Act_MyTrains.class), true));
        list_btn.add(new Obj_Btn("کیف پول", getResources().getDrawable(R.drawable.ic_my_wallet), new Intent(continst, Act_WalletCharge.class), true));
        adapter_btn.setData(list_btn);
        adapter_btn.notifyDataSetChanged();
        // Badges are matched by exact button title, so forumBadgeTitle and channelBadgeTitle must
        // equal a title in list_btn or nothing is marked.
        setBadgeItemBtn(forumBadgeTitle, response.getForum_count() > 0);
        setBadgeItemBtn(channelBadgeTitle, response.getChannel_count() > 0);
    }

    /**
     * Wires the five fixed BtnViews: training opens the full list, and the other four open their
     * screens for logged-in users and show the login prompt otherwise.
     */
    private void initiBtnView(Ser_First_Page response) {
        bvTrain.setOnClickView(view -> {
            tv_more_train();
        });
        bvMyDonwload.setOnClickView(view -> {
            if (!sharedPreference.isLoggedIn()) {
                showdialogin();
            } else {
                continst.startActivity(new Intent(continst, Act_Offline_Train.class));

            }
        });
        bvMyTrain.setOnClickView(view -> {
            if (!sharedPreference.isLoggedIn()) {
                showdialogin();
            } else {
                continst.startActivity(new Intent(continst, Act_MyTrains.class));

            }
        });
        bvChannel.setOnClickView(view -> {
            if (!sharedPreference.isLoggedIn()) {
                showdialogin();
            } else {
                continst.startActivity(new Intent(continst, Act_List_All_Channel.class));
            }
        });
        bvForum.setOnClickView(view -> {
            if (!sharedPreference.isLoggedIn()) {
                showdialogin();
            } else {
                continst.startActivity(new Intent(continst, Act_Forum.class));

            }
        });
        // Badges are only switched on here; a count of zero leaves an earlier badge as it was.
        setBadgeItemBtnView(bvForum, response.getForum_count() > 0);
        setBadgeItemBtnView(bvChannel, response.getChannel_count() > 0);
    }

    /**
     * Request names: added to requested when sent, removed by the matching success callback, and
     * switched on in retryReq, so each string must equal its case label there.
     */
    public String dataHomeRequest = "getDataHome";
    public String slidersRequest = "getSliders";
    public String slidersRequest2 = "getSliders2";
    public String trainsRequest = "getTrains";
    public String trainsCat1Request = "getTrains_cat1";
    public String trainsCat2Request = "getTrains_cat2";
    public String bannerRequest = "getBanner";
    public String specialOfferRequest = "getSpecialOffer";
    public String categoriesRequest = "getCategories";
    public String hashtagsRequest = "getHashtags";
    public String teachersRequest = "getTeachers";
    public String storiesRequest = "getStories";
    public String adRequest = "getAd";
    public String shopProductsRequest = "getShopProducts";
    public String blogsRequest = "getBlogs";
    public String freeFilesRequest = "getFreeFiles";
    /**
     * Button titles searched by setBadgeItemBtn when applying the forum and channel badges.
     */
    public String forumBadgeTitle = "\u062a\u0627\u0644\u0627\u0631 \u06af\u0641\u062a\u0645\u0627\u0646";
    public String channelBadgeTitle = "\u06a9\u0627\u0646\u0627\u0644\u200c\u0647\u0627\u06cc \u0622\u0645\u0648\u0632\u0634\u06cc";


    /**
     * Counts the callback but leaves dataHomeRequest in requested, so the retry button resends it;
     * the channel and forum row is hidden and no retry bar is shown from here.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        llChannelFroume.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure(Ser_First_Page jsonResponse) {
        changeCounter();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        llChannelFroume.setVisibility(View.GONE);
    }

    /**
     * Shows the loading bar, keeps the sections visible and dismisses any retry bar.
     */
    @Override
    public void showWait() {
        showLoading();
        sv_Main.setVisibility(View.VISIBLE);
        removeRetry();
    }

    /**
     * Leaves the loading bar alone; changeCounter and allItemsDone decide when it goes.
     */
    @Override
    public void removeWait() {
        sv_Main.setVisibility(View.VISIBLE);
        removeRetry();
    }

    /**
     * Failure order for a section: count the callback, toast, hide the section, show retry. Most
     * section failure handlers below follow the same steps in slightly varying order.
     */
    @Override
    public void onFailure_slider(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        fl_slider.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_slider(Ser_Sliders jsonResponse) {
        changeCounter();
        showRetry();
        fl_slider.setVisibility(View.GONE);
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_slider() {

    }

    /**
     * Shows the slider frame again once its request finishes.
     */
    @Override
    public void removeWait_slider() {
        fl_slider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_slider2(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        fl_slider2.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_slider2(Ser_Sliders jsonResponse) {
        changeCounter();
        showRetry();
        fl_slider2.setVisibility(View.GONE);
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_slider2() {

    }

    @Override
    public void removeWait_slider2() {
        fl_slider2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_special_offer(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_special_offer.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders jsonResponse) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        ll_special_offer.setVisibility(View.GONE);
    }

    @Override
    public void showWait_special_offer() {

    }

    @Override
    public void removeWait_special_offer() {
        ll_special_offer.setVisibility(View.VISIBLE);
    }

    /**
     * A failed logout still clears the stored user and restarts Splash, so the user leaves the
     * account whatever the server answered.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change jsonResponse) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Tag failures keep the tags section visible; only the counter, retry bar and toast change.
     */
    @Override
    public void onFailure_tag(String appErrorMessage) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_tag(Ser_Carets jsonResponse) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_tag() {

    }

    @Override
    public void removeWait_tag() {

    }

    @Override
    public void onFailure_teacher(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_teachers.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_teacher(Ser_Teacher jsonResponse) {
        changeCounter();
        ll_teachers.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_teacher() {

    }

    @Override
    public void removeWait_teacher() {
        ll_teachers.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_shop_product(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_shop.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings jsonResponse) {
        changeCounter();
        ll_shop.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_shop_product() {


    }

    @Override
    public void removeWait_shop_product() {
        ll_shop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_free_files(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_free_files.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_free_files(Ser_Trainings_Free jsonResponse) {
        changeCounter();
        ll_free_files.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_free_files() {

    }

    @Override
    public void removeWait_free_files() {
        ll_free_files.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_blog(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_blog.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_blog(Ser_Blogs jsonResponse) {
        changeCounter();
        ll_blog.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_blog() {

    }

    @Override
    public void removeWait_blog() {
    }

    /**
     * Banner failures hide both banner images, as an empty banner response does.
     */
    @Override
    public void onFailure_banner(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        iv_banner_footer.setVisibility(View.GONE);
        iv_banner_top.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_banner(Ser_Sliders jsonResponse) {
        changeCounter();
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        iv_banner_footer.setVisibility(View.GONE);
        iv_banner_top.setVisibility(View.GONE);
    }

    /**
     * Both banner images are shown while their request is running.
     */
    @Override
    public void showWait_banner() {
        iv_banner_footer.setVisibility(View.VISIBLE);
        iv_banner_top.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_banner() {
        iv_banner_footer.setVisibility(View.VISIBLE);
        iv_banner_top.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_ad(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rv_Ads.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_ad(Ser_Sliders jsonResponse) {
        changeCounter();
        showRetry();
        rv_Ads.setVisibility(View.GONE);
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_ad() {

        rv_Ads.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_ad() {
        rv_Ads.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_training(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_training.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_training(Ser_Trainings jsonResponse) {
        changeCounter();
        ll_training.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_training() {

    }

    @Override
    public void removeWait_training() {
        ll_training.setVisibility(View.VISIBLE);
    }


    @Override
    public void onFailure_training_cat1(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_training_cat1.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_training_cat1(Ser_Trainings jsonResponse) {
        changeCounter();
        ll_training_cat1.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_training_cat1() {

    }

    @Override
    public void removeWait_training_cat1() {
        ll_training_cat1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_training_cat2(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_training_cat2.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_training_cat2(Ser_Trainings jsonResponse) {
        changeCounter();
        ll_training_cat2.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_training_cat2() {

    }

    @Override
    public void removeWait_training_cat2() {
        ll_training_cat2.setVisibility(View.VISIBLE);
    }

    /**
     * Restarts from Splash and finishes every activity of this task's affinity, so going back from
     * Splash does not return here.
     */
    @OnClick(R.id.tv_retry)
    public void tvRetrySplash() {
        startActivity(new Intent(continst, Splash.class));
        finishAffinity();
    }

    @Override
    public void onFailure_category(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_category.setVisibility(View.GONE);
        showRetry();

    }

    @Override
    public void onServerFailure_category(Ser_Category jsonResponse) {
        changeCounter();
        ll_category.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_category() {

    }

    @Override
    public void removeWait_category() {
        ll_category.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_Stories(String appErrorMessage) {
        changeCounter();
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_story.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onServerFailure_Stories(Ser_Stories jsonResponse) {
        changeCounter();
        ll_story.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_Stories() {
    }

    @Override
    public void removeWait_Stories() {
        ll_story.setVisibility(View.VISIBLE);
    }

    /**
     * Sort-config failures only toast; no sort-config name is recorded in requested, so the
     * counter is not touched.
     */
    @Override
    public void onFailure_SortConfigs(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs jsonResponse) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the search screen.
     */
    @OnClick(R.id.iv_search)
    public void ivSearch() {
        Intent intent = new Intent(continst, Act_Search.class);
        continst.startActivity(intent);
    }

    /**
     * Guests get the login screen; logged-in users get the profile variant chosen by config entry
     * 9, as in initIntentProfile.
     */
    @OnClick(R.id.img)
    public void clickImg() {
        Intent intent;
        if (!sharedPreference.isLoggedIn()) {
            intent = new Intent(continst, Act_Login.class);
        } else if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1) {
            intent = new Intent(continst, Act_Profile_with_fragment.class);
        } else {
            intent = new Intent(continst, Act_Profile_with_fragment_no_discuss.class);
        }
        startActivity(intent);
    }

    @OnClick(R.id.tv_more_category)
    public void tv_more_category() {
        startActivity(new Intent(continst, Act_Category.class));
    }

    @OnClick(R.id.tv_more_teachers)
    public void tv_more_teachers() {
        startActivity(new Intent(continst, Act_MoreTeacher.class));
    }

    @OnClick(R.id.tv_more_blog)
    public void tv_more_blog() {
        startActivity(new Intent(continst, Act_List_All_blog.class));
    }

    /**
     * Opens the update screen with update_msg from the last home response and link_app and
     * version_app from initi; before those run the message is empty and the link null.
     */
    @OnClick(R.id.rl_new_verion)
    public void new_version() {

        Intent i = new Intent(continst, Dialog_NewVersion.class);
        i.putExtra("update_msg", update_msg);
        i.putExtra("link_app", link_app);
        i.putExtra("version_app", version_app);
        continst.startActivity(i);
    }

    @OnClick(R.id.tv_more_train)
    public void tv_more_train() {
        startActivity(new Intent(continst, Act_List_All_Train.class));
    }

    @OnClick(R.id.tv_more_free_file)
    public void tv_more_free_file() {
        startActivity(new Intent(continst, Act_FreeFileList.class));
    }

    @OnClick(R.id.tv_more_shop)
    public void tv_more_shop() {
        startActivity(new Intent(continst, Act_List_All_Shop.class));
    }

    /**
     * Opens the first configured category with its stored title and uuid; a missing list or entry
     * is printed and nothing opens.
     */
    @OnClick(R.id.tv_more_train_cat1)
    public void tv_more_train_cat1() {
        try {
            Intent intent = new Intent(continst, Act_Category_Single.class);
            intent.putExtra("title", sharedPreference.getSortConfigs().getSettings().getGeneral().getCategoriesList().get(0).getTitle());
            intent.putExtra("product_uuid", sharedPreference.getSortConfigs().getSettings().getGeneral().getCategoriesList().get(0).getUuid());
            continst.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_more_train_cat2)
    public void tv_more_train_cat2() {
        try {
            Intent intent = new Intent(continst, Act_Category_Single.class);
            intent.putExtra("title", sharedPreference.getSortConfigs().getSettings().getGeneral().getCategoriesList().get(1).getTitle());
            intent.putExtra("product_uuid", sharedPreference.getSortConfigs().getSettings().getGeneral().getCategoriesList().get(1).getUuid());
            continst.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chat opens in Act_WebView with link "chat" for logged-in users; guests get the login prompt.
     */
    @OnClick(R.id.rl_reyChat)
    public void Rey_Chat() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(continst, Act_WebView.class);
            intent.putExtra("link", "chat");
            startActivity(intent);
        }
    }

    /**
     * The exam page URL comes from the value initi stored from the general settings.
     */
    @OnClick(R.id.iv_exam)
    public void iv_exam() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            Intent intent = new Intent(continst, Act_WebView.class);
            intent.putExtra("link", "exam");
            intent.putExtra("link_url", sharedPreference.getExamLink());
            startActivity(intent);
        }
    }

    /**
     * Toggles the right-edge drawer.
     */
    @OnClick(R.id.iv_nav)
    public void onClickNavigationIcon(View v) {
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Creates the real adapters, lists and layout managers. Each slider pager gets a page margin,
     * three offscreen pages on each side, children allowed to draw outside their bounds, and an
     * alpha transformer drawn in reverse order.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapterPager_slider = new AdapterPager_Slider(continst, "");
        viewPager_Slider.setClipChildren(false);
        viewPager_Slider.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._8mdp));
        viewPager_Slider.setOffscreenPageLimit(3);
        viewPager_Slider.setPageTransformer(true, new AlphaPageTransformer());

        adapterPager_slider2 = new AdapterPager_Slider(continst, "");
        viewPager_Slider2.setClipChildren(false);
        viewPager_Slider2.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._8mdp));
        viewPager_Slider2.setOffscreenPageLimit(3);
        viewPager_Slider2.setPageTransformer(true, new AlphaPageTransformer());

        list_story = new ArrayList<>();

        // The real story adapter passes null as its type, so the click handler below always starts
        // Act_Story for it.
        adapter_story = new Adapter_Story(continst, null, new Adapter_Story.OnStoryClickListener() {
            @Override
            public void onStoryClick(String type_show, int pos, long current_time, final List<Obj_Story> list_storyfiles_all, ImageView view) {
                if (type_show == null || !type_show.equals("offline")) {
                    Intent intent = new Intent(Act_Main.this, Act_Story.class);
                    intent.putExtra("current_time", current_time);
                    intent.putExtra("type_show", "all");
                    intent.putParcelableArrayListExtra("stories", (ArrayList<? extends Parcelable>) list_storyfiles_all);
                    intent.putExtra("pos", pos);
                    Log.i("LOG", "SEND INTENT POSITION IS:" + pos);
                    Log.i("LOG", "SEND INTENT UUID IS:" + list_storyfiles_all.get(pos).getUuid());
                    Log.i("LOG", "SEND INTENT INFO IS:" + list_storyfiles_all.get(pos).getImgPath());
                    ActivityOptionsCompat options =
                            ActivityOptionsCompat.
                                    makeSceneTransitionAnimation(Act_Main.this
                                            , view
                                            , ViewCompat.getTransitionName(view));
                    startActivity(intent, options.toBundle());
                }

            }
        });
        // A one-span horizontal grid lays its items out as a single scrolling row.
        rv_story.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false));
        rv_story.setHasFixedSize(true);
        rv_story.setNestedScrollingEnabled(true);
        rv_story.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        list_blog = new ArrayList<>();

        adapter_blogMain = new Adapter_Blog_Main(continst, "main");

        rv_Blog.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false));
        rv_Blog.setHasFixedSize(true);
        rv_Blog.setNestedScrollingEnabled(true);
        rv_Blog.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        list_btn = new ArrayList<>();

        adapter_btn = new Adapter_Btn_Main(continst);
        // Three-column grid; the span lookup below lets a button take all three columns.
        RtlGridLayoutManager gridLayoutManager = new RtlGridLayoutManager(continst,
                3, LinearLayoutManager.VERTICAL, false);

        // the first button spans the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with 5 buttons: button 0 fills row 1, buttons 1 to 3 share row 2, and
                // button 4 starts row 3.
                if (isHorizentalView(position)) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        rvBtn.setLayoutManager(gridLayoutManager);
        rvBtn.setHasFixedSize(true);
        rvBtn.setNestedScrollingEnabled(false);

        adapter_btn.setData(list_btn);
        rvBtn.setAdapter(adapter_btn);

        list_train = new ArrayList<>();

        adapter_train = new Adapter_All_Train(continst, "main", sharedPreference.get_Percent_Active());

        list_train_cat1 = new ArrayList<>();

        adapter_train_cat1 = new Adapter_All_Train(continst, "main", sharedPreference.get_Percent_Active());

        list_train_cat2 = new ArrayList<>();

        adapter_train_cat2 = new Adapter_All_Train(continst, "main", sharedPreference.get_Percent_Active());

        mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false);
        rv_train.setLayoutManager(mLayoutManager);
        rv_train.setHasFixedSize(true);
        rv_train.setNestedScrollingEnabled(true);

        // The category rows use reverseLayout true, so items are laid out from the end edge.
        rv_train_cat1.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.HORIZONTAL, true));
        rv_train_cat1.setHasFixedSize(true);
        rv_train_cat1.setNestedScrollingEnabled(true);

        rv_train_cat2.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.HORIZONTAL, true));
        rv_train_cat2.setHasFixedSize(true);
        rv_train_cat2.setNestedScrollingEnabled(true);

        list_offers = new ArrayList<>();

        // The offers pager draws pages in normal order with an alpha-and-scale transformer, unlike
        // the two sliders.
        adapterPager_offers = new AdapterPager_Offers(continst, "main");
        viewpagerOffer.setClipChildren(false);
        viewpagerOffer.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_medium));
        viewpagerOffer.setOffscreenPageLimit(3);
        viewpagerOffer.setPageTransformer(false, new AlphaAndScalePageTransformer());

        list_free_files = new ArrayList<>();

        adapter_free_files = new Adapter_Free_Files(continst, 0);
        rvFreeFile.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false));
        rvFreeFile.setHasFixedSize(true);
        rvFreeFile.setNestedScrollingEnabled(true);
        // Any "more" tap on the free-file list opens the full list, whatever the position or file.
        adapter_free_files.setMoreListener((position, file) -> {
            startActivity(new Intent(continst, Act_FreeFileList.class));
        });

        list_shop = new ArrayList<>();

        adapter_shop = new Adapter_Shop(continst, "main");

        rv_shop.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false));
        rv_shop.setHasFixedSize(true);
        rv_shop.setNestedScrollingEnabled(true);

        list_category = new ArrayList<>();

        adapter_category = new Adapter_Category(continst, "main");
        // gLayoutManager holds the category manager for only a moment; it is reassigned to the
        // tags manager below, while the category list keeps its own reference.
        gLayoutManager = new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false);
        rv_category.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        rv_category.setHasFixedSize(true);
        rv_category.setNestedScrollingEnabled(false);
        rv_category.setLayoutManager(gLayoutManager);

        list_carets = new ArrayList<>();

        adapter_carets = new Adapter_Carets(continst, "all");
        gLayoutManager = new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false);
        rv_tags.setHasFixedSize(true);
        rv_tags.setNestedScrollingEnabled(false);
        rv_tags.setLayoutManager(gLayoutManager);

        list_Ads = new ArrayList<>();

        // The ads list is vertical, unlike the horizontal rows of the other sections.
        adapter_Ads = new Adapter_Ads(continst);

        rv_Ads.setHasFixedSize(true);
        rv_Ads.setNestedScrollingEnabled(false);
        rv_Ads.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false));

        list_teachers = new ArrayList<>();

        adapter_teachers = new Adapter_Teachers(continst, "main");

        rv_teachers.setLayoutManager(new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.HORIZONTAL, false));
        rv_teachers.setHasFixedSize(true);
        rv_teachers.setNestedScrollingEnabled(true);
        rv_teachers.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
    }

    /**
     * True only for position 0; static so the span lookup can call it without an instance.
     */
    public static boolean isHorizentalView(int position) {
        return position == 0;
    }


    /**
     * Dismiss and show reuse the single loading bar built in setUpSnckBarLoading.
     */
    public void removeLoading() {
        snackbarLoading.dismiss();
    }

    public void showLoading() {
        snackbarLoading.show();
    }

    /**
     * Builds the loading bar once: indefinite, its default text hidden, a custom layout inserted
     * at index 0 and padding removed.
     */
    public void setUpSnckBarLoading() {
        snackbarLoading = Snackbar.make(layout_main, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarLoading.getView();
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        View snackView = LayoutInflater.from(this).inflate(R.layout.layout_costume_snckbar_loading, null);
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snackView, 0);
    }

    /**
     * Built the same way as the loading bar, with a custom layout holding tv_retry.
     */
    public void setUpSnckBarRetry() {
        snackbarRetry = Snackbar.make(layout_main, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarRetry.getView();
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        View snackView = LayoutInflater.from(this).inflate(R.layout.layout_costume_snckbar_retry, null);
        CustomTextView tvRetry = snackView.findViewById(R.id.tv_retry);
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is reset, and totalItems set to the requests still pending, before
                // the retry so the requests sent again can reach it. Requests that succeeded
                // earlier were removed from the list and are not sent again.
                counter = 0;
                totalItems = requested.size();
                Log.e("retry click => ", "click");
                retryReqList();
                snackbarRetry.dismiss();
            }
        });
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snackView, 0);
    }

    /**
     * Resends in list order; each name stays in requested until its success callback removes it.
     */
    private void retryReqList() {
        for (int i = 0; i < requested.size(); i++) {
            Log.e("mehtodname=> ", requested.get(i));
            retryReq(requested.get(i));
        }
    }

    /**
     * Unknown names fall through and send nothing; exceptions, such as a missing category entry,
     * are printed.
     */
    private void retryReq(final String methodName) {
        try {
            switch (methodName) {
                case "getDataHome":
                    mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), getDeviceName(), Global.DIVICE_OS, device_version, last_update, Global.refreshedToken, 6, Global.getMacAddr());
                    break;
                case "getTrains":
                    mainPresenter.getTrains();
                    break;
                case "getSliders":
                    mainPresenter.getSliders();
                    break;
                case "getSliders2":
                    mainPresenter.getSliders2();
                    break;
                case "getStories":
                    mainPresenter.getStories();
                    break;
                case "getTrains_cat1":
                    // Category uuids are read from the stored sort configuration again, not from
                    // the one initi received.
                    mainPresenter.getTrains_cat1(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            sharedPreference.getSortConfigs().getSettings().getGeneral().getCategoriesList().get(0).getUuid());
                    break;
                case "getTrains_cat2":
                    mainPresenter.getTrains_cat2(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            sharedPreference.getSortConfigs().getSettings().getGeneral().getCategoriesList().get(1).getUuid());
                    break;
                case "getBanner":
                    mainPresenter.getBanner();
                    break;
                case "getCategories":
                    mainPresenter.getCategories();
                    break;
                case "getHashtags":
                    mainPresenter.getHashtags();
                    break;
                case "getShopProducts":
                    mainPresenter.getShopProducts();
                    break;
                case "getSpecialOffer":
                    mainPresenter.getSpecialOffer();
                    break;
                case "getBlogs":
                    mainPresenter.getBlogs();
                    break;
                case "getFreeFiles":
                    mainPresenter.getFreeFiles();
                    break;
                case "getTeachers":
                    mainPresenter.getTeachers();
                    break;
                case "getAd":
                    mainPresenter.getAd();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void removeRetry() {
        snackbarRetry.dismiss();
    }


    public void showRetry() {
        snackbarRetry.show();
    }

    /**
     * Each check compares the current grant state of one storage permission with
     * PERMISSION_GRANTED.
     */
    private boolean checkPermissionReadEx() {
        int readEx = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return readEx == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWriteEx() {
        int writeEx = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return writeEx == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Results arrive in onRequestPermissionsResult under the matching request code.
     */
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);

    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * Request code 1 is both PERMISSION_WRITE_REQUEST_CODE and allPermissionsRequestCode, so the
     * combined request from getAllPermissions is reported in the write branch; its first result is
     * the write permission, which is listed first.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this.continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.continst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0) {
                    int s = grantResults[0];
                }
                break;
            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this.continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.continst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }

        }
    }

    /**
     * Every button whose title matches is marked, with a notify after each match.
     */
    private void setBadgeItemBtn(String title,
                                 boolean hasBadge) {
        for (int i = 0; i < adapter_btn.getItemCount(); i++) {
            if (adapter_btn.getData().get(i).title.equals(title)) {
                adapter_btn.getData().get(i).hasBadge = hasBadge;
                adapter_btn.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only switches a badge on; false leaves it unchanged.
     */
    private void setBadgeItemBtnView(BtnView view, boolean hasBadge) {
        if (hasBadge) {
            view.setBadge(true);
        }
    }

    /**
     * Applies feature switches: a status 0 entry hides a home view or removes drawer entries by
     * title. Titles matched here must equal those built in setUpNavigationDrawer, whether literal
     * or from string resources, so setUpNavigationDrawer must run first.
     */
    private void setConfig() {
        try {
            for (int i = 0; i < configs.size(); i++) {
                switch (configs.get(i).getType()) {
                    // Type 1 hides tags, 2 teachers and their drawer entry, 7 stories, 8 ads, 11
                    // the shop section and drawer group, 17 the chat row; 15, 16 and 20 remove
                    // single drawer entries.
                    case 1:
                        if (configs.get(i).getStatus() == 0) {
                            rv_tags.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (configs.get(i).getStatus() == 0) {
                            rv_teachers.setVisibility(View.GONE);
                            rl_teachers.setVisibility(View.GONE);
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int l = 0; l < navigation_drawer_items.get(j).getSubItems().size(); l++) {
                                    if (navigation_drawer_items.get(j).getSubItems().get(l).getTitle().equals("لیست مدرسین")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(l);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    // Type 4 removes any of three favourite titles and has no break, so the scan
                    // carries on after a removal.
                    case 4:
                        if (configs.get(i).getStatus() == 0) {

                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int l = 0; l < navigation_drawer_items.get(j).getSubItems().size(); l++) {
                                    if (navigation_drawer_items.get(j).getSubItems().get(l).getTitle().equals("علاقه مندی ها") ||
                                            navigation_drawer_items.get(j).getSubItems().get(l).getTitle().equals("محصولات مورد علاقه") ||
                                            navigation_drawer_items.get(j).getSubItems().get(l).getTitle().equals("مقالات برگزیده")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(l);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        break;
                    case 7:
                        if (configs.get(i).getStatus() == 0) {
                            rv_story.setVisibility(View.GONE);
                        }
                        break;
                    case 8:
                        if (configs.get(i).getStatus() == 0) {
                            rv_Ads.setVisibility(View.GONE);
                        }
                        break;
                    // Type 11 removes a whole drawer group, matched on the group title, and stops
                    // at the first match.
                    case 11:
                        if (configs.get(i).getStatus() == 0) {
                            ll_shop.setVisibility(View.GONE);
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                if (navigation_drawer_items.get(j).getTitle().equals("محصولات فروشگاهی")) {
                                    navigation_drawer_items.remove(j);
                                    adapter_navigation_drawer.notifyDataSetChanged();
                                    break;
                                }
                            }

                        }
                        break;
                    case 12:
                        if (configs.get(i).getStatus()==0){

                        }

                        break;
                    case 13:
                        if (configs.get(i).getStatus()==1) {

                        }
                        break;
                    case 15:
                        if (configs.get(i).getStatus() == 0) {
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int l = 0; l < navigation_drawer_items.get(j).getSubItems().size(); l++) {
                                    if (navigation_drawer_items.get(j).getSubItems().get(l).getTitle().equals("تنظیمات پوش نوتیفیکیشن")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(l);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 16:
                        if (configs.get(i).getStatus() == 0) {
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int l = 0; l < navigation_drawer_items.get(j).getSubItems().size(); l++) {
                                    if (navigation_drawer_items.get(j).getSubItems().get(l).getTitle().equals("آموزش اپلیکیشن")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(l);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 17:
                        if (configs.get(i).getStatus() == 0) {
                            rl_reyChat.setVisibility(View.GONE);
                        }
                        break;
                    case 20:
                        if (configs.get(i).getStatus() == 0) {
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int l = 0; l < navigation_drawer_items.get(j).getSubItems().size(); l++) {
                                    if (navigation_drawer_items.get(j).getSubItems().get(l).getTitle().equals("فایل های نشان شده")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(l);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 22:
                        if (configs.get(i).getStatus() == 1) {

                        }
                        break;

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the offers pager, avatar, both banners and the exam image from the screen size value.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setSize() {
        ViewGroup.LayoutParams lp0 = viewpagerOffer.getLayoutParams();
        // Offer pager height is the screen size value minus 160 dp in pixels. Example: 1080 minus
        // 480 px (160 dp at three pixels per dp) gives 600.
        int hght = Global.getSizeScreen(continst) - Global.converDpToPixel(160, this);
        lp0.height = hght;
        viewpagerOffer.setLayoutParams(lp0);

        ViewGroup.LayoutParams lp1 = iv_user.getLayoutParams();
        // The avatar is square, a quarter of the screen size value on each side: 1080 gives 270 by
        // 270.
        hght = Global.getSizeScreen(continst) / 4;
        lp1.height = hght;
        lp1.width = hght;
        iv_user.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2 = iv_banner_top.getLayoutParams();
        // Banner height is the screen size value minus two _10mdp margins, divided by 3. Example:
        // 1080 with a 28 px margin gives (1080 - 56) / 3 = 341 px; the exam image and footer use
        // the same formula.
        hght = (int) ((Global.getSizeScreen(continst) - (getResources().getDimension(R.dimen._10mdp) * 2)) / 3);
        lp2.height = hght;
        iv_banner_top.setLayoutParams(lp2);

        ViewGroup.LayoutParams lp3 = iv_exam.getLayoutParams();
        hght = (int) ((Global.getSizeScreen(continst) - (getResources().getDimension(R.dimen._10mdp) * 2)) / 3);
        lp3.height = hght;
        iv_exam.setLayoutParams(lp3);

        ViewGroup.LayoutParams lp4 = iv_banner_footer.getLayoutParams();
        hght = (int) ((Global.getSizeScreen(continst) - (getResources().getDimension(R.dimen._10mdp) * 2)) / 3);
        lp4.height = hght;
        iv_banner_footer.setLayoutParams(lp4);
    }

    /**
     * Builds drawer groups 0 to 4 always and group 5 only for logged-in users; each sub-item
     * records its group index as parent position. Group 5 is last, so skipping it for guests keeps
     * positions equal to list indexes.
     */
    private void setUpNavigationDrawer() {
        try {
            if (sharedPreference.isLoggedIn()) {
                tv_name_user.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals(""))
                    Glide.with(continst).load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
            } else {
                tv_name_user.setText("کاربر مهمان");
            }
            navigation_drawer_items = new ArrayList<>();
            // Example: a guest gets groups 0 to 4, five items; a logged-in user also gets the
            // sign-out group with no sub-items.
            for (int i = 0; i < 6; i++) {
                if (sharedPreference.isLoggedIn() || i != 5) {
                    Obj_Navigation_Drawer_Item item = new Obj_Navigation_Drawer_Item();
                    switch (i) {
                        case 0:
                            item.setTitle(getResources().getString(R.string.personal_information));
                            item.setIcone(R.drawable.ic_privet_info);
                            item.setExpand(true);
                            List<Obj_SubItem_NavigationDrawer> subItems = new ArrayList<>();
                            // Group 0 always has two sub-items in this order, login or profile and
                            // then wallet; onResume relies on the wallet sitting at index 1.
                            for (int j = 0; j < 2; j++) {
                                Obj_SubItem_NavigationDrawer subItem = new Obj_SubItem_NavigationDrawer();
                                switch (j) {
                                    case 0:
                                        if (!sharedPreference.isLoggedIn()) {
                                            subItem.setTitle(getResources().getString(R.string.login));

                                        } else {
                                            subItem.setTitle(getResources().getString(R.string.user_profie));
                                        }
                                        break;
                                    case 1:
                                        subItem.setTitle(getResources().getString(R.string.wallet_charge));
                                        if (sharedPreference.isLoggedIn()) {
                                            subItem.setContent("(" + number_aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان " + ")");
                                        }
                                        break;
                                }
                                subItem.setParent_position(i);
                                subItems.add(subItem);
                            }
                            item.setSubItems(subItems);
                            break;
                        case 1:
                            item.setTitle(getResources().getString(R.string.trains));
                            item.setIcone(R.drawable.ic_open_book_dark_gray_14dp);
                            item.setExpand(true);
                            List<Obj_SubItem_NavigationDrawer> subItems2 = new ArrayList<>();
                            Obj_SubItem_NavigationDrawer subItem1 = new Obj_SubItem_NavigationDrawer();
                            subItem1.setTitle("دسته‌بندی ها");
                            subItem1.setParent_position(i);
                            subItems2.add(subItem1);
                            // Teachers appear when feature-config type 2 has status 1, favourites
                            // with type 4, and the two blog entries with type 23.
                            if (configs.get(Global.getPositionTypeConfig(configs, 2)).getStatus() == 1) {
                                Obj_SubItem_NavigationDrawer subItem6 = new Obj_SubItem_NavigationDrawer();
                                subItem6.setTitle("مدرسین");
                                subItem6.setParent_position(i);
                                subItems2.add(subItem6);
                            }
                            Obj_SubItem_NavigationDrawer subItem2 = new Obj_SubItem_NavigationDrawer();
                            subItem2.setTitle(getResources().getString(R.string.my_train));
                            subItem2.setParent_position(i);
                            subItems2.add(subItem2);
                            if (configs.get(Global.getPositionTypeConfig(configs, 4)).getStatus() == 1) {
                                Obj_SubItem_NavigationDrawer subItem5 = new Obj_SubItem_NavigationDrawer();
                                subItem5.setTitle(getResources().getString(R.string.Favorite));
                                subItem5.setParent_position(i);
                                subItems2.add(subItem5);

                            }

                            if (configs.get(Global.getPositionTypeConfig(configs, 23)).getStatus() == 1) {
                                Obj_SubItem_NavigationDrawer subItem9 = new Obj_SubItem_NavigationDrawer();
                                subItem9.setTitle("مقالات");
                                subItem9.setParent_position(i);
                                subItems2.add(subItem9);
                                Obj_SubItem_NavigationDrawer subItem14 = new Obj_SubItem_NavigationDrawer();
                                subItem14.setTitle(getResources().getString(R.string.favorites_blogs));
                                subItem14.setParent_position(i);
                                subItems2.add(subItem14);
                            }


                            item.setSubItems(subItems2);
                            break;
                        case 2:
                            item.setTitle(getResources().getString(R.string.shop_product));
                            item.setIcone(R.drawable.ic_shopping_cart_gray_14dp);
                            item.setExpand(true);
                            List<Obj_SubItem_NavigationDrawer> subItems3 = new ArrayList<>();
                            for (int k = 0; k < 3; k++) {
                                Obj_SubItem_NavigationDrawer subItems7 = new Obj_SubItem_NavigationDrawer();
                                if (k == 0) {
                                    subItems7.setTitle(getResources().getString(R.string.Favoriteproduct));
                                } else if (k == 1) {
                                    subItems7.setTitle(getResources().getString(R.string.orderlists));
                                } else
                                    subItems7.setTitle(getResources().getString(R.string.orderlistconsist));
                                subItems7.setParent_position(i);
                                subItems3.add(subItems7);
                            }
                            item.setSubItems(subItems3);
                            break;
                        case 3:
                            item.setTitle(getResources().getString(R.string.setting_and_files));
                            item.setIcone(R.drawable.ic_settings_gears_gray_14dp);
                            item.setExpand(true);
                            List<Obj_SubItem_NavigationDrawer> subItems4 = new ArrayList<>();
                            for (int l = 0; l < 4; l++) {
                                Obj_SubItem_NavigationDrawer subItems8 = new Obj_SubItem_NavigationDrawer();
                                if (l == 0) {
                                    subItems8.setTitle(getResources().getString(R.string.list_fav_file));

                                } else if (l == 1) {
                                    subItems8.setTitle(getResources().getString(R.string.my_download));
                                } else if (l == 2) {
                                    subItems8.setTitle(getResources().getString(R.string.push_notification_setting));
                                } else
                                    subItems8.setTitle(getResources().getString(R.string.setting));
                                subItems8.setParent_position(i);
                                subItems4.add(subItems8);
                            }
                            item.setSubItems(subItems4);
                            break;
                        case 4:
                            item.setTitle(getResources().getString(R.string.conecting_ways));
                            item.setIcone(R.drawable.ic_phone_book_gray_14dp);
                            item.setExpand(true);
                            List<Obj_SubItem_NavigationDrawer> subItems5 = new ArrayList<>();
                            // The contact group has three entries, plus the rules entry when
                            // getRulesUrl returns non-zero.
                            int size = sharedPreference.getRulesUrl() == 0 ? 3 : 4;
                            for (int m = 0; m < size; m++) {
                                Obj_SubItem_NavigationDrawer subItems9 = new Obj_SubItem_NavigationDrawer();
                                if (m == 0) {
                                    subItems9.setTitle(getResources().getString(R.string.pm_inbox));
                                } else if (m == 1) {
                                    subItems9.setTitle(getResources().getString(R.string.education_app));
                                } else if (m == 2) {
                                    subItems9.setTitle(getResources().getString(R.string.about_us));
                                } else
                                    subItems9.setTitle(getResources().getString(R.string.rules));
                                subItems9.setParent_position(i);
                                subItems5.add(subItems9);
                            }
                            item.setSubItems(subItems5);
                            break;
                        case 5:
                            if (sharedPreference.isLoggedIn()) {
                                item.setTitle(getResources().getString(R.string.sign_out));
                                item.setIcone(R.drawable.ic_logout_gray_14dp);
                                item.setExpand(true);
                                List<Obj_SubItem_NavigationDrawer> subItems6 = new ArrayList<>();
                                item.setSubItems(subItems6);
                            }
                            break;
                    }
                    navigation_drawer_items.add(item);
                }
            }

            // Drawer groups are listed vertically in a single column, and this activity receives
            // taps through OnclickListener.
            Global.RtlGridLayoutManager gridLayoutManager = new Global.RtlGridLayoutManager(continst, 1, LinearLayoutManager.VERTICAL, false);
            rv_navigation_drawer.setLayoutManager(gridLayoutManager);
            adapter_navigation_drawer = new Adapter_Navigation_Drawer(continst);
            adapter_navigation_drawer.setData(navigation_drawer_items);
            adapter_navigation_drawer.setListener(this);
            rv_navigation_drawer.setAdapter(adapter_navigation_drawer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a tapped drawer title to its screen; most entries need login and show the login
     * prompt instead. Unknown titles and the case with a bare return open nothing, and the
     * sign-out title opens a confirm dialog.
     */
    @Override
    public void OnclickListener(String title) {
        try {
            Intent intent;
            switch (title) {
                case "دوره های من": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_MyTrains.class);
                    break;
                }

                case "فایل های نشان شده": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_FavFile_Train.class);
                    break;
                }
                case "تنظیمات پوش نوتیفیکیشن": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_Setting_Push.class);
                    break;
                }
                case "تنظیمات": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_Setting.class);
                    break;
                }
                // The entry routed to Act_WebView with link "rules" needs no login.
                case "قوانین": {
                    intent = new Intent(continst, Act_WebView.class);
                    intent.putExtra("link", "rules");
                    break;
                }
                case "پیشنهاد ویژه": {
                    return;
                }
                case "دانلودهای من": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_Offline_Train.class);
                    break;
                }

                case "شارژ کیف پول": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_WalletCharge.class);
                    break;
                }

                case "محصولات مورد علاقه": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_FavProduct.class);
                    break;
                }
                case "پروفایل کاربری": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = initIntentProfile();
                    break;
                }
                case "ثبت نام/ ورود": {
                    intent = new Intent(this, Act_Login.class);
                    break;
                }
                case "علاقه مندی ها": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_User_Favorite.class);
                    break;
                }
                case "دسته‌بندی ها": {
                    intent = new Intent(continst, Act_Category.class);
                    break;
                }
                case "مقالات برگزیده": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_FavBlog.class);
                    break;
                }

                case "مدرسین": {
                    intent = new Intent(continst, Act_MoreTeacher.class);
                    break;
                }
                case "مقالات": {
                    intent = new Intent(continst, Act_List_All_blog.class);
                    break;
                }
                case "سبد خرید": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_List_Buy_Packet.class);
                    break;
                }
                case "پیگیری سفارشات": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_OrderList.class);
                    break;
                }
                case "صندوق پیام": {
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                        return;
                    }
                    intent = new Intent(continst, Act_Message.class);
                    break;
                }
                case "تماس با ما": {
                    intent = new Intent(continst, Act_contact.class);
                    break;
                }
                case "آموزش اپلیکیشن": {
                    intent = new Intent(continst, Act_Learning_App.class);
                    break;
                }
                // Opens the sign-out confirmation and returns, since no screen is started.
                case "خروج از حساب کاربری": {
                    showdialog();
                    return;
                }
                default:
                    return;
            }
            // Reached only through a break, so intent is always assigned here.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Yes dismisses and sends Logout, whose success and failure callbacks both clear the session;
     * no only dismisses.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    /**
     * The blocked-account dialog cannot be cancelled; its button sends Logout, then finishes this
     * screen with a scale animation.
     */
    private void showdialogSingle() {

        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
                finish();
                overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, 2);
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("خٌب");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    /**
     * Login prompt: the confirm button opens Act_Login, the other only dismisses.
     */
    private void showdialogin() {

        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Intent intent = new Intent(continst, Act_Login.class);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc \u062f\u0647\u0645");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Scans running services for a class name match; on newer Android versions getRunningServices
     * lists only the caller's own services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the drawer and reports the selection handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    /**
     * First uuid match returns true; an empty list gives false.
     */
    public boolean contains(List<Obj_Story> list, String uuid) {
        for (Obj_Story story : list) {
            if (story.getUuid().equals(uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes contents depth-first, then the path itself, and returns whether that last delete
     * succeeded; a path that does not exist skips the loop and returns false.
     */
    public boolean deleteDirectory(File path) {
        try {
            if (path.exists()) {
                File[] files = path.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (path.delete());
    }

    /**
     * Each call does one step: request read access, else request write access, else delete three
     * directories. With both permissions missing, the deletion waits for a later call.
     */
    private void Permission() {
        try {
            if (!checkPermissionReadEx()) {
                requestPermissionReadEx();
            } else if (!checkPermissionWriteEx()) {
                requestPermissionWriteEx();
            } else {
                deleteDirectory(new File(Global.GET_DIRECTORY_FILE_DELETE));
                deleteDirectory(new File(Global.GET_DIRECTORY_FILE_VIDEO));
                deleteDirectory(new File(Global.GET_DIRECTORY_FILE_CHANNEL));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a deep-link type to a screen, passing value_link under the key that screen reads; types
     * with no case leave intent null and nothing opens.
     */
    private void link_intent(String type_link, String value_link, String isPayed) {
        try {
            Intent intent = null;
            // Reloads the static config list before entry 11 picks between the two training
            // screens.
            configs = Splash.GetConfigs(continst);
            switch (type_link) {
                case "category":
                    intent = new Intent(continst, Act_Category_Single.class);
                    intent.putExtra("product_uuid", value_link);
                    break;
                case "shopproduct":
                    intent = new Intent(continst, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", value_link);
                    break;
                case "order":
                    intent = new Intent(continst, Act_OrderList.class);
                    intent.putExtra("product_uuid", value_link);
                    break;
                case "course":
                    intent = new Intent(continst, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", value_link);
                    break;
                case "training":

                    // Entry 11 with type 12 and status 1 selects the percent-based training
                    // screen; anything else the plain one.
                    intent = new Intent(continst, configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1 ?
                            Act_Training_Single_Percent.class :
                            Act_Training_Single.class);
                    intent.putExtra("product_uuid", value_link);
                    break;
                case "message":
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(continst, Act_Message.class);
                    } else
                        intent = new Intent(continst, Act_Login.class);
                    break;
                case "singlechannel":
                    intent = new Intent(continst, Act_ChannelSingle.class);
                    intent.putExtra("uuid", value_link);
                    break;
                case "discuss":
                    intent = new Intent(continst, Act_DiscussSingle.class);
                    intent.putExtra("message_uuid", value_link);
                    break;
                case "forum":
                    intent = new Intent(continst, Act_ForumSingle.class);
                    intent.putExtra("message_uuid", value_link);
                    break;
                case "commentshopproduct":
                    intent = new Intent(continst, Act_CommentProduct.class);
                    intent.putExtra("product_uuid", value_link);
                    break;
                case "commentchannelpost":
                    intent = new Intent(continst, Act_ChannelComment.class);
                    intent.putExtra("messageTitle_uuid", value_link);
                    break;
                // Comment links open the same training screens with type_load set to 1.
                case "comment": {
                    if (configs.get(11).getType() == 12 && configs.get(11).getStatus() == 1) {
                        intent = new Intent(continst, Act_Training_Single_Percent.class);
                        intent.putExtra("product_uuid", value_link);

                    } else {
                        intent = new Intent(continst, Act_Training_Single.class);
                        intent.putExtra("product_uuid", value_link);

                    }
                    intent.putExtra("type_load", 1);
                    break;
                }


            }

            // A null type_link makes the string switch throw, which the catch prints, so nothing
            // opens in that case either.
            if (intent != null) {
                startActivity(intent);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When the model already starts with the manufacturer name only the model is used. Example:
     * maker "abc" and model "abc X1" give "Abc X1"; maker "abc" and model "Z2" give "Abc Z2".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character; null or empty input gives "", and a string that
     * already starts upper-case is returned as is.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    /**
     * Removes only the first occurrence of the name; a name not present leaves the list unchanged.
     */
    private void removeItemOfReq(String methodName) {
        try {
            for (int i = 0; i < requested.size(); i++) {
                if (requested.get(i).equals(methodName)) {
                    Log.e("remove -> ", requested.get(i));
                    requested.remove(i);
                    Log.e("size after remove -> ", String.valueOf(requested.size()));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Example: with totalItems 4, when the fourth callback arrives with one name left both bars
     * are cleared; with two names left the loading bar goes and the retry bar shows.
     */
    public void changeCounter() {
        counter++;
        Log.e("counter => ", String.valueOf(counter));
        Log.e("req size => ", String.valueOf(requested.size()));
        Log.e("total items =>", String.valueOf(totalItems));
        // The home screen counts as settled only once as many callbacks have arrived as there were
        // requests at startup, or pending at the last retry. Success and failure callbacks both add one to the counter. The
        // retry bar shows when two or more requests remain. With one or none left, both bars are
        // cleared.
        if (counter == totalItems) {
            for (int k = 0; k < requested.size(); k++)
                Log.e("methods => ", requested.get(k));
            if (requested.size() <= 1) {
                removeLoading();
                removeRetry();
            } else {
                removeLoading();
                showRetry();
            }

        }
    }

    /**
     * Three outcomes: names pending and all callbacks in shows retry; names pending with callbacks
     * still due shows loading and hides retry; nothing pending hides both bars.
     */
    public void allItemsDone() {
        if (requested.size() != 0) {
            if (counter == totalItems) {
                removeLoading();
                showRetry();
                return;
            } else
                showLoading();
        } else {
            removeLoading();
        }
        removeRetry();
    }

    /**
     * For a blocked account: handles storage permission or deletes the local file directories,
     * wipes five local tables, then shows the blocked dialog.
     */
    @Override
    public void blockUser() {
        try {
            Permission();
            dbAdapter.open();
            dbAdapter.DELETE_ALL_DATA_TABLE("files");
            dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            dbAdapter.DELETE_ALL_DATA_TABLE("channel");
            dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
            dbAdapter.close();
            showdialogSingle();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same wipe for a removed device, then logout; the toast sits outside the try, so it shows
     * even when the wipe throws.
     */
    @Override
    public void blockDevice() {
        try {
            Permission();
            dbAdapter.open();
            dbAdapter.DELETE_ALL_DATA_TABLE("files");
            dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            dbAdapter.DELETE_ALL_DATA_TABLE("channel");
            dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
            dbAdapter.close();
            SetLogOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(continst, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
    }


    /**
     * Sends the logout request; both its success and failure callbacks clear the session and
     * restart Splash.
     */
    @Override
    public void SetLogOut() {
        mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
    }


    /**
     * Server time from the home response, passed to the story adapter with the story lists.
     */
    public long currentTime = 0L;

    /**
     * Returns the last instance assigned in onCreate, or null before any has been created.
     */
    public static Act_Main getInstance() {
        return main;
    }

    /**
     * Request codes matched in onRequestPermissionsResult.
     */
    public final int PERMISSION_READ_REQUEST_CODE = 3;
    public final int PERMISSION_WRITE_REQUEST_CODE = 1;


    /**
     * link_app starts null and update_msg empty until initi and Responce fill them.
     */
    public String link_app, update_msg = "";
    public int channelNewItemCount;
    public int counter = 0;

    /**
     * Same value as PERMISSION_WRITE_REQUEST_CODE, so combined-request results land in the write
     * branch.
     */
    public int allPermissionsRequestCode = 1;
    /**
     * Release string of the running Android version, sent with getDataHome.
     */
    public String device_version = Build.VERSION.RELEASE;
    public String version_app;

    /**
     * Requests write, read and wake-lock permissions together, but only when at least one is not
     * yet granted.
     */
    private void getAllPermissions() {
        try {
            final String[] allPermissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK};
            if (!hasPermissions(continst, allPermissions)) {
                ActivityCompat.requestPermissions(this, allPermissions, allPermissionsRequestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false at the first permission not granted; a null context, a null array or an empty
     * array gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The field initializer runs when the activity is constructed, before onCreate appends to it;
     * each new instance starts with an empty array.
     */
    public JSONArray jsonArray_update = new JSONArray();


}
