/*
 * Plays downloaded training audio in a foreground Android service, driven entirely by
 * action-string intents that arrive in onStartCommand. Each command resolves the current record
 * (item_player_current) from DbAdapter: by id, by position in a course, or from favorites when
 * type_player is set. The record's token locates a file under Global.GET_DIRECTORY_FILE_VOICE,
 * which ExoPlayer reads through an AES/CTR decrypting data source. Results go back to the UI only
 * as local broadcasts, refreshed by a Handler runnable while playing and mirrored in a media-style
 * notification and MediaSessionCompat whose buttons send intents back here. End of track, the
 * sleep countdown, audio focus and call state all change the same shared fields (mPlayer,
 * item_player_current, last, seekBarActive), so their order matters.
 */
package garvidor.companyapp.training.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.jetbrains.annotations.NotNull;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.utils.EncryptedFileDataSourceFactory;

/**
 * Holds nearly all state in public fields that the command handlers, the player listener, the
 * progress runnable and the focus callback share. It is its own audio-focus listener, so focus
 * changes arrive in onAudioFocusChange on this same instance.
 */
public class PlayerService extends Service implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Static, so it is shared by every instance. The call-state listener sets it when a call rings
     * during playback and reads it when the call goes off-hook.
     */
    public static boolean isWasPlaying = false;

    public static final String AES_ALGORITHM = "AES";
    /**
     * Counter mode is a stream mode, so decrypted bytes line up one-to-one with encrypted bytes
     * and no padding block is needed; the cipher built with this goes to
     * EncryptedFileDataSourceFactory.
     */
    public static final String AES_TRANSFORMATION = "AES/CTR/NoPadding";
    /**
     * Sleep timer. It is cancelled before every new countdown command and nulled on countdownOFF,
     * when it finishes, and in onDestroy.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Milliseconds taken from mPlayer; kept as double and cast to int only for the progress value
     * sent to the UI.
     */
    public double timeElapsed = 0, finalTime = 0;
    /**
     * Created while the service object is built, so it is bound to the main looper;
     * updateSeekBarTime is posted on it.
     */
    public Handler durationHandler = new Handler();
    /**
     * seekBarActive false stops updateSeekBarTime from rescheduling and marks a pause caused by
     * focus loss that focus gain may undo. firstPlay true makes the next play seek to timeFile
     * once.
     */
    public boolean seekBarActive = true, firstPlay = true;
    /**
     * Last command intent. doPrevAction and doNextAction read their extras from it, including when
     * a media button triggers them.
     */
    public Intent intent;
    public DbAdapter dbInst;
    /**
     * Current file record, replaced by every lookup helper. When it is null or has no token,
     * initPlayFile and startPlayStopFile refuse to play.
     */
    public Obj_File item_player_current;
    /**
     * Rebuilt on every call to playVoiceWithDecrypteOffline.
     */
    public Cipher mCipher;
    /**
     * Set to null between files, after stop and release, so that startPlayStopFile and
     * initPlayFile build a fresh player for the newly chosen record.
     */
    public SimpleExoPlayer mPlayer;

    public ClsSharedPreference sharedPreference;
    public String course_img, train_img;
    public Notification notification;
    public PendingIntent pendingIntent;
    /**
     * Starts as the app logo and is replaced asynchronously by the Glide result. It is read as the
     * notification's large icon and as album art.
     */
    public Bitmap bitmap;
    /**
     * Rebuilt on every showNotification by initCheckPlayerNotificationCompat to match the player's
     * current state; the other three actions are built once in onCreate.
     */
    public NotificationCompat.Action playPauseAction;
    public NotificationCompat.Action nextAction;
    public NotificationCompat.Action previousAction;
    public NotificationCompat.Action closeAction;

    /**
     * Set by previous and next commands and passed to Act_PlayFile as id_file_fav in favorites
     * mode.
     */
    public String id_file;
    /**
     * A non-null type_player means favorites mode: records come from SELECT_FavFile, and the end
     * of a track reloads the same favorite instead of stepping through the course.
     */
    public String class_id_intent, type_player;
    public MediaSessionCompat mediaSession;
    public MediaSessionCompat.Token token;
    /**
     * countdown is the timer length in minutes. countdownMillis is the remaining time broadcast to
     * the UI: 0 means no timer, and -1 means stop after the current file.
     */
    public int countdown;
    public long countdownMillis;
    public File file;
    public String timeFile;
    public AudioManager mAudioManager;
    public int media_current_volume;
    /**
     * 1 means stop after the current file instead of starting a timer. It is cleared when that
     * file ends or when countdownOFF arrives.
     */
    public int last;

    public int time_voice;
    /**
     * Registered at most once, by startPlayStopFile, and unregistered in onDestroy.
     */
    public PhoneStateListener phoneStateListener;
    /**
     * PlaybackStateCompat state that is published to the media session by initMediaMetadataCompat.
     */
    public int stateAction;
    /**
     * Requested playback rate, taken from preferences or from the speed command; startPlayStopFile
     * maps it onto the supported rates.
     */
    public float speed = 1f;
    /**
     * The same id must be used to create the channel and to build the notification, or the
     * notification has no channel on API 26+.
     */
    public final String channelId = "4";

    /**
     * Not bindable; every control path goes through startService intents handled in
     * onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds the fixed notification actions and the media session before any command arrives,
     * because showNotification and initMediaMetadataCompat read them.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        sharedPreference = new ClsSharedPreference(this);
        class_id_intent = null;
        initNotificationCompat();
        initMediaSessionCompat();

        // audio mangagar
        mAudioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);

        // Asks for lasting focus on the music stream, with this service as the listener that gets
        // later focus changes.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (mPlayer != null) {
            PhoneStateListener phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    if (state == TelephonyManager.CALL_STATE_RINGING) {
                        //Incoming call: Pause music
                        if (mPlayer.isPlaying()) {

                            Log.e("RINGING isWasPlaying", String.valueOf(isWasPlaying));
                            isWasPlaying = true;
                            mPlayer.setPlayWhenReady(false);

                        }
                    } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                        //Not in call

                        mPlayer.setPlayWhenReady(false);
                    } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                        //A call is dialing, active or on hold
                        if (isWasPlaying) {
                            mPlayer.getCurrentPosition();
                        } else {
                            if (mPlayer != null) {
                                Log.e("idle isWasPlaying", String.valueOf(mPlayer));
                                mPlayer.setPlayWhenReady(false);

                            }
                        }
                    }
                    super.onCallStateChanged(state, incomingNumber);
                }
            };
            TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }


    }

    /**
     * Dispatches on the intent action. Most branches leave the service sticky, so the system
     * restarts it after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart of a sticky service delivers a null intent. The service then clears the
        // session state, stops the notification and itself, and returns NOT_STICKY so it is not
        // restarted again.
        if (intent == null) {
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
            durationHandler.removeCallbacks(updateSeekBarTime);
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        } else {
            this.intent = intent;
            // A new adapter is made per command; every lookup helper opens and closes it around a
            // single query.
            dbInst = new DbAdapter(this);

            // Start command: reads the extras, chooses the record, then initPlayFile builds the
            // player and starts it.
            if (intent.getAction().equals("garvidor.company.training.component.action.startservicep")) {

                String idFile = intent.getStringExtra("idfile");
                class_id_intent = intent.getStringExtra("course_uuid");

                course_img = intent.getStringExtra("course_img");
                train_img = intent.getStringExtra("train_img");

                type_player = intent.getStringExtra("type_player");


                firstPlay = intent.getBooleanExtra("first_play", false);
                timeFile = intent.getStringExtra("time_file");
                class_id_intent = intent.getStringExtra("course_uuid");

                // If reading the stored speed throws, the preference is reset to 1 and read again
                // on the next line, so speed ends up as 1 in that case.
                try {
                    speed = sharedPreference.get_play_speed_x();

                } catch (Exception e) {
                    sharedPreference.set_play_speed_x(1f);
                    e.printStackTrace();
                }
                speed = sharedPreference.get_play_speed_x();

                if (speed == 0) {

                }

                // Record source by priority: favorites when type_player is set, otherwise the
                // given id, otherwise the course query on class_id_intent.
                if (type_player != null) {
                    getDoPlayeFilefav(idFile);

                } else {
                    if (idFile != null) {
                        getDoPlayeFile(idFile);

                    } else {
                        getPlayeFile();

                    }
                }

                initPlayFile();

            } else if (intent.getAction().equals("garvidor.company.training.component.action.prev")) {
                doPrevAction();

            } else if (intent.getAction().equals("garvidor.company.training.component.action.play") || intent.getAction().equals("garvidor.company.training.component.action.pause")) {
                startPlayStopFile();

            } else if (intent.getAction().equals("garvidor.company.training.component.action.countdown")) {

                // A new countdown always cancels any running one first, so only one timer ticks at
                // a time.
                countdown = intent.getIntExtra("countdown", 0);
                last = intent.getIntExtra("last", 0);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // Stop-after-current mode starts no timer and broadcasts -1; the end-of-track
                // listener acts on last == 1 instead.
                if (last == 1) {
                    countdownMillis = -1;
                    sendcountdown_start(countdownMillis);

                } else {
                    // Minutes become milliseconds, with one tick per second. Example: countdown 15
                    // gives 15*60*1000 = 900000 ms and about 900 broadcasts of the remaining time.
                    countDownTimer = new CountDownTimer(countdown * 60 * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            countdownMillis = millisUntilFinished;

                            sendcountdown_start(countdownMillis);
                        }

                        // Pauses only if something is playing, then clears the timer and tells the
                        // UI the countdown finished, even if nothing was paused.
                        public void onFinish() {
                            if (mPlayer != null && mPlayer.isPlaying()) {
                                Global.isplaying = false;

                                mPlayer.setPlayWhenReady(false);
                                durationHandler.removeCallbacks(updateSeekBarTime);
                                sendPauseIntent();

                                showNotification();
                            }

                            countdownMillis = 0;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }

                            sendcountdown_finish();

                        }

                    }.start();

                }


            } else if (intent.getAction().equals("garvidor.company.training.component.action.countdownOFF")) {
                // Clears both the timer and stop-after-current mode. No broadcast is sent, so the
                // UI must update itself.
                countdownMillis = 0;
                last = 0;
                if (countDownTimer != null) {
                    countDownTimer.cancel();

                }
                countDownTimer = null;
            } else if (intent.getAction().equals("garvidor.company.training.component.action.pause_channel")) {
                // Pause-only action: unlike the toggle actions, it does nothing if playback is
                // already paused.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    Global.isplaying = false;
                    mPlayer.setPlayWhenReady(false);
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    sendPauseIntent();

                    showNotification();
                }


            } else if (intent.getAction().equals("garvidor.company.training.component.action.next")) {
                doNextAction();
            } else if (intent.getAction().equals("garvidor.company.training.component.action.init")) {
                // Like the start command, but it releases the old player after choosing the record
                // so initPlayFile builds a new one. It does not read images or speed. In course
                // mode without an id, it returns early and leaves everything as it was.
                String idFile = intent.getStringExtra("idfile");
                class_id_intent = intent.getStringExtra("course_uuid");

                type_player = intent.getStringExtra("type_player");
                timeFile = intent.getStringExtra("time_file");
                firstPlay = intent.getBooleanExtra("first_play", false);
                if (type_player != null) {
                    getDoPlayeFilefav(idFile);

                    if (mPlayer != null) {
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;

                    }

                } else {
                    if (idFile == null) {
                        return START_STICKY;
                    }
                    getDoPlayeFile(idFile);

                    if (mPlayer != null) {
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                    }
                }

                initPlayFile();

            } else if (intent.getAction().equals("garvidor.company.training.component.action.checkplay")) {
                // Stops the service only when the id asked about is the one currently loaded; any
                // other id leaves playback running.
                String check_id = intent.getStringExtra("idfile");

                class_id_intent = intent.getStringExtra("course_uuid");

                if (check_id != null && check_id.equals(item_player_current.getId())) {
                    mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    stopForeground(true);
                    stopSelf();
                }


            } else if (intent.getAction().equals("garvidor.company.training.component.action.seek")) {
                if (mPlayer != null) {
                    // Target position in milliseconds; it defaults to 0, the start of the file.
                    int seekchane = intent.getIntExtra("seekchane", 0);
                    mPlayer.seekTo(seekchane);
                }
            } else if (intent.getAction().equals("garvidor.company.training.component.action.speed")) {
                // The new rate is applied at once only while playing; otherwise the stored value
                // is used by startPlayStopFile on the next play.
                speed = intent.getFloatExtra("speed", 1f);
                if (mPlayer != null) {
                    if (mPlayer.isPlaying()) {
                        changeplayerSpeed(speed);

                    }
                } else {
                    changeplayerSpeed(1f);

                }


            } else if (intent.getAction().equals("garvidor.company.training.component.action.statusid")) {

                // One-shot snapshot for a UI that just attached; getDetailforSerMusic needs
                // mPlayer and item_player_current to be non-null.
                sendStatusIntent(getDetailforSerMusic());


            } else if (intent.getAction().equals("garvidor.company.training.component.action.stopservicep")) {

                // Full stop: clears the session state, halts progress updates, tells the UI it
                // paused, drops the foreground notification and closes the player screen if it is
                // open; onDestroy then releases the player.
                mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
                durationHandler.removeCallbacks(updateSeekBarTime);
                sendPauseIntent();
                stopForeground(true);
                stopSelf();
                if (Act_PlayFile.act_playFile != null) {
                    Act_PlayFile.act_playFile.finish();
                }


            }

        }


        // Sticky, so a killed service comes back with a null intent, which is handled at the top
        // of this method.
        return START_STICKY;
    }

    /**
     * Builds a player for item_player_current and starts it. Without a token it shows a toast and
     * stops the service. When the file is missing, it deletes the download record and broadcasts
     * delete_string instead of playing.
     */
    private void initPlayFile() {
        if (item_player_current == null || item_player_current.getToken() == null) {
            Toast.makeText(PlayerService.this, "ابتدا فایلی را انتخاب نمایید", Toast.LENGTH_SHORT).show();
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
            durationHandler.removeCallbacks(updateSeekBarTime);
            sendPauseIntent();
            stopForeground(true);
            stopSelf();
            return;
        }


        // The on-disk name is derived from the record's token by Global.namefileEncrtput, so the
        // same token always maps to the same file.
        File file = new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput(item_player_current.getToken()));

        if (file.exists()) {


            // Builds and prepares mPlayer first, because the listener, the duration reads and
            // startPlayStopFile below all dereference it.
            playVoiceWithDecrypteOffline(file);
            initPic();


            // A new player gets a new listener, so each file has exactly one end-of-track handler.
            mPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    if (playWhenReady && playbackState == Player.STATE_READY) {
                        // media is playing.
                        mPlayer.setPlayWhenReady(true);
                    } else if (playbackState == Player.STATE_ENDED) {

                        // Releases and nulls the finished player, so whichever record is chosen
                        // next gets a fresh player from initPlayFile.
                        if (mPlayer != null) {
                            mPlayer.stop();
                            mPlayer.release();
                            mPlayer = null;


                        }

                        // getNextFile falls back to a course-level query on class_id_intent, so a
                        // missing id is filled from the stored current course.
                        if (class_id_intent == null) {
                            class_id_intent = sharedPreference.getIdClassCurrent();

                        }

                        // Repeat setting 3 ends the session: the service stops and closes the
                        // player screen.
                        if (sharedPreference.get_repeat_check() == 3) {
                            sharedPreference.set_repeat_check(3);
                            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
                            durationHandler.removeCallbacks(updateSeekBarTime);
                            stopForeground(true);
                            stopSelf();
                            if (Act_PlayFile.act_playFile != null) {
                                Act_PlayFile.act_playFile.finish();
                            }

                        } else {
                            // Setting 1 advances to the next course file, or reloads the same
                            // favorite. Setting 2 reloads the current record. Any other value
                            // leaves the record as it is, so it plays again.
                            if (sharedPreference.get_repeat_check() == 1) {

                                if (type_player == null) {

                                    // In stop-after-current mode the next file is not fetched; the
                                    // UI is told the countdown is done.
                                    if (last != 1) {
                                        getNextFile();
                                    } else {
                                        sendcountdown_finish();
                                    }

                                } else {
                                    getDoPlayeFilefav(item_player_current.getId());

                                }

                            } else if (sharedPreference.get_repeat_check() == 2) {

                                if (type_player == null) {
                                    getCurrentFile();
                                } else {

                                    getDoPlayeFilefav(item_player_current.getId());


                                }
                            }

                            // Normally the chosen record starts at once. In stop-after-current
                            // mode the mode is cleared here and the UI is told playback paused,
                            // with the player already released.
                            if (last != 1) {
                                initPlayFile();

                            } else {
                                last = 0;
                                countdownMillis = 0;

                                durationHandler.removeCallbacks(updateSeekBarTime);
                                sendPauseIntent();

                                if (mPlayer != null) {
                                    showNotification();
                                }

                            }
                        }


                    }


                }

            });


            // Read right after prepare, so the duration may still be unknown; updateSeekBarTime
            // refreshes both values while playing.
            finalTime = mPlayer.getDuration();
            timeElapsed = mPlayer.getCurrentPosition();

            showNotification();
            // mPlayer now exists and is not yet playing, so the toggle takes its play branch.
            startPlayStopFile();


        } else {
            // A record whose file is gone is removed from the download table, and the UI is told
            // to refresh with delete_string.
            dbInst.open();
            dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
            dbInst.close();
            Intent intent = new Intent("delete_string");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }


    }

    /**
     * Replaces mPlayer with a new prepared ExoPlayer over the given file, decrypting through
     * mCipher unless the token marks the file as stored plain.
     */
    public void playVoiceWithDecrypteOffline(File file) {

        SecretKeySpec key = null;
        IvParameterSpec iv = null;
        // Gives a 16-byte IV, the AES block size that CTR mode requires.
        byte[] ivData = "0000000000000000".getBytes();

        key = new SecretKeySpec((Global.getkf(0)).getBytes(), AES_ALGORITHM);
        iv = new IvParameterSpec(ivData);

        // A failure here is only logged, and the player is still built with whatever mCipher
        // holds.
        try {
            // Initialize the ciper using the key and iv
            mCipher = Cipher.getInstance(AES_TRANSFORMATION);
            mCipher.init(Cipher.DECRYPT_MODE, key, iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // An old player is stopped and released before the field is overwritten, so its decoder
        // and wake lock are not left held.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        mPlayer = new SimpleExoPlayer.Builder(Global.context).build();
        DataSource.Factory dataSourceFactory = new EncryptedFileDataSourceFactory(mCipher, key, iv, bandwidthMeter);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        try {
            MediaSource mediaSource = null;

            Uri uri = Uri.fromFile(file);

            // Default path: bytes pass through EncryptedFileDataSourceFactory, which decrypts them
            // with the cipher, key and IV built above.
            mediaSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null);


            // Tokens containing "/dec/" mark files stored unencrypted; they are read with a plain
            // DefaultDataSourceFactory that skips the cipher.
            if (item_player_current.getToken().contains("/dec/")) {

                DefaultDataSourceFactory dataSourceFactory_on = new DefaultDataSourceFactory(this,
                        Util.getUserAgent(this, "Exo"), null);

                ExtractorsFactory extractorsFactory_on = new DefaultExtractorsFactory();
                mediaSource = new ExtractorMediaSource(uri, dataSourceFactory_on, extractorsFactory_on, null, null);

            }


            mPlayer.prepare(mediaSource);
            // WAKE_MODE_LOCAL makes ExoPlayer hold a CPU wake lock during playback, so audio keeps
            // playing with the screen off.
            mPlayer.setWakeMode(C.WAKE_MODE_LOCAL);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Moves to the file after the current one by sort within its course. At the end of the course
     * it falls back to the record Select_Item_Play_File gives for class_id_intent.
     */
    private void getNextFile() {

        dbInst.open();
        String idNextFile = dbInst.Player_NextFile(item_player_current.getId(), item_player_current.getSort(), item_player_current.getId_course());

        if (idNextFile != null) {
            item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(idNextFile);

        } else {
            item_player_current = dbInst.Select_Item_Play_File(class_id_intent);

        }


        dbInst.close();
    }

    /**
     * Moves to the file before the current one. At the start it falls back to
     * Select_Item_Play_File_ASC on the current record's own course, not on class_id_intent.
     */
    private void getPreviewFile() {

        dbInst.open();
        String idPreviewFile = dbInst.Player_BeforeFile(item_player_current.getId(), item_player_current.getSort(), item_player_current.getId_course());

        if (idPreviewFile != null) {
            item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(idPreviewFile);

        } else {
            item_player_current = dbInst.Select_Item_Play_File_ASC(item_player_current.getId_course());

        }

        dbInst.close();
    }

    /**
     * Re-reads the current record by id so that a repeated play picks up any change to its row.
     */
    private void getCurrentFile() {

        dbInst.open();
        item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(item_player_current.getId());


        dbInst.close();
    }

    /**
     * Course-level pick used when the start command carries no file id.
     */
    private void getPlayeFile() {
        dbInst.open();
        item_player_current = dbInst.Select_Item_Play_File(class_id_intent);
        dbInst.close();
    }

    private void getDoPlayeFile(String id_file) {
        dbInst.open();
        item_player_current = dbInst.SELECT_ITEM_DOWNLOAD(id_file);
        dbInst.close();
    }

    /**
     * Favorites lookup scoped to the user uuid stored in preferences.
     */
    private void getDoPlayeFilefav(String id_file) {
        dbInst.open();
        item_player_current = dbInst.SELECT_FavFile(sharedPreference.get_uuid(), id_file);
        dbInst.close();
    }


    /**
     * Snapshot of position, duration and record details for broadcasts. It assumes mPlayer and
     * item_player_current are both non-null.
     */
    private Par_Music getDetailforSerMusic() {

        timeElapsed = mPlayer.getCurrentPosition();
        finalTime = mPlayer.getDuration();
        Par_Music play_detail = new Par_Music();
        play_detail.setProgress((int) timeElapsed);
        play_detail.setTotalTime(finalTime);
        play_detail.setCurrentTime(timeElapsed);


        play_detail.setFile_id(item_player_current.getId());
        play_detail.setId_current_file(item_player_current.getId());
        play_detail.setFile_name(item_player_current.getName());
        play_detail.setFile_img(item_player_current.getImg());
        play_detail.setFile_course(item_player_current.getName_course());
        play_detail.setSort(item_player_current.getSort());
        play_detail.setName_train(item_player_current.getName_train());
        play_detail.setTrain_img(train_img);
        play_detail.setCourse_img(course_img);
        play_detail.setToken_file(item_player_current.getToken());


        return play_detail;
    }

    /**
     * Progress loop. Each run refreshes the notification and, while a player exists and
     * seekBarActive is set, broadcasts a snapshot and schedules itself again.
     */
    public Runnable updateSeekBarTime = new Runnable() {
        public void run() {

            // Runs before the guard below, so the notification is refreshed even on the run that
            // ends the loop.
            showNotification();
            if (mPlayer != null && seekBarActive) {
                timeElapsed = mPlayer.getCurrentPosition();
                finalTime = mPlayer.getDuration();
                Par_Music play_detail = new Par_Music();
                play_detail.setProgress((int) timeElapsed);
                play_detail.setTotalTime(finalTime);
                play_detail.setCurrentTime(timeElapsed);
                play_detail.setFile_id(item_player_current.getId());
                play_detail.setId_current_file(item_player_current.getId());
                play_detail.setFile_name(item_player_current.getName());
                play_detail.setFile_img(item_player_current.getImg());
                play_detail.setFile_course(item_player_current.getName_course());
                play_detail.setSort(item_player_current.getSort());
                play_detail.setToken_file(item_player_current.getToken());
                play_detail.setName_train(item_player_current.getName_train());
                play_detail.setTrain_img(train_img);
                play_detail.setCourse_img(course_img);

                sendIntent(play_detail, countdownMillis);
                //  update the positioned controller

                durationHandler.postDelayed(this, (long) ((1000 / getSpeed()) - 40));

            }

        }
    };

    /**
     * Play/pause toggle. It first checks that a record is selected and its file exists, deleting
     * the record if the file is missing. Playing leads to pause. Paused with no player builds one
     * through initPlayFile, which calls back here to start it; paused with a player resumes.
     */
    private void startPlayStopFile() {


        if (item_player_current == null || item_player_current.getToken() == null) {
            Toast.makeText(PlayerService.this, "ابتدا فایلی را انتخاب نمایید", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput(item_player_current.getToken()));
        if (file.exists()) {

        } else {
            dbInst.open();
            dbInst.DELETE_BYID_DOWNLOAD(item_player_current.getId());
            dbInst.close();
            Intent intent = new Intent("delete_string");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            return;
        }

        // Applies the raw stored rate; the play branch below overrides it with the normalized
        // rate.
        changeplayerSpeed(speed);

        if (mPlayer != null && mPlayer.isPlaying()) {
            Global.isplaying = false;

            mPlayer.setPlayWhenReady(false);
            durationHandler.removeCallbacks(updateSeekBarTime);
            sendPauseIntent();

            showNotification();
            // Focus is requested again on pause, so focus changes keep reaching
            // onAudioFocusChange.
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);


            // The null check means the call listener is registered only once per service lifetime,
            // however often playback is paused.
            if (mPlayer != null && phoneStateListener == null) {
                phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        // Ringing during playback records that state and pauses. Idle and off-hook
                        // both pause. None of these states resumes playback.
                        if (state == TelephonyManager.CALL_STATE_RINGING) {
                            //Incoming call: Pause music
                            if (mPlayer != null && mPlayer.isPlaying()) {

                                Log.e("RINGING isWasPlaying", String.valueOf(isWasPlaying));
                                isWasPlaying = true;
                                mPlayer.setPlayWhenReady(false);

                            }
                        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                            //Not in call

                            if (mPlayer != null) {
                                mPlayer.setPlayWhenReady(false);
                            }
                        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                            //A call is dialing, active or on hold
                            if (isWasPlaying && mPlayer != null) {
                                mPlayer.getCurrentPosition();
                                mPlayer.setPlayWhenReady(false);
                            } else {
                                if (mPlayer != null) {
                                    Log.e("idle isWasPlaying", String.valueOf(mPlayer));
                                    mPlayer.setPlayWhenReady(false);

                                }
                            }
                        }
                        super.onCallStateChanged(state, incomingNumber);
                    }
                };
                TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                if (mgr != null) {
                    // A failure to register is logged, so pausing still completes.
                    try {
                        mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Global.isplaying = true;
            if (mPlayer == null) {
                initPlayFile();

            } else {
                Global.isplaying = true;

                // Resumes from the saved position only on the first play of this command. Example:
                // timeFile "30000" seeks to 30 s, then firstPlay becomes false so later resumes
                // keep the current position.
                if (timeFile != null) {
                    if (firstPlay) {


                        mPlayer.seekTo(Integer.parseInt(timeFile));
                        firstPlay = false;
                    }
                }


                // Only 1.5, 2 and 3 are kept; any other value plays at 1. Example: 1.25 becomes 1,
                // while 2 stays 2.
                float speedxx = 1f;
                if (speed != 0 && speed != 1) {
                    if (speed == 1.5f) {
                        speedxx = 1.5f;
                    } else if (speed == 2f) {
                        speedxx = 2f;
                    } else if (speed == 3) {
                        speedxx = 3;
                    } else {
                        speedxx = 1f;
                    }

                }


                mPlayer.setPlayWhenReady(true);

                changeplayerSpeed(speedxx);

                sendIntent(getDetailforSerMusic(), countdownMillis);
                // Removing before posting keeps a single progress loop, even after repeated play
                // toggles.
                durationHandler.removeCallbacks(updateSeekBarTime);
                durationHandler.postDelayed(updateSeekBarTime, 0);


                showNotification();

            }
        }


    }

    /**
     * Publishes title, course name, artwork and duration to the media session. The state is set
     * twice in the builder, and the second call wins with stateAction and the current position.
     */
    private void initMediaMetadataCompat() {
        if (mPlayer != null) {


            final MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_TITLE, item_player_current.getName());
            metadataBuilder.putText(MediaMetadataCompat.METADATA_KEY_ARTIST, item_player_current.getName_course());
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap);
            metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap);
            metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mPlayer.getDuration());
            final PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_PLAYING, 1, 1)
                    .setBufferedPosition(mPlayer.getDuration())
                    .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY |
                            PlaybackStateCompat.ACTION_SEEK_TO)
                    .setState(stateAction, mPlayer.getCurrentPosition(), 1, SystemClock.elapsedRealtime());
            mediaSession.setMetadata(metadataBuilder.build());
            mediaSession.setPlaybackState(stateBuilder.build());
        }
    }

    /**
     * Builds the fixed previous, next and close buttons once; each sends its action string back to
     * this service.
     */
    private void initNotificationCompat() {
        previousAction = new NotificationCompat.Action(R.drawable.ic_fast_rewind_notif, "Previous",
                retrievePlaybackAction("garvidor.company.training.component.action.prev"));

        nextAction = new NotificationCompat.Action(R.drawable.ic_fast_forward_notif, "Next",
                retrievePlaybackAction("garvidor.company.training.component.action.next"));

        closeAction = new NotificationCompat.Action(R.drawable.ic_close, "Close",
                retrievePlaybackAction("garvidor.company.training.component.action.stopservicep"));
    }

    /**
     * Low importance, so the notification is silent. Creating a channel that already exists with
     * this id keeps the existing channel's settings.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // Create a Notification channel
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                "my_chanel_player",
                NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        if (manager != null) {
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Reads course, mode and id from the last stored command intent. It picks either the given
     * favorite or the previous course file, then releases the player so initPlayFile starts the
     * new record.
     */
    private void doPrevAction() {

        class_id_intent = intent.getStringExtra("course_uuid");

        type_player = intent.getStringExtra("type_player");
        id_file = intent.getStringExtra("idfile");

        if (type_player != null) {
            getDoPlayeFilefav(id_file);
        } else {
            getPreviewFile();
        }

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;

        }

        initPlayFile();
    }

    /**
     * Same as doPrevAction but moves forward; it also fills a missing course id from preferences
     * because getNextFile's fallback query needs it.
     */
    private void doNextAction() {
        class_id_intent = intent.getStringExtra("course_uuid");
        type_player = intent.getStringExtra("type_player");
        id_file = intent.getStringExtra("idfile");
        if (class_id_intent == null) {
            class_id_intent = sharedPreference.getIdClassCurrent();

        }

        if (type_player != null) {
            getDoPlayeFilefav(id_file);

        } else {
            getNextFile();
        }

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;


        }
        initPlayFile();
    }

    /**
     * Changes tempo with pitch kept at 1 and silence skipping off. It does nothing before API 23
     * or when there is no player.
     */
    private void changeplayerSpeed(float speed) {
        if (mPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPlayer.setPlaybackParameters(new PlaybackParameters(speed, 1f, false));
        }
    }

    /**
     * Progress broadcast to receivers of player_string, carrying the snapshot and the countdown
     * value (0, -1 or the remaining milliseconds).
     */
    private void sendIntent(Par_Music play_detail, long milliscountdown) {

        Intent intent = new Intent("player_string");
        intent.putExtra("musicpl", play_detail);
        intent.putExtra("milliscountdown", milliscountdown);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    private void sendPauseIntent() {
        Intent intent = new Intent("pause_string");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    private void sendStatusIntent(Par_Music play_detail) {

        Intent intent = new Intent("state_string");
        intent.putExtra("musicpl", play_detail);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    /**
     * The value -1 tells the UI that stop-after-current mode is on, not that time remains.
     */
    private void sendcountdown_start(long millisUntilFinished) {

        Intent intent = new Intent("countdown_string");
        intent.putExtra("millisUntilFinished", millisUntilFinished);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    private void sendcountdown_finish() {

        Intent intent = new Intent("countdownfinish_string");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    /**
     * Tapping the notification opens Act_PlayFile in a fresh task; in favorites mode the extras
     * tell it which favorite to show.
     */
    private void initPendingIntent() {

        Intent main = new Intent(this, Act_PlayFile.class);

        if (type_player != null) {

            main.putExtra("id_file_fav", id_file);
            main.putExtra("type_player", "favfile");
            main.putExtra("type_play_img", "all");
        }
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        pendingIntent = PendingIntent.getActivity(this, 0, main, 0);

    }

    /**
     * Rebuilds and reposts the foreground notification under id 101 each time it is called,
     * including from every run of the progress loop. It needs item_player_current to be non-null.
     */
    private void showNotification() {
        initPendingIntent();
        initCheckPlayerNotificationCompat();


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_logo)
                .setLargeIcon(bitmap)
                .setContentIntent(pendingIntent)
                .setContentTitle(initLtrText(item_player_current.getName()))
                .setContentText(initLtrText(item_player_current.getName_course()))
                .setOngoing(false)
                .setShowWhen(false)
                .addAction(previousAction)
                .addAction(playPauseAction)
                .addAction(nextAction)
                .addAction(closeAction);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compact-view indices 0 to 3 follow the order the actions were added: previous,
            // play/pause, next, close.
            androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(token)
                    .setShowActionsInCompactView(0, 1, 2, 3);
            notificationBuilder.setStyle(mediaStyle).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationBuilder.setColor(Color.TRANSPARENT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The channel is created, and the media session metadata is published, only on API
                // 26+.
                createNotificationChannel();
                initMediaMetadataCompat();

            }

        }

        notification = notificationBuilder.build();
        startForeground(101, notification);
    }

    /**
     * Sets the logo at once and starts the cover download on an io thread; a later
     * showNotification shows the downloaded cover once Glide has replaced bitmap.
     */
    private void initPic() {
        try {

            Observable.fromCallable(() -> {

                // The image URL is the base stored in preferences with the record's image path
                // appended.
                getImageFromLink(sharedPreference.get_file_url() + item_player_current.getImg());
                return true;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe();


        } catch (Exception e) {
            e.printStackTrace();
        }

        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
    }

    /**
     * Loads at original size with full disk caching and stores the result in bitmap. A cleared
     * load leaves the last bitmap in place.
     */
    private void getImageFromLink(String link) {

        Glide.with(this)
                .asBitmap()
                .load(link)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmap = resource;


                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Treats 0 as 1 so the delay in updateSeekBarTime stays 960 ms instead of going through a
     * division by zero.
     */
    private float getSpeed() {
        if (speed != 0) {
            return speed;
        } else {
            return 1;
        }
    }

    private void initMediaSessionCompat() {
        // Activates the session at once; its token is what links the MediaStyle notification to
        // this session.
        mediaSession = new MediaSessionCompat(this.getApplicationContext(), "session tag", null, null);
        mediaSession.setActive(true);
        token = mediaSession.getSessionToken();
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {

                // Hardware and headset buttons are handled here first; the default handling still
                // runs afterwards.
                handleMediaButton(mediaButtonEvent);

                return super.onMediaButtonEvent(mediaButtonEvent);
            }

            @Override
            public void onSeekTo(long pos) {
                if (mPlayer != null) {
                    mPlayer.seekTo(pos);
                }
            }


        });
    }

    /**
     * Maps media keys to the same toggle, previous and next paths used by the notification
     * buttons.
     */
    private void handleMediaButton(Intent mediaButtonEvent) {

        KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        assert keyEvent != null;

        // Only key-down events act, so one press causes one action instead of two.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            return;
        }
        if (mediaButtonEvent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {

            if (keyEvent != null) {

                // PAUSE and PLAY both go through startPlayStopFile, which toggles on
                // mPlayer.isPlaying(); stateAction only records the state the key asked for.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    stateAction = PlaybackStateCompat.STATE_PAUSED;

                    startPlayStopFile();
                    return;
                } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    stateAction = PlaybackStateCompat.STATE_PLAYING;
                    startPlayStopFile();

                    return;
                } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    if (mPlayer != null && mPlayer.isPlaying()) {

                        stateAction = PlaybackStateCompat.STATE_PAUSED;
                    } else {
                        stateAction = PlaybackStateCompat.STATE_PLAYING;

                    }
                    startPlayStopFile();

                    return;
                } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                    doPrevAction();

                    return;
                } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                    doNextAction();

                    return;
                }


            }


        }


    }

    /**
     * Chooses the pause or play button and the matching session state from isPlaying. With no
     * player, both keep their previous values.
     */
    private void initCheckPlayerNotificationCompat() {

        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                stateAction = PlaybackStateCompat.STATE_PLAYING;
                playPauseAction = new NotificationCompat.Action(R.drawable.ic_pause_notif, "Pause",
                        retrievePlaybackAction("garvidor.company.training.component.action.pause"));
            } else {
                stateAction = PlaybackStateCompat.STATE_PAUSED;
                playPauseAction = new NotificationCompat.Action(R.drawable.ic_play_notif, "Play",
                        retrievePlaybackAction("garvidor.company.training.component.action.play"));
            }

        }

    }

    private String initLtrText(String text) {
        final String LTR_MARK = "\u200E";
        return LTR_MARK + text + LTR_MARK;
    }

    /**
     * Formats the current local time as year-month-day hours:minutes:seconds, using Locale.US so
     * the digits are ASCII.
     */
    public String getCurrentTimeUsingCalendar() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(date);
    }

    /**
     * Explicit intent back to this service, so a button tap arrives in onStartCommand. The
     * PendingIntents share request code 0 but stay distinct because their actions differ.
     */
    private PendingIntent retrievePlaybackAction(String Action) {
        ComponentName comp = new ComponentName(this, PlayerService.class);
        Intent intent = new Intent(Action);
        intent.setComponent(comp);

        return PendingIntent.getService(this, 0, intent, 0);
    }

    @Override
    public void onDestroy() {
        // Tears down in order: the timer, the player, the media session, the progress loop and the
        // call listener, so no callback fires into a destroyed service.
        countdownMillis = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();

        }
        countDownTimer = null;
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        mediaSession.release();
        durationHandler.removeCallbacks(updateSeekBarTime);
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    /**
     * Remembers the last transient focus loss, or 0 once it has been handled; AUDIOFOCUS_GAIN uses
     * it to decide whether to restore volume or resume.
     */
    public int lastFocusLoss = 0;

    public String start_date = "", end_date = "";


    @Override
    public void onAudioFocusChange(int i) {
        Log.i("playerService", "onAudioFocusChange: " + i);
        if (i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            lastFocusLoss = i;
        }

        switch (i) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Only on API 25+. It saves the stream volume, lowers it one step, and drops the
                // player to 20% until focus returns.
                if (Build.VERSION.SDK_INT > 24) {
                    media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
                    mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    if (mPlayer != null) {
                        mPlayer.setVolume(0.2f);
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // seekBarActive false marks this pause as caused by focus loss, so a later gain
                // resumes. Had nothing been playing, it stays true and the gain does not resume.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.setPlayWhenReady(false);
                    seekBarActive = false;
                    sendPauseIntent();

                    showNotification();
                } else {
                    seekBarActive = true;

                }

                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Focus is released and lastFocusLoss is not set, so a later gain returns early
                // and does not resume.
                mAudioManager.abandonAudioFocus(this);
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.setPlayWhenReady(false);
                    sendPauseIntent();
                    seekBarActive = false;
                    showNotification();

                }

                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // After ducking on API 25+, the saved volume is restored. Otherwise anything but a
                // pending transient loss returns at once. Example: a duck on API 24 sets
                // lastFocusLoss to the duck value, so the gain returns here.
                if (lastFocusLoss == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && Build.VERSION.SDK_INT > 24) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, media_current_volume, 0);
                } else if (lastFocusLoss != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    return;
                }
                lastFocusLoss = 0;

                if (Build.VERSION.SDK_INT > 24 && mPlayer != null) {
                    mPlayer.setVolume(1f);
                }
                // Resumes only a pause caused by focus loss, then restarts the progress loop and
                // tells the UI playback resumed.
                if (mPlayer != null && !mPlayer.isPlaying() && seekBarActive == false) {
                    mPlayer.setPlayWhenReady(true);
                    seekBarActive = true;
                    sendIntent(getDetailforSerMusic(), countdownMillis);
                    durationHandler.postDelayed(updateSeekBarTime, 0);
                    showNotification();
                }

                break;


        }
    }
}
