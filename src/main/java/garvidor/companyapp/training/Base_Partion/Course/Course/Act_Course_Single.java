/*
 * Loads one course from the server and builds its screen around that answer. onCreate binds the
 * views and calls getCourse, which passes the answer to setCourse. setCourse stores the course,
 * reads download states from the database, wraps the preview in a one-item Adapter_List_File_New,
 * and sets up the header panels, the slides and the tab pager. After that, header buttons act
 * through that adapter or through playInHeader, and lesson rows call back into Payment,
 * set_clicked_fav and reqFreeFile. course, fileFragments and player are shared by all of these,
 * and nothing but getCourse works until course has been set.
 */
package garvidor.companyapp.training.Base_Partion.Course.Course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import me.relex.circleindicator.CircleIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_Course_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.NonSwipeableViewPager;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.training.utils.EncryptedFileDataSourceFactory;

/**
 * The course screen whose views and click handlers Act_Course_Single_ViewBinding binds. The course
 * screen the app opens, Act_Course_Single_New, extends it, so ButterKnife finds this binding for it.
 *
 * It loads the course of the product_uuid extra and shows: in the header the course's preview file
 * (video, voice or PDF, with its download / play / online buttons; a video plays in the header's
 * media frame) and the course's slides; below, the tabs: the description and the lesson files of
 * each type, each in a Frg_Type_File. It is the lesson adapters' host: it opens the course's
 * payment, turns bookmarks on and off and asks the server for free files. On resume it reads the
 * files' download states again, so a file downloaded meanwhile shows as downloaded.
 */
public class Act_Course_Single extends AppCompatActivity implements Adapter_List_File_New.OnclickListener,
        Adapter_List_File_New.IFreeFileService {

    /** The pages of the tab pager, in this order; the file pages show these file types. */
    public static final int PAGE_DESCRIPTION = 0;
    /**
     * Indexed by page number. Page 0 holds -1, which matches no file type, so it is the
     * description. Pages 1 to 5 show video (1), voice (2), pdf (3), slide (4) and image (0). The
     * tab arrays in setCourse and selectTab list their views in this same order.
     */
    public static final int[] PAGE_FILE_TYPES = {-1, 1, 2, 3, 4, 0};

    /**
     * All of these fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.view_description)
    public View view_description;
    @BindView(R.id.tv_description)
    public TextView tv_description;
    @BindView(R.id.rl_favfile)
    public RelativeLayout rl_favfile;
    @BindView(R.id.view_video)
    public View view_video;
    @BindView(R.id.tv_video)
    public TextView tv_video;
    @BindView(R.id.view_voice)
    public View view_voice;
    @BindView(R.id.tv_voice)
    public TextView tv_voice;
    @BindView(R.id.view_Pdf)
    public View view_Pdf;
    @BindView(R.id.view_Image)
    public View view_Image;
    @BindView(R.id.view_slider)
    public View view_slider;
    @BindView(R.id.tv_Pdf)
    public TextView tv_Pdf;
    @BindView(R.id.tv_slider)
    public TextView tv_slider;
    @BindView(R.id.tv_Image)
    public TextView tv_Image;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;
    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.viewpager)
    public NonSwipeableViewPager pager;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.rl_Main)
    public RelativeLayout rl_Main;
    @BindView(R.id.rlVideo)
    public RelativeLayout rlVideo;
    @BindView(R.id.rl_downloaded)
    public LinearLayout ll_downloaded;
    @BindView(R.id.ll_not_download)
    public LinearLayout ll_not_download;
    @BindView(R.id.rlVoice)
    public RelativeLayout rlVoice;
    @BindView(R.id.rl_downloaded_voice)
    public RelativeLayout rl_downloaded_voice;
    @BindView(R.id.ll_not_download_voice)
    public LinearLayout ll_not_download_voice;
    @BindView(R.id.rlPdf)
    public RelativeLayout rlPdf;
    @BindView(R.id.rl_downloaded_pdf)
    public RelativeLayout rl_downloaded_pdf;
    @BindView(R.id.ll_not_download_pdf)
    public LinearLayout ll_not_download_pdf;
    @BindView(R.id.tv_download)
    public CustomTextView tv_download;
    @BindView(R.id.tv_download_pdf)
    public CustomTextView tv_download_pdf;
    @BindView(R.id.tv_download_voice)
    public CustomTextView tv_download_voice;
    @BindView(R.id.iv_shadowpdf)
    public ImageView iv_shadowpdf;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    @BindView(R.id.iv_cover_Pdf)
    public ImageView iv_cover_Pdf;
    @BindView(R.id.iv_cover_voice)
    public ImageView iv_cover_voice;
    @BindView(R.id.rl_image_color)
    public RelativeLayout rl_image_color;
    @BindView(R.id.rl_slider_color)
    public RelativeLayout rl_slider_color;
    @BindView(R.id.rl_pdf_color)
    public RelativeLayout rl_pdf_color;
    @BindView(R.id.rl_voice_color)
    public RelativeLayout rl_voice_color;
    @BindView(R.id.rl_video_color)
    public RelativeLayout rl_video_color;
    @BindView(R.id.rl_dec)
    public RelativeLayout rl_dec_color;
    @BindView(R.id.iv_screen_rotate)
    public ImageView iv_screen_rotate;
    @BindView(R.id.rl_favfile_fullScreen)
    public RelativeLayout rl_favfile_fullScreen;
    @BindView(R.id.main_media_frame)
    public FrameLayout main_media_frame;
    @BindView(R.id.rl_online_play)
    public RelativeLayout rl_online_play;
    @BindView(R.id.rl_online_play_dl)
    public RelativeLayout rl_online_play_dl;
    @BindView(R.id.rl_Pdf)
    public RelativeLayout rl_Pdf;
    @BindView(R.id.rl_image)
    public RelativeLayout rl_image;
    @BindView(R.id.rl_slider)
    public RelativeLayout rl_slider;
    @BindView(R.id.rl_video)
    public RelativeLayout rl_video;
    @BindView(R.id.rl_voice)
    public RelativeLayout rl_voice;

    /**
     * getCourse, which runs at the end of onCreate, uses this, so it must be set by then.
     */
    @Inject
    public RetrofitApiInterface api;
    public ClsSharedPreference sharedPreference;
    public DbAdapter dbAdapter;
    /**
     * Holds every server call. onDestroy disposes it, so no answer arriving later can touch the
     * views.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    public String product_uuid;
    /**
     * Null until the first successful load. onResume checks it, and files, readStatus and every
     * handler depend on it.
     */
    public Ser_Course_Single course;
    public boolean Active_price;
    public boolean Active_favFile;
    /** The header's preview file, in an adapter of its own, which queues, plays and opens it. */
    public Adapter_List_File_New adapter_preview;
    /**
     * Gets each file fragment the pager creates. onResume and setLoading walk it to refresh the
     * lesson lists.
     */
    public List<Frg_Type_File> fileFragments = new ArrayList<>();
    public BottomSheetDialog mBottomSheetDialog;
    /** The header's player, while the preview video plays in main_media_frame. */
    public SimpleExoPlayer player;
    /**
     * The decrypted link of the video in the header, passed to Dialog_FavFile when the user
     * bookmarks it.
     */
    public String playingLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_course_single);
        // Must come right after setContentView and before any bound field is used.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        getCourse();
    }

    public void getCourse() {
        // Shows the loading panel and hides both error panels; the retry buttons call this again.
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // The request runs on the io thread, and its result is handled on the main thread because
        // both callbacks change views.
        disposable.add(api.Get_Course_Single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, Global.DIVICE_OS, 6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    rlLoading.setVisibility(View.GONE);
                    // Any non-200 answer shows the retry panel. A thrown error, for example when
                    // there is no network, shows the no-wifi panel instead.
                    if (response.code() == 200)
                        setCourse(response.body());
                    else
                        rlRetry.setVisibility(View.VISIBLE);
                }, throwable -> {
                    rlLoading.setVisibility(View.GONE);
                    rlNoWifi.setVisibility(View.VISIBLE);
                }));
    }

    public void setCourse(Ser_Course_Single body) {
        course = body;
        // The server sends 1 when prices are to be shown; any other value turns them off.
        Active_price = body.getActive_price() == 1;
        Active_favFile = sharedPreference.isLoggedIn();
        // Runs before the preview adapter is built and before showPreviewState, so the header's
        // buttons start from the stored download state.
        readStatus();
        toolbar_layout.setTitle(body.getCourse().get_title());

        adapter_preview = new Adapter_List_File_New(this, Active_price, Active_favFile, this);
        adapter_preview.setListener(this);
        // singletonList cannot be changed, so it is copied into an ArrayList and the adapter gets
        // a list it can modify.
        adapter_preview.setData(new ArrayList<>(Collections.singletonList(body.getPreview())),
                sharedPreference.get_api_token(), body.getTrain(), body.getCourse());
        // Only one header panel shows. For example, type 2 shows the voice panel, and type 4
        // (slide) shares the pdf panel with type 3. Type 0 (image) shows none of them.
        int type = body.getPreview().getFile().getType();
        rlVideo.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        rlVoice.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        rlPdf.setVisibility(type == 3 || type == 4 ? View.VISIBLE : View.GONE);
        // The preview's image path is appended to the stored file address, and the result is
        // loaded into all three covers.
        String cover = sharedPreference.get_file_url() + body.getPreview().getImagePath();
        for (ImageView imageView : new ImageView[]{iv_cover, iv_cover_voice, iv_cover_Pdf})
            Glide.with(this).load(cover).placeholder(R.drawable.ic_placholder).into(imageView);
        showPreviewState();

        // With no slides the slider block keeps its layout visibility and no adapter is set.
        if (body.getSliders().size() > 0) {
            rlLp_slider.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(new ImageSlideAdapter_round(this, body.getSliders(), ""));
            indicator.setViewPager(mViewPager);
        }

        // Each entry matches the page of the same index. The loop starts at 1, so the description
        // tab is never hidden. A course with no voice files, for example, has files(2) empty and
        // rl_voice GONE, although the pager still has all six pages.
        View[] tabs = {rl_dec_color, rl_video, rl_voice, rl_Pdf, rl_slider, rl_image};
        for (int page = 1; page < PAGE_FILE_TYPES.length; page++)
            tabs[page].setVisibility(files(PAGE_FILE_TYPES[page]).isEmpty() ? View.GONE : View.VISIBLE);
        // Cleared before the new pager adapter is set, so refreshes do not reach fragments from an
        // earlier setCourse.
        fileFragments.clear();
        // Allowing as many offscreen pages as there are pages keeps every page created and alive,
        // so every file fragment ends up in fileFragments and gets refreshed.
        pager.setOffscreenPageLimit(PAGE_FILE_TYPES.length);
        // With this behavior only the visible page's fragment reaches the resumed state.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == PAGE_DESCRIPTION)
                    return new Frg_Description();
                // Each file page gets its file type from PAGE_FILE_TYPES, and the fragment is kept
                // so it can be refreshed later.
                Frg_Type_File fragment = Frg_Type_File.newInstance(PAGE_FILE_TYPES[position]);
                fileFragments.add(fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return PAGE_FILE_TYPES.length;
            }
        });
        selectTab(PAGE_DESCRIPTION);
    }

    /** The course's lesson files of one type (0 image, 1 video, 2 voice, 3 pdf, 4 slide). */
    public List<Obj_Data> files(int type) {
        // Keeps the server's order. Calling this before setCourse has stored course throws,
        // because course is still null.
        List<Obj_Data> list = new ArrayList<>();
        for (Obj_Data data : course.getFiles())
            if (data.getFile().getType() == type)
                list.add(data);
        return list;
    }

    /** Takes each file's download state (queued, paused, downloaded...) from the download table. */
    public void readStatus() {
        // Works on a copy, so adding the preview here does not change the course's own file list.
        List<Obj_Data> all = new ArrayList<>(course.getFiles());
        all.add(course.getPreview());
        // The database is opened once for the whole loop and closed right after it.
        dbAdapter.open();
        for (Obj_Data data : all) {
            Obj_File row = dbAdapter.SELECT_ITEM_DOWNLOAD(data.getUuid());
            // A file with no stored row counts as -1, not downloaded.
            data.setStatus(row == null ? -1 : row.getStatus());
        }
        dbAdapter.close();
    }

    /** The preview's header buttons: play when it is on the device, else download; online for a video. */
    public void showPreviewState() {
        // The adapter's view type for its one row tells whether the preview is on the device.
        boolean downloaded = adapter_preview.getItemViewType(0) == adapter_preview.VIEWTYPE_DOWNLOADED;
        // True from the first playInHeader call, even when the player is paused.
        boolean playing = player != null;
        ll_downloaded.setVisibility(downloaded ? View.VISIBLE : View.GONE);
        ll_not_download.setVisibility(downloaded ? View.GONE : View.VISIBLE);
        rl_downloaded_voice.setVisibility(downloaded ? View.VISIBLE : View.GONE);
        ll_not_download_voice.setVisibility(downloaded ? View.GONE : View.VISIBLE);
        rl_downloaded_pdf.setVisibility(downloaded ? View.VISIBLE : View.GONE);
        ll_not_download_pdf.setVisibility(downloaded ? View.GONE : View.VISIBLE);
        // Reads index 23 of the adapter's configs, so that list must hold at least 24 entries, or
        // get throws. Only type 24 with status 0 hides both online buttons.
        int online = adapter_preview.configs.get(23).getType() == 24 && adapter_preview.configs.get(23).getStatus() == 0 ? View.GONE : View.VISIBLE;
        rl_online_play.setVisibility(online);
        rl_online_play_dl.setVisibility(online);
        main_media_frame.setVisibility(playing ? View.VISIBLE : View.GONE);
        iv_cover.setVisibility(playing ? View.GONE : View.VISIBLE);
        // Reads index 19 in the same way: only type 20 with status 0 hides the bookmark buttons.
        boolean favFile = !(adapter_preview.configs.get(19).getType() == 20 && adapter_preview.configs.get(19).getStatus() == 0);
        boolean landscape = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        // While a video plays, exactly one bookmark button shows when allowed: the full-screen one
        // in landscape, the normal one otherwise.
        rl_favfile.setVisibility(playing && favFile && !landscape ? View.VISIBLE : View.GONE);
        rl_favfile_fullScreen.setVisibility(playing && favFile && landscape ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first load there is nothing to refresh. After it, states are read again,
        // every created file list is redrawn and the header buttons are recomputed.
        if (course != null) {
            readStatus();
            for (Frg_Type_File fragment : fileFragments)
                if (fragment.adapter != null)
                    fragment.adapter.notifyDataSetChanged();
            showPreviewState();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only pauses. onResume does not set playback going again.
        if (player != null)
            player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops any pending server answers. The header player is released here as well.
        disposable.dispose();
        if (player != null)
            player.release();
    }

    public void selectTab(int page) {
        // The page index also selects which tab gets the blue line and text; the others get a
        // clear line and gray text.
        pager.setCurrentItem(page);
        View[] lines = {view_description, view_video, view_voice, view_Pdf, view_slider, view_Image};
        TextView[] titles = {tv_description, tv_video, tv_voice, tv_Pdf, tv_slider, tv_Image};
        for (int i = 0; i < lines.length; i++) {
            lines[i].setBackgroundColor(getResources().getColor(i == page ? R.color.blue_34bedb : android.R.color.transparent));
            titles[i].setTextColor(getResources().getColor(i == page ? R.color.blue_34bedb : R.color.gray_a6a6a6));
        }
    }

    /** Plays the preview video in the header: the downloaded file (decrypted as it is read) or its stream. */
    public void playInHeader(MediaSource mediaSource, String link) {
        // Releases any earlier player, so at most one header player exists at a time.
        if (player != null)
            player.release();
        player = new SimpleExoPlayer.Builder(this).build();
        playingLink = link;
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        // Called after player is set, so the header shows the media frame and the bookmark button.
        showPreviewState();
    }

    /** The course's payment: from the wallet (Dialog_Codeoffe_wallet) or online (Dialog_Codeoff). */
    @Override
    public void Payment(boolean isOpen) {
        // Shows a sheet with two choices; each choice closes the sheet and opens its own payment
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.bottomsheetpayment, null);
        view.findViewById(R.id.tv_pay_bag).setOnClickListener(v -> startActivity(paymentIntent(Dialog_Codeoffe_wallet.class)));
        view.findViewById(R.id.tv_pay_online).setOnClickListener(v -> startActivity(paymentIntent(Dialog_Codeoff.class)));
        mBottomSheetDialog = new BottomSheetDialog(this, 0);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
    }

    private Intent paymentIntent(Class<?> dialog) {
        // The sheet is closed before the intent is built; both uuid extras carry the course's
        // uuid.
        mBottomSheetDialog.dismiss();
        return new Intent(this, dialog)
                .putExtra("uuid_value", course.getCourse().get_uuid())
                .putExtra("product_uuid", course.getCourse().get_uuid())
                .putExtra("price", course.getCourse().getPrice())
                .putExtra("type_param", "course");
    }

    @Override
    public void set_clicked_fav(int position, List<Obj_Data> list_data, ImageView imageView, AVLoadingIndicatorView pbFav) {
        // The heart icon is hidden behind a spinner until the server answers, and both the success
        // path and the error path put it back.
        imageView.setVisibility(View.INVISIBLE);
        pbFav.setVisibility(View.VISIBLE);
        disposable.add(api.Bookmark_File(sharedPreference.get_api_token(), sharedPreference.get_uuid(), list_data.get(position).getUuid(), 6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    imageView.setVisibility(View.VISIBLE);
                    pbFav.setVisibility(View.GONE);
                    // Only status 1 counts as a success. The server's bookmark value is then
                    // stored on the row's data, and 1 shows the red heart while any other value
                    // shows the gray one.
                    if (response.code() == 200 && response.body().getStatus() == 1) {
                        list_data.get(position).setBookmark(response.body().getBookmark());
                        imageView.setImageResource(response.body().getBookmark() == 1 ? R.drawable.ic_fav_red_24dp : R.drawable.ic_fav_gray_24dp);
                    } else
                        Toast.makeText(this, "خطا در ثبت نشان", Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    imageView.setVisibility(View.VISIBLE);
                    pbFav.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.check_net, Toast.LENGTH_SHORT).show();
                }));
    }

    /**
     * Tells the server that the user takes a free file; the row shows its waiting spinner until the
     * answer. The adapter starts the download or the player itself.
     */
    @Override
    public void reqFreeFile(String id, String token, int postion, Adapter_List_File_New.ViewHolderPayedOrFree holder,
                            Adapter_List_File_New.TYPE_FREE_FILE type_free_file, int isVideoOnline) {
        // Looks for the file among the course's lessons and its preview; if the same uuid appears
        // twice, the last match is used. id must belong to this course, or file stays null.
        List<Obj_Data> all = new ArrayList<>(course.getFiles());
        all.add(course.getPreview());
        Obj_Data data = null;
        for (Obj_Data item : all)
            if (item.getUuid().equals(id))
                data = item;
        final Obj_Data file = data;
        boolean download = type_free_file == Adapter_List_File_New.TYPE_FREE_FILE.DOWNLOAD;
        setLoading(file, download, true);
        // Tells the server "download" or "online" to match the kind of request.
        disposable.add(api.Req_Free_File(sharedPreference.get_api_token(), sharedPreference.get_uuid(), id, download ? "download" : "online", 6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> setLoading(file, download, false), throwable -> setLoading(file, download, false)));
    }

    /**
     * Each file keeps separate loading flags for download and online, so the two spinners are
     * independent.
     */
    private void setLoading(Obj_Data file, boolean download, boolean loading) {
        if (download)
            file.setLoadingDownload(loading);
        else
            file.setLoadingOnline(loading);
        // Redraws every created lesson list so the spinner of the changed row appears or goes
        // away.
        for (Frg_Type_File fragment : fileFragments)
            if (fragment.adapter != null)
                fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.tv_description)
    public void tv_description(View view) {
        selectTab(PAGE_DESCRIPTION);
    }

    /**
     * Pages 1 to 5 follow PAGE_FILE_TYPES: video, voice, pdf, slide, image.
     */
    @OnClick(R.id.tv_video)
    public void tv_video(View view) {
        selectTab(1);
    }

    @OnClick(R.id.tv_voice)
    public void tv_voice(View view) {
        selectTab(2);
    }

    @OnClick(R.id.tv_Pdf)
    public void tv_Pdf(View view) {
        selectTab(3);
    }

    @OnClick(R.id.tv_slider)
    public void tv_slider(View view) {
        selectTab(4);
    }

    @OnClick(R.id.tv_Image)
    public void tv_Image(View view) {
        selectTab(5);
    }

    /**
     * The header's download / play buttons of the preview file: a guest gets the login dialog; a
     * downloaded video plays in the header; anything else goes as a tap on its row does (play or
     * open it when it is on the device, else queue it for download, or offer to buy it).
     */
    @OnClick({R.id.tv_download, R.id.tv_download_pdf, R.id.tv_download_voice, R.id.tv_play, R.id.tv_play_voice, R.id.tv_play_pdf})
    public void tv_download() {
        // A guest gets the login dialog, shown through the preview adapter, and nothing else
        // happens.
        if (!sharedPreference.isLoggedIn()) {
            Adapter_List_File_New.showLoginDialog(adapter_preview);
            return;
        }
        Obj_Data preview = course.getPreview();
        // Only a video that is already on the device plays in the header; every other case goes
        // through the adapter's row handling.
        if (preview.getFile().getType() == 1 && adapter_preview.getItemViewType(0) == adapter_preview.VIEWTYPE_DOWNLOADED) {
            // The decrypted link serves twice: it names the stored file and it becomes playingLink
            // for bookmarks.
            String link = decrypt(preview.getFile().getPath());
            try {
                IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
                SecretKeySpec key = new SecretKeySpec(Global.getkf(0).getBytes(), "AES");
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                // The cipher, key and IV go to EncryptedFileDataSourceFactory, which decrypts the
                // stored video as ExoPlayer reads it. If this setup fails the error is only logged
                // and nothing plays.
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
                // The stored file's name is derived from the link by Global.namefileEncrtput,
                // inside the app's video folder.
                Uri uri = Uri.fromFile(new File(Global.GET_DIRECTORY_FILE_VIDEO, Global.namefileEncrtput(link)));
                playInHeader(new ExtractorMediaSource.Factory(new EncryptedFileDataSourceFactory(cipher, key, iv,
                        new DefaultBandwidthMeter())).createMediaSource(uri), link);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            adapter_preview.insertFile(adapter_preview.getData(), 0);
    }

    @OnClick(R.id.iv_screen_rotate)
    public void screen_rotate() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        // The bookmark button depends on orientation, so the header state is recomputed after
        // every rotation.
        showPreviewState();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        getCourse();
    }

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    /** Streams the preview video in the header (its HLS link when it has one), for a signed-in user. */
    @OnClick({R.id.tv_online, R.id.tv_online_dl})
    public void tv_online() {
        // Guests get the login dialog, as in tv_download.
        if (!sharedPreference.isLoggedIn()) {
            Adapter_List_File_New.showLoginDialog(adapter_preview);
            return;
        }
        Obj_Data preview = course.getPreview();
        // A non-empty HLS link wins; otherwise the online link is used.
        boolean hls = preview.getFile().getHls_path() != null && !preview.getFile().getHls_path().equals("");
        String link = decrypt(hls ? preview.getFile().getHls_path() : preview.getFile().getOnline_path());
        // A free preview is reported to the server as an online play, but playback starts right
        // away without waiting for that answer.
        if (preview.getPrice().equals("0"))
            reqFreeFile(preview.getUuid(), link, 0, null, Adapter_List_File_New.TYPE_FREE_FILE.PLAY_ONLINE, hls ? 6 : 1);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer"), null);
        // The decrypted link is relative and is appended to the stored file address.
        Uri uri = Uri.parse(sharedPreference.get_file_url() + link);
        // HLS links need the HLS source; other links play through the extractor source.
        playInHeader(hls ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                : new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri), link);
    }

    /** Bookmarks the position of the preview video playing in the header (Dialog_FavFile). */
    @OnClick({R.id.tv_favfile, R.id.tv_favfile_fullScreen})
    public void tv_favfile() {
        // Needs player to be non-null. showPreviewState shows the bookmark buttons only while a
        // header player exists.
        player.setPlayWhenReady(false);
        Obj_Data preview = course.getPreview();
        Intent intent = new Intent(this, Dialog_FavFile.class);
        // Position and duration go as millisecond strings, as reported by the player.
        intent.putExtra("time_file", String.valueOf(player.getCurrentPosition()));
        intent.putExtra("final_time_file", String.valueOf(player.getDuration()));
        intent.putExtra("link_file", playingLink);
        intent.putExtra("name_file", preview.getTitle());
        intent.putExtra("id_file", preview.getUuid());
        intent.putExtra("course_name", course.getCourse().get_title());
        intent.putExtra("id_course", course.getCourse().get_uuid());
        intent.putExtra("train_name", course.getTrain().get_title());
        intent.putExtra("id_train", course.getTrain().get_uuid());
        intent.putExtra("train_img", course.getTrain().get_image_path());
        intent.putExtra("course_img", course.getCourse().get_image_path());
        intent.putExtra("img_file", preview.getImagePath());
        intent.putExtra("type_file", "video");
        startActivity(intent);
    }

    /** A link of the course data, decrypted as the lesson adapter does. */
    private String decrypt(String link) {
        // A link that cannot be decrypted is logged, and an empty string is returned instead of
        // throwing.
        try {
            return adapter_preview.decrypte_link(link);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
