/*
 * Plays one video in a full-screen, screenshot-blocked activity and picks the source from the
 * intent's "type" extra: 1 streams a progressive file through a local caching proxy, 6 streams
 * HLS, 2 plays an unencrypted file from the channel directory, and any other value decrypts an
 * AES-CTR file from the video directory while reading it. onCreate prepares preferences and the
 * database, then checkRunningAudioPlayer either runs initi at once or only after the user agrees
 * to stop the background audio service. initi builds the ExoPlayer and wires call-state pausing
 * and the speed and resize controls, and the activity then listens to the player to drive the
 * loading spinner and the watermark. The lifecycle methods share resumePosition, time_file and the
 * database: onPause logs a viewing record and saves the position, onResume seeks back, and when
 * auto-play is on, selectById and savePosition read and write the stored position.
 */
package garvidor.companyapp.training.Base_Partion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.WaterMarkMovable;
import garvidor.companyapp.training.Component.ZoomableExoPlayerView;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.utils.EncryptedFileDataSourceFactory;

/**
 * Acts as its own Player.EventListener and VideoListener, but initi registers it only after a
 * player was built, so none of the callbacks below fire if the source could not be set up.
 */
@SuppressWarnings({"EmptyCatchBlock", "deprecation"})
public class Act_VideoPlayer extends AppCompatActivity implements Player.EventListener, SimpleExoPlayer.VideoListener {

    public static final String AES_ALGORITHM = "AES";
    // Counter mode is a stream mode, so with no padding the decrypted bytes line up one for one
    // with the file's bytes.
    public static final String AES_TRANSFORMATION = "AES/CTR/NoPadding";
    public static int PAUSE_TIME_OUT = 5000;
    public SimpleExoPlayer player;
    public MediaSource mediaSource;
    @BindView(R.id.tvWait)
    public TextView tvWait;
    public ClsSharedPreference sharedPreference;
    public Dialog_Custom Dialog_CustomeInst;
    public Context contInst;
    // Set by onPause and never cleared here; once it is true, every later onResume takes the
    // seek-back and file-check path.
    public boolean pause_video = false;
    // start_date, end_date and time_video make up each viewing record: onResume stamps start_date,
    // onPause stores the position in time_video, and insert_watched_file stamps end_date and
    // writes the row.
    public String end_date = "";
    public DbAdapter dbAdapter;
    public String start_date = "";
    public String time_video = "";
    // Replaced in initi by the "watermarkable" extra, which defaults to 0; only the value 1 makes
    // initiWaterMark show the watermark container.
    public int hasWaterMark = -1;
    public String file_name;
    // Source kind from the intent, chosen in initi and checked again in onResume: 1 and 6 are
    // streams, 2 is a channel file, and anything else is an encrypted local file.
    public int type;
    @BindView(R.id.exo_player_view)
    public ZoomableExoPlayerView videoplay;

    public Handler handler = new Handler();
    public Runnable pauseCallback;
    public DefaultBandwidthMeter bandwidthMeter;
    public TrackSelection.Factory trackSelectionFactory;
    public TrackSelector trackSelector;
    // Position in milliseconds to seek to; selectById fills it from the database or the start-time
    // extra, onPause fills it from the player, and playVideoWithDecrypteOffline and onResume seek
    // to it.
    public long resumePosition = 0;
    public String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WAKE_LOCK,
    };
    @BindView(R.id.pb_loading)
    public ProgressBar pb_loading;
    // Start position in milliseconds as a string; it comes from the intent, is overwritten with
    // the current position when the favourite screen opens, and selectById uses it once before
    // setting it to null.
    public String time_file;
    @BindView(R.id.rlSizeWaterMark)
    public RelativeLayout rlSizeWaterMark;
    @BindView(R.id.rl_favfile)
    public RelativeLayout rl_favfile;
    @BindView(R.id.tv_favfile)
    public TextView tv_favfile;
    public String img_course, img_train, img_file, id_train, id_course;
    public String name_file, name_train, name_course;
    public String id_file;
    public List<Obj_Configs> configs;
    public WaterMarkMovable waterMark = null;
    public ImageView ivResizeMode;
    public ImageView mFullScreenIcon;
    public ProgressDialog mProgressDialog;
    public TextView tvSpeed;

    public DataSource.Factory dataSourceFactory;
    public HttpProxyCacheServer proxy;
    public Cipher mCipher;
    public PhoneStateListener listener;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings; with
        // FLAG_FULLSCREEN and sensor landscape, the video opens full screen in either landscape
        // direction.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.activity_video_player);
        // Binding has to follow setContentView, because ButterKnife looks up the annotated views
        // in the inflated layout.
        ButterKnife.bind(this);
        contInst = this;
        dbAdapter = new DbAdapter(Act_VideoPlayer.this);
        // The preferences and database must exist before the next two calls, since setConfigs,
        // initi and the dialog path all read them.
        sharedPreference = new ClsSharedPreference(contInst);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setConfigs();
        // Player setup is not started here directly; it waits on this check, which may hold it
        // behind a dialog.
        checkRunningAudioPlayer();
    }

    private void initi() {

        // The meter, selector and data source factory are kept in fields because the type 1 and
        // type 2 branches below build their players and sources from them; the other branches make
        // their own.
        bandwidthMeter = new DefaultBandwidthMeter();
        trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector =
                new DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, trackSelectionFactory);
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getResources().getString(R.string.app_name)), bandwidthMeter);
        PlaybackControlView controlView = videoplay.findViewById(R.id.exo_controller);

        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenIcon.setVisibility(View.GONE);

        this.ivResizeMode = controlView.findViewById(R.id.ivResizeMode);
        this.ivResizeMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap asks for the stored mode plus one, so the mode cycles FIT, FIXED_WIDTH,
                // FIXED_HEIGHT, FILL, ZOOM; after ZOOM (4), the value 5 falls to the default and
                // gives FIT (0).
                videoplay.setResizeMode(getNewResizeMode(sharedPreference.getLastResizeMode() + 1));
            }
        });
        // Restores the last chosen mode; getNewResizeMode stores it again and sets the matching
        // icon, so ivResizeMode must be assigned before this call.
        videoplay.setResizeMode(getNewResizeMode(sharedPreference.getLastResizeMode()));
        this.tvSpeed = controlView.findViewById(R.id.tvSpeed);

        Intent mInt = getIntent();
        time_file = mInt.getStringExtra("time_file");
        name_file = mInt.getStringExtra("name_file");
        name_train = mInt.getStringExtra("name_train");
        name_course = mInt.getStringExtra("name_course");
        id_file = mInt.getStringExtra("id_file");
        id_train = mInt.getStringExtra("id_train");
        id_course = mInt.getStringExtra("id_course");
        img_file = mInt.getStringExtra("img_file");
        img_course = mInt.getStringExtra("course_img");
        img_train = mInt.getStringExtra("train_img");

        // Pauses on a ringing or answered call; IDLE does nothing, so playback stays paused after
        // the call until the user starts it.
        listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {

                    case TelephonyManager.CALL_STATE_IDLE:
                        break;

                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        player.setPlayWhenReady(false);
                        break;

                    case TelephonyManager.CALL_STATE_RINGING:
                        player.setPlayWhenReady(false);
                        break;

                    default:
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };

        // The listener stays registered until onDestroy switches it to LISTEN_NONE.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        // favVisibility defaults to false, so the favourite button stays hidden unless the caller
        // asks for it.
        if (getIntent().getBooleanExtra("favVisibility", false)) {
            tv_favfile.setVisibility(View.VISIBLE);
        } else {
            tv_favfile.setVisibility(View.GONE);
        }

        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvWait.getLayoutParams();

        // Sets the waiting text's bottom margin to a fifth of what Global.getSizeScreen returns,
        // lifting it off the bottom edge.
        params.setMargins(0, 0, 0, Global.getSizeScreen(contInst) / 5);
        tvWait.setLayoutParams(params);
        // The permissions are only requested; setup goes on without waiting for the answer.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        Intent MyInt = getIntent();
        file_name = MyInt.getStringExtra("file_name");
        type = MyInt.getIntExtra("type", 0);
        videoplay.requestFocus();

        hasWaterMark = MyInt.getIntExtra("watermarkable", 0);

        // Each branch either builds player and mediaSource or finishes the activity with player
        // still null, which makes the code after the switch return early.
        switch (type) {
            case 1:
                proxy = getProxy(this);
                if (file_name != null) {
                    // The proxy turns the remote address into a local one that downloads and
                    // caches the file while ExoPlayer reads it.
                    Uri url = Uri.parse(proxy.getProxyUrl(file_name));
                    mediaSource = new ExtractorMediaSource(url, dataSourceFactory, new DefaultExtractorsFactory(), handler, null);
                    player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, new DefaultLoadControl());
                } else {
                    finish();
                    Toast.makeText(contInst, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
                    break;
                }
                videoplay.setPlayer(player);
                videoplay.setControllerHideOnTouch(true);
                videoplay.setControllerAutoShow(true);
                videoplay.setUseController(true);
                // Passing false for both resetPosition and resetState keeps any earlier position
                // and state, and playback starts once the source is ready.
                player.prepare(mediaSource, false, false);
                player.setPlayWhenReady(true);
                break;
            case 6:
                proxy = getProxy(this);
                if (file_name != null) {
                    proxy.getProxyUrl(file_name);
                    bandwidthMeter = new DefaultBandwidthMeter();
                    dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter);
                    DefaultBandwidthMeter bandwidthMeterB = new DefaultBandwidthMeter();
                    DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
                    TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeterB);
                    // This branch builds its own meter, renderers factory and track selector; the
                    // local trackSelector hides the field of the same name inside this block.
                    TrackSelector trackSelector = new DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, videoTrackSelectionFactory);

                    player = ExoPlayerFactory.newSimpleInstance(this, renderersFactory, trackSelector, new DefaultLoadControl());

                    // Any http address is rewritten to https before the HLS source is made, so the
                    // playlist is fetched over TLS.
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory).
                            createMediaSource(Uri.parse(file_name.replace("http://", "https://")));
                } else {
                    finish();
                    Toast.makeText(contInst, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
                    break;
                }
                videoplay.setPlayer(player);
                videoplay.setControllerHideOnTouch(true);
                videoplay.setControllerAutoShow(true);
                videoplay.setUseController(true);
                player.prepare(mediaSource, false, false);
                player.setPlayWhenReady(true);
                break;
            case 2:
                // Channel files play as stored, with no decryption, through buildMediaSource and
                // the field dataSourceFactory.
                String pathFile = Global.GET_DIRECTORY_FILE_CHANNEL + "/" + file_name;
                mediaSource = buildMediaSource(Uri.fromFile(new File(pathFile)));
                player = ExoPlayerFactory.newSimpleInstance(contInst, trackSelector, new DefaultLoadControl());
                videoplay.setPlayer(player);
                videoplay.setControllerHideOnTouch(true);
                videoplay.setControllerAutoShow(true);
                player.setPlayWhenReady(true);
                player.prepare(mediaSource);
                break;
            default:
                if (!hasPermissions(Act_VideoPlayer.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(Act_VideoPlayer.this, PERMISSIONS, 1);
                }
                // The file is looked up under the name Global.namefileEncrtput makes from
                // file_name, the same lookup onResume repeats.
                File file = new File(Global.GET_DIRECTORY_FILE_VIDEO + "/", Global.namefileEncrtput(file_name));
                if (file.exists()) {
                    // selectById has to run before the player is built, because
                    // playVideoWithDecrypteOffline seeks to the resumePosition it sets.
                    if (sharedPreference.get_auto_play()) {
                        selectById();
                    }
                    playVideoWithDecrypteOffline(file);
                } else {
                    finish();
                    Toast.makeText(contInst, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
                }

                break;
        }
        // A failed branch has finished the activity without a player, so the listeners and speed
        // controls are skipped.
        if (player == null) return;

        // From here on, the activity receives the loading, state and surface-size callbacks that
        // drive the spinner and the watermark.
        player.addListener(this);
        player.addVideoListener(this);

        // Each menu choice stores its speed in preferences and then re-applies the stored value;
        // an item outside the five cases leaves the stored speed unchanged but still re-applies
        // it.
        tvSpeed.setOnClickListener(v -> {
            ContextThemeWrapper ctw = new ContextThemeWrapper(contInst, R.style.menu_driver);
            PopupMenu popupMenu = new PopupMenu(ctw, v, Gravity.NO_GRAVITY);
            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.item_twox:
                        sharedPreference.setLastSpeedVideoPlayer(2f);
                        break;
                    case R.id.item_onex:
                        sharedPreference.setLastSpeedVideoPlayer(1f);
                        break;
                    case R.id.item_twopastonex:
                        sharedPreference.setLastSpeedVideoPlayer(1.2f);
                        break;
                    case R.id.item_halfpastonex:
                        sharedPreference.setLastSpeedVideoPlayer(1.5f);
                        break;
                    case R.id.item_eightpastonex:
                        sharedPreference.setLastSpeedVideoPlayer(1.8f);
                        break;
                }
                getSpeedExoPlayer(sharedPreference.getLastSpeedVideoPlayer());
                return false;
            });
            popupMenu.inflate(R.menu.speed_video_menu);
            popupMenu.show();
        });
        // Applies the remembered speed at start, so a speed chosen in an earlier session carries
        // over.
        getSpeedExoPlayer(sharedPreference.getLastSpeedVideoPlayer());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With auto-play on, the position is saved so the next opening of this file can resume
        // there; onPause and onDestroy then save it again as the activity closes.
        if (sharedPreference.get_auto_play())
            savePosition();
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    private void getSpeedExoPlayer(float newSpeed) {
        // Changes speed with pitch kept at 1 and no silence skipping, and labels the button from
        // the float, e.g. 1.5f shows "1.5x" in blue while 1f shows "1.0x" in grey.
        player.setPlaybackParameters(new PlaybackParameters(newSpeed, 1f, false));
        tvSpeed.setText(newSpeed + "x");
        if (newSpeed > 1) {
            tvSpeed.setTextColor(getResources().getColor(R.color.blue_34bedb));
        } else {
            tvSpeed.setTextColor(getResources().getColor(R.color.gray_a6a6a6));
        }
    }

    public void playVideoWithDecrypteOffline(File namefile) {
        // The key is whatever Global.getkf(0) returns, and both key and IV are turned into bytes
        // with the platform default charset.
        byte[] ivBytes = "0000000000000000".getBytes();
        byte[] keyBytes = Global.getkf(0).getBytes();

        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, AES_ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(ivBytes);

        try {
            // If the cipher cannot be created or initialised, the error is only printed and player
            // setup still goes on.
            mCipher = Cipher.getInstance(AES_TRANSFORMATION);
            mCipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // tracks information 
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT, videoTrackSelectionFactory);

        // Create the player
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector,
                new DefaultLoadControl());
        videoplay.setPlayer(player);
        videoplay.setControllerHideOnTouch(true);
        videoplay.setControllerAutoShow(true);
        // The cipher, key and IV all go to the factory, so its data sources can decrypt the file
        // bytes as ExoPlayer reads them.
        EncryptedFileDataSourceFactory dataSourceFactory = new EncryptedFileDataSourceFactory(mCipher, skeySpec, iv, bandwidthMeter);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        try {

            Uri fileUri = Uri.fromFile(namefile);
            ExtractorMediaSource videoSource = new ExtractorMediaSource(fileUri,
                    dataSourceFactory, extractorsFactory, null, null);
            // Prepare the player with the source.
            player.prepare(videoSource);
            // resumePosition is 0 here unless selectById loaded a saved or requested position just
            // before.
            player.seekTo(resumePosition);
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // Relies on the field dataSourceFactory, so it works only after initi has set that field.
        return new ExtractorMediaSource.Factory(
                dataSourceFactory).
                createMediaSource(uri);
    }

    private void checkRunningAudioPlayer() {
        // When the background audio service is running, a non-cancelable dialog forces a choice:
        // confirm sends the service its stop action and then sets up the player, and decline
        // closes this screen; otherwise setup starts at once.
        if (isMyServiceRunning(PlayerService.class)) {
            Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog_CustomeInst.dismiss();
                    Intent service = new Intent(contInst, PlayerService.class);
                    service.setAction("garvidor.company.training.component.action.stopservicep");
                    startService(service);
                    initi();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog_CustomeInst.dismiss();
                    finish();
                }
            });
            Dialog_CustomeInst.setCanceledOnTouchOutside(false);
            Dialog_CustomeInst.setCancelable(false);
            Dialog_CustomeInst.setTitle("توقف پخش");
            Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
            Dialog_CustomeInst.setOkText("بلی");
            Dialog_CustomeInst.setCancelText("نه،ادامه بده");
            Dialog_CustomeInst.show();
        } else {
            initi();
        }
    }

    private int getNewResizeMode(int currentMode) {
        int newResizeMode;
        int ivResize;
        // Any value outside the four named modes, including the out-of-range value from the tap
        // handler, maps to FIT; the chosen mode is stored and its icon shown, so calling this also
        // changes state.
        switch (currentMode) {
            case AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH:
                newResizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
                ivResize = R.drawable.ic_resize_fix_width;
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT:
                newResizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                ivResize = R.drawable.ic_resize_fix_height;
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_FILL:
                newResizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                ivResize = R.drawable.ic_resize_fill;
                break;
            case AspectRatioFrameLayout.RESIZE_MODE_ZOOM:
                newResizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                ivResize = R.drawable.ic_resize_zoom;
                break;
            default:
                newResizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                ivResize = R.drawable.ic_resize_fit;
                break;
        }
        sharedPreference.setLastResizeMode(newResizeMode);
        ivResizeMode.setImageDrawable(getResources().getDrawable(ivResize));
        return newResizeMode;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns true below Android 6.0 or when context or permissions is null; otherwise it
        // returns false at the first permission that is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void initiWaterMark() {
        // The container shows only when the flag is 1; old views are removed at once, and 100 ms
        // later a new watermark is added with the stored phone text, in which "98*" is replaced by
        // "0".
        rlSizeWaterMark.setVisibility(hasWaterMark == 1 ? View.VISIBLE : View.GONE);
        rlSizeWaterMark.removeAllViews();
        new Handler().postDelayed(() -> {
            waterMark = new WaterMarkMovable(Act_VideoPlayer.this);
            waterMark.setText(sharedPreference.get_phone().replace("98*", "0"));
            rlSizeWaterMark.addView(waterMark);
        }, 100);
    }

    /**
     * @param serviceClass Class Services
     * @return Boolean Xolati Services
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches each running service by its fully qualified class name.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Play qilinganidan keyin File haqida ma'lumot Chiqaramiz
     */
    public void insert_watched_file() {
        try {
            // Writes one viewing row with type "1", the user id, the position in time_video and
            // the start and end stamps, then sets three course-list preference flags to false; any
            // exception is printed and ignored.
            dbAdapter.open();
            Obj_ViewFile ref = new Obj_ViewFile();
            end_date = getCurrentTimeUsingCalendar();
            ref.setId_file(id_file);
            ref.setId_user(sharedPreference.get_uuid());
            ref.setTime(time_video);
            ref.setType_file("1");
            ref.setStart_date(start_date);
            ref.setEnd_date(end_date);
            dbAdapter.INSERT_ViewFile(ref);
            dbAdapter.close();
            sharedPreference.set_list_course_all(false);
            sharedPreference.set_list_course_doing(false);
            sharedPreference.set_list_course_complete(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HttpProxyCacheServer newProxy(Context contInst) {
        // Builds a new cache server on each call; getProxy keeps one per activity in the proxy
        // field.
        return new HttpProxyCacheServer.Builder(contInst)
                .maxCacheSize(2048)
                .build();
    }

    public HttpProxyCacheServer getProxy(Context context) {
        // Creates the server on first use and then returns the same instance.
        return proxy == null ? (proxy = newProxy(context)) : proxy;
    }

    public String getCurrentTimeUsingCalendar() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        // Locale.US keeps the digits in ASCII whatever the device language; the stamp is local
        // time in yyyy-MM-dd HH:mm:ss form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the call-state callbacks so a later call cannot reach the released player.
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && listener != null) {
            tm.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
        try {
            // Saving reads the player's position, so it must come before release; if player is
            // null, the resulting exception is caught and printed.
            if (sharedPreference.get_auto_play())
                savePosition();
            player.stop();
            player.release();
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_screenrotation)
    public void screen_rotate() {
        // Toggles between sensor portrait and sensor landscape; since onCreate asks for landscape,
        // the first tap switches to portrait.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @OnClick(R.id.tv_favfile)
    public void tv_favfile() {

        // Pauses and hands the current position and the duration in milliseconds, as strings, to
        // the favourite screen together with the file, course and training details.
        player.setPlayWhenReady(false);

        // Overwriting time_file means that, when a stored position exists, the next selectById
        // uses this position once instead of the stored one.
        time_file = String.valueOf(player.getCurrentPosition());
        String final_time_file = String.valueOf(player.getDuration());

        Intent mInt = new Intent(contInst, Dialog_FavFile.class);
        mInt.putExtra("time_file", time_file);
        mInt.putExtra("final_time_file", final_time_file);
        mInt.putExtra("link_file", file_name);
        mInt.putExtra("name_file", name_file);
        mInt.putExtra("id_file", id_file);
        mInt.putExtra("course_name", name_course);
        mInt.putExtra("id_course", id_course);
        mInt.putExtra("train_name", name_train);
        mInt.putExtra("id_train", id_train);
        mInt.putExtra("train_img", img_train);
        mInt.putExtra("course_img", img_course);
        mInt.putExtra("img_file", img_file);
        mInt.putExtra("type_file", "video");
        startActivity(mInt);
    }

    /**
     * Vaqti scree tushib ketsa to'htaladi
     */
    @Override
    public void onPause() {
        super.onPause();
        // Takes the position for resuming and for the viewing record before pausing; a record is
        // written on each pause with a player, so one session can produce several rows.
        pause_video = true;
        if (player != null) {
            resumePosition = player.getCurrentPosition();
            time_video = String.valueOf(player.getCurrentPosition());
            insert_watched_file();
            if (sharedPreference.get_auto_play())
                savePosition();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The next viewing record starts at this resume.
        start_date = getCurrentTimeUsingCalendar();
        File file = null;
        try {
            file = new File(Global.GET_DIRECTORY_FILE_VIDEO + "/", Global.namefileEncrtput(file_name));
        } catch (Exception ignored) {
        }
        // Runs only after a pause: encrypted files are checked again and the screen closes if the
        // file is gone; otherwise the player seeks back.
        if (pause_video) {
            handler.removeCallbacksAndMessages(pauseCallback);
            // Streams (1, 6) and channel files (2) have no encrypted local file to check.
            if (type != 1 && type != 2 && type != 6) {
                if (file == null || !file.exists()) {
                    if (player != null) {
                        if (player.getPlayWhenReady()) {
                            player.release();
                        }
                        finish();
                    }
                    return;
                }
                if (sharedPreference.get_auto_play())
                    selectById();
            }
            player.seekTo(resumePosition);
            // The player is left paused, so coming back to the screen never starts the video by
            // itself.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Both this and onPlayerStateChanged set the spinner, so whichever runs last decides what
        // is shown.
        pb_loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // IDLE and BUFFERING show the spinner, READY and ENDED hide it.
        switch (playbackState) {
            case Player.STATE_IDLE:
            case Player.STATE_BUFFERING:
                pb_loading.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
            case Player.STATE_ENDED:
                pb_loading.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        // Sizes the watermark container to the video surface, so the watermark covers exactly the
        // picture area.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSizeWaterMark.getLayoutParams();
        params.width = width;
        params.height = height;
        rlSizeWaterMark.setLayoutParams(params);
        // An existing watermark has its text refreshed after 100 ms, but initiWaterMark then
        // removes it at once and adds a fresh one, so each size change ends with one new watermark
        // view.
        if (waterMark != null) new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                waterMark.setText(sharedPreference.get_phone().replace("98*", "0"));
                waterMark.postInvalid();
            }
        }, 100);
        initiWaterMark();
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Vaqti Play qilib yumdan keyin oxirgi yerga ko'tarish
     */
    private void selectById() {
        dbAdapter.open();
        long result = 0;
        // With no stored position, or an empty one, the result stays 0; with a stored one, a
        // caller's time_file wins, e.g. time_file "90000" gives 90000 even when 30000 is stored.
        // Both are parsed with Long.valueOf.
        if (dbAdapter.Select_Pos_By_Id(file_name) != null && !dbAdapter.Select_Pos_By_Id(file_name).equals("")) {
            result = time_file == null ? Long.valueOf(dbAdapter.Select_Pos_By_Id(file_name)) : Long.valueOf(time_file);
        }
        time_file = null; // the start time counts once; a resume goes back to the saved position
        resumePosition = result;
        dbAdapter.close();
    }

    /**
     * Vaqti Play qilib yumdan keyin va screen payt etganidan keyin so`ngi time file sini saqlaymiz
     */
    private void savePosition() {
        dbAdapter.open();
        try {
            // Stores the current position in milliseconds as a string under file_name, the key
            // selectById reads; a failed update is printed and the adapter is still closed.
            dbAdapter.UPDATE_Final_Time(file_name, String.valueOf(player.getCurrentPosition()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbAdapter.close();
    }

    private void setConfigs() {
        try {
            configs = Splash.GetConfigs(contInst);
            // Hides the favourite container when the twentieth config entry has type 20 and status
            // 0; if the list is shorter or null, the exception is printed and the container stays
            // visible.
            if (configs.get(19).getType() == 20 && configs.get(19).getStatus() == 0) {
                rl_favfile.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
