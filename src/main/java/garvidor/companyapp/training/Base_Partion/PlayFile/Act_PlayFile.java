/*
 * Shows and controls audio playback that runs in PlayerService, while the service does the actual
 * playing. Each user action (play or pause, 10-second seek, next or previous, speed, sleep timer,
 * repeat mode, driving mode, bookmark) is sent to the service as an Intent carrying one of the
 * action strings. The service reports back through local broadcasts, and broadcastReceiver turns
 * them into time labels, wave progress, sleep-timer display, current-file fields and a list
 * refresh. The list is loaded from DbAdapter by course id, or by a favorite-file query when
 * type_player is set, and resumListDownload marks the current file in it. The receiver is
 * registered in onResume and unregistered in onPause (unless unregisterOnPause is false) and in
 * onDestroy, and a MediaSession kept in Global maps headset and media keys onto the same service
 * actions.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.Adapter_List_PlayerFilePro;
import garvidor.companyapp.training.Base_Partion.PlayFile.Adapter.MyPagerAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.utils.TYPE_DECRYPT;

/**
 * Implements the popup listener because both the speed popup and the sleep popup route their
 * clicks to onMenuItemClick; each popup gets contInst cast to the listener, and contInst is this
 * activity.
 */
public class Act_PlayFile extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    public static final  String TAG = "Act_PlayFile";
    @BindView(R.id.tvPlayeFile_close)
    public CustomTextView tv_close;
    @BindView(R.id.ivPlayeFile_back)
    public ImageView img_close;
    @BindView(R.id.tv_coursename)
    public CustomTextView tv_coursename;
    @BindView(R.id.tvPlayeFile_firstTime)
    public CustomTextView tv_currenttime;
    @BindView(R.id.tvPlayeFile_firstTime2)
    public CustomTextView tvPlayeFile_firstTime2;
    @BindView(R.id.tvPlayeFile_finalTime)
    public CustomTextView tv_finaltime;
    @BindView(R.id.rvPlayeFile_media)
    public RecyclerView rv_media;
    @BindView(R.id.img_playstop)
    public ImageView img_playstop;
    @BindView(R.id.img_playstop2)
    public ImageView img_playstop2;
    @BindView(R.id.iv_file)
    public ImageView iv_file;
    @BindView(R.id.tv_name)
    public CustomTextView tv_name;
    @BindView(R.id.ivback)
    public ImageView ivback;
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;
    @BindView(R.id.ivSinglePlay)
    public ImageView ivSinglePlay;
    @BindView(R.id.tvSinglePlay)
    public CustomTextView tvSinglePlay;
    @BindView(R.id.wave)
    public AudioWaveView waveView;
    @BindView(R.id.cl_progress)
    public ConstraintLayout cl_progress;
    @BindView(R.id.llpublish)
    public LinearLayout llpublish;
    @BindView(R.id.llIcon)
    public LinearLayout llIcon;
    public ClsSharedPreference sharedPreference;

    /**
     * Static setters and getters like this one write or read a field of the given instance and
     * return the value passed, so the receiver code can set a field and use the value in one
     * expression.
     */
    public static int setTotalPos(Act_PlayFile activity,int timetotal){
        activity.tota_pos=timetotal;
        return timetotal;
    }
    public static int setCurrentPos(Act_PlayFile activity,int timecurrent){
        activity.current_pos=timecurrent;
        return timecurrent;

    }
    /**
     * Assigned in onCreate, so it always points at the most recently created instance; getInstance
     * returns it and onDestroy compares against it before releasing the shared media session.
     */
    public static Act_PlayFile act_playFile;
    public Context contInst;
    public DbAdapter dbInst;
    /**
     * Apart from img_file, which onCreate reads from the launching intent, these strings are
     * overwritten from the player broadcast each time the reported file changes; link_file takes
     * the service's token value, and most of them end up as extras for the bookmark dialog.
     */
    public String name_file,name_course,name_train,file_id_current,link_file,train_img,course_img,file_time,file_size,img_file;
    /**
     * Image values from the launching intent, used for the bookmark dialog only while train_img or
     * course_img is still null because no file-change broadcast has filled them yet.
     */
    public String train_img_off,course_img_off;
    public String fileImg;
    public Obj_File item_player_current;
    public ProgressDialog mProgressDialog;
    public Adapter_List_PlayerFilePro adapter_medias;
    public List<Obj_File> lst_medias;
    public boolean play_file_status_static = false;// true while a file is playing
    /**
     * Set to false just before the bookmark dialog activity opens, so onPause keeps the receiver
     * registered while that dialog covers this screen; ChangeiconPlayPause sets it back to true on
     * pause.
     */
    public boolean unregisterOnPause = true;
    public boolean checkexisted=false;
    /**
     * type_player decides the list source in resumListDownload: null loads the course list for
     * idClass, any other value loads the favorite-file list for id_file_fav and time_favfile.
     */
    public String idClass=null,id_file_fav=null,type_player ,id_train=null;
    /**
     * Loaded by setConfig; only the entry at index 19 is inspected.
     */
    public List<Obj_Configs> configs;
    /**
     * Counts headset presses that come within DOUBLE_CLICK milliseconds of each other. It is
     * static, so the count is shared by all instances and survives a new activity.
     */
    public static int mClickCounter = 0;
    public Dialog_Custom Dialog_CustomeInst;
    public CountDownTimer sleepTimer;
    /**
     * Passed to MyPagerAdapter in init as its layout type.
     */
    public static final int ADAPTER_TYPE_TOP=1;
    @BindView(R.id.rl_fav_list)
    public RelativeLayout rl_fav_list;
    /**
     * Updates both play/pause buttons and the paused state through ChangeiconPlayPause, which also
     * clears the row's playing mark when given false.
     */
    public static void setPlayPauseIcon(Act_PlayFile activity,boolean check_icon){
       activity.ChangeiconPlayPause(check_icon);
    }
    public static DbAdapter getDbInst(Act_PlayFile activity){
        return activity.dbInst;
    }
    public static ClsSharedPreference getSharedPreference(Act_PlayFile activity){
        return activity.sharedPreference;
    }
    @BindView(R.id.rl_sleep)
    public RelativeLayout rl_sleep;
    @BindView(R.id.tv_timer)
    public TextView tv_timer;
    @BindView(R.id.tv_sleep)
    public TextView tv_sleep;
    /**
     * Written only by ChangeiconPlayPause; while it is true, resumListDownload leaves every row in
     * the plain state and does not mark the current file.
     */
    public boolean isPaused;
    public static Context getContext(Act_PlayFile activity){
        return activity.contInst;
    }
    public static Dialog_Custom getDialog(Act_PlayFile activity){
        return activity.Dialog_CustomeInst;
    }
    @BindView(R.id.tv_spd)
    public TextView tv_spd;
    @BindView(R.id.iv_timer)
    public ImageView iv_timer;
    @BindView(R.id.iv_speed)
    public ImageView iv_speed;
    @BindView(R.id.tv_driving)
    public TextView tv_driving;
    @BindView(R.id.iv_driving)
    public ImageView iv_driving;
    @BindView(R.id.tvSpeed)
    public TextView tvSpeed;

    public static String setNameFile(Act_PlayFile activity,String namefile){
        activity.name_file=namefile;
        return namefile;
    }
    public static String setNameCourse(Act_PlayFile activity,String namecourse){
        activity.name_course=namecourse;
        return namecourse;
    }
    public static String setNameTrain(Act_PlayFile activity,String nametrain){
        activity.name_train=nametrain;
        return nametrain;
    }
    public static String setIdClass(Act_PlayFile activity,String idcourse){
        activity.idClass=idcourse;
        return idcourse;
    }
    public static String setLinkFile(Act_PlayFile activity,String linkfile){
        activity.link_file=linkfile;
        return linkfile;
    }
    public static String setTrainImg(Act_PlayFile activity,String trainimg){
        activity.train_img=trainimg;
        return trainimg;
    }
    public static String setCourseImg(Act_PlayFile activity,String courseimg){
        activity.course_img=courseimg;
        return courseimg;
    }
    public static String setFileIdCurrent(Act_PlayFile activity, String id_file) {
        activity.file_id_current = id_file;
        return id_file;
    }
    /**
     * Goes through the private startService(Context, String), which sends the command only if
     * PlayerService is already running and otherwise releases the wake lock.
     */
    public static void startServiceWithAction(Act_PlayFile activity, Context contInst,String s){
        activity.startService(contInst, s);
    }
    /**
     * Reloads the list from the database; false means the existing adapters are notified, while
     * true (used by onResume) attaches adapter_medias to the RecyclerView again.
     */
    public static void refreshList(Act_PlayFile act_playFile, boolean is_fromresum) {
        act_playFile.resumListDownload(is_fromresum);
    }
    public static List getMediaList(Act_PlayFile act_playFile ) {
        return act_playFile.lst_medias;
    }
    public static String getFileIdCurrent(Act_PlayFile act_playFile ) {
        return act_playFile.file_id_current;
    }
    /**
     * get instans class
     *
     * @return player_file activity
     */
    public static Act_PlayFile getInstance() {
        return act_playFile;
    }
    /**
     * Its getCurrent_position gives the list index that ChangeiconPlayPause treats as the playing
     * row; init creates it over the same lst_medias reference, and resumListDownload hands it each
     * new list.
     */
    public MyPagerAdapter adapter;
    public int idPlayFile = 0;
    /**
     * Last play state passed to ChangeiconPlayPause; resumListDownload copies it into the current
     * row as statusPlay 1 (playing) or 0.
     */
    public boolean checkPlayFile = true;
    public static boolean setPlayFileStatus(Act_PlayFile act_playFile, boolean statusPlay) {
        act_playFile.play_file_status_static = statusPlay;
        return statusPlay;
    }
    public static boolean isPlayFileStatus(Act_PlayFile act_playFile) {
        return act_playFile.play_file_status_static;
    }
    @OnClick({R.id.tvSpeed, R.id.tv_spd, R.id.iv_speed})
    public void tvSpeed(View view){
        // The speed popup is offered only on API 23 and up; older devices get a toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = new ContextThemeWrapper(this, R.style.menu_driver);

            PopupMenu popupMenu = new PopupMenu(context, view, Gravity.NO_GRAVITY);
            popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) contInst);
            popupMenu.inflate(R.menu.speed_menu);
            popupMenu.show();

        } else {
            Toast.makeText(contInst, "این قابلیت برای گوشی شما فعال نمی باشد", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick({R.id.tv_timer, R.id.tv_sleep, R.id.iv_timer})
    public void tv_timer(View view){
        // With no timer showing, the user picks a sleep duration from the popup; when a timer is
        // already visible, the tap opens the dialog that turns it off.
        if (tv_timer.getVisibility()==View.GONE) {
            Context context = new ContextThemeWrapper(this, R.style.menu_driver);

            PopupMenu popupMenu = new PopupMenu(context, view, Gravity.NO_GRAVITY);
            popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) contInst);
            popupMenu.inflate(R.menu.sleep_menu);
            popupMenu.show();
        }else {
            showdialog();
        }
    }

    private void ChangeiconPlayPause(boolean statusPlay) {

        // The row index comes from the pager adapter, not from file_id_current; on pause that
        // row's statusPlay is reset to 0 and both adapters are notified so it stops showing as
        // playing.
        idPlayFile = adapter.getCurrent_position();
        checkPlayFile = statusPlay;
        if (checkPlayFile) {
            isPaused = false;
            img_playstop.setImageResource(R.drawable.ic_pause_pro);
            img_playstop2.setImageResource(R.drawable.ic_pause_sleep);
        } else {
            isPaused = true;
            img_playstop.setImageResource(R.drawable.ic_play_pro);
            img_playstop2.setImageResource(R.drawable.ic_play_sleep);
            if (adapter != null) {
                lst_medias.get(idPlayFile).setStatusPlay(0);
                adapter.notifyDataSetChanged();
            }
            // Restores normal behaviour so the next onPause unregisters the receiver again.
            unregisterOnPause = true;
        }
    }
    /**
     * recieve broadcast from PlayFlie services
     */
    public BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Progress broadcasts carry a Par_Music under "musicpl" and a sleep state under
            // "milliscountdown": -1 means stop at the end of the file, 0 means no timer, and a
            // positive value is the remaining time in milliseconds. For example, 95000 ms gives 1
            // minute and 95 % 60 = 35 seconds, shown as " 01: 35".
            if (intent.getAction().equals("player_string")){
               Par_Music parMusic_obj=intent.getParcelableExtra("musicpl");
                long milliscountdown=    intent.getLongExtra("milliscountdown",0);
                fileImg=parMusic_obj.getFile_img();
               // Keeps current_pos and tota_pos in milliseconds, so the seek buttons and the
               // bookmark dialog always work from the latest reported position.
               setTotalPos(Act_PlayFile.this, (int) parMusic_obj.getTotalTime());
                setCurrentPos(Act_PlayFile.this, (int) parMusic_obj.getCurrentTime());
                if (milliscountdown==-1) {
                    tv_timer.setVisibility(View.VISIBLE);
                    iv_timer.setVisibility(View.VISIBLE);
                    iv_timer.setImageDrawable(getContext(Act_PlayFile.this).getResources().getDrawable(R.drawable.ic_sleeping_full));
                    tv_sleep.setTextColor(getContext(Act_PlayFile.this).getResources().getColor(R.color.colorPrimary));
                    tv_timer.setText("پایان فایل");

                }else {
                    if (milliscountdown != 0) {
                        @SuppressLint("DefaultLocale") String timeLeftformated = String.format(Locale.getDefault(), " %02d: %02d", TimeUnit.MILLISECONDS.toMinutes(milliscountdown) % 60, TimeUnit.MILLISECONDS.toSeconds(milliscountdown) % 60);
                        tv_timer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tv_timer.setText(timeLeftformated);
                        tv_timer.setVisibility(View.VISIBLE);
                        iv_timer.setImageDrawable(getContext(Act_PlayFile.this).getResources().getDrawable(R.drawable.ic_sleeping_full));
                        tv_sleep.setTextColor(getContext(Act_PlayFile.this).getResources().getColor(R.color.colorPrimary));
                    } else {
                        tv_timer.setVisibility(View.GONE);
                        tv_sleep.setVisibility(View.VISIBLE);
                        tv_sleep.setTextColor(getContext(Act_PlayFile.this).getResources().getColor(R.color.gray_a5a5a5));
                        iv_timer.setImageDrawable(getContext(Act_PlayFile.this).getResources().getDrawable(R.drawable.ic_sleeping_gray));
                    }
                }
                // Finds the reported file in the list by id. The loop does not break, so the last
                // match wins; if no row matches, currentIndex keeps its previous value, -1 before
                // any match.
                for (int i=0;i<getMediaList(Act_PlayFile.this).size();i++){
               if (((Obj_File)getMediaList(Act_PlayFile.this).get(i)).getId().equals(parMusic_obj.getFile_id())){
                   currentIndex=i;
               }
                }

                // firstPlayPending is also cleared unconditionally at the end of onReceive, so
                // after the first broadcast of any action it is false.
                if (currentIndex!=0 && firstPlayPending){
                    firstPlayPending=false;

                }
                // Display fields and the list are refreshed only when the reported file differs
                // from file_id_current or the status flag is false. onCreate sets file_id_current
                // to "", so the first progress broadcast always enters here, and after a pause the
                // next progress broadcast enters again and sets the status back to true.
                if (!parMusic_obj.getFile_id().equals(getFileIdCurrent(Act_PlayFile.this))||!isPlayFileStatus(Act_PlayFile.this)) {
                    tv_name.setText(parMusic_obj.getFile_name());
                    tv_coursename.setText(parMusic_obj.getName_course());
                    Glide.with(context).load(getSharedPreference(Act_PlayFile.this).get_file_url()+parMusic_obj.getFile_img()).placeholder(R.drawable.ic_placholder).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_file);
                    setNameFile(Act_PlayFile.this, parMusic_obj.getFile_name());
                    setNameCourse(Act_PlayFile.this, parMusic_obj.getName_course());
                    setNameTrain(Act_PlayFile.this, parMusic_obj.getName_train());
                    setLinkFile(Act_PlayFile.this, parMusic_obj.getToken_file());
                    setTrainImg(Act_PlayFile.this, parMusic_obj.getTrain_img());
                    setCourseImg(Act_PlayFile.this, parMusic_obj.getCourse_img());
                    setFileIdCurrent(Act_PlayFile.this, parMusic_obj.getFile_id());
                    // The database is opened just for the lookup of the course id that owns the
                    // current file, and closed straight after, so idClass follows the file the
                    // service is actually playing.
                    getDbInst(Act_PlayFile.this).open();
                    setIdClass(Act_PlayFile.this, getDbInst(Act_PlayFile.this).Select_Id_Course(getFileIdCurrent(Act_PlayFile.this)));
                    getDbInst(Act_PlayFile.this).close();
                    // Must run before refreshList: it sets checkPlayFile to true and isPaused to
                    // false, and resumListDownload reads both to mark the current row as playing.
                    setPlayPauseIcon(Act_PlayFile.this, true);
                    refreshList(Act_PlayFile.this, false);

                    setPlayFileStatus(Act_PlayFile.this, true);
                }
                // Minutes and leftover seconds without zero padding; for example, 125000 ms gives
                // 2 minutes and 125 - 120 = 5 seconds, shown as "2 : 5".
                tv_currenttime.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) parMusic_obj.getCurrentTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) parMusic_obj.getCurrentTime()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) parMusic_obj.getCurrentTime()))));
                String finaltime=String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) parMusic_obj.getTotalTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) parMusic_obj.getTotalTime()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) parMusic_obj.getTotalTime())));
                // Only strings shorter than 9 characters are shown. For example, "45 : 30" (7
                // chars) is displayed, while a 9-character result such as "1000 : 10" leaves the
                // previous text in place.
                if (finaltime.length()<9) {
                    tv_finaltime.setText(finaltime);
                }
                tvPlayeFile_firstTime2.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes((long) parMusic_obj.getCurrentTime()),
                        TimeUnit.MILLISECONDS.toSeconds((long) parMusic_obj.getCurrentTime()) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) parMusic_obj.getCurrentTime()))));
                waveView.setLeft((int) parMusic_obj.getTotalTime());

                // Stored in a field so that the seek listener below always works from the latest
                // broadcast's total time.
                currentMusic=parMusic_obj;
                // Converts the position to a percentage of the total; for example, progress 30000
                // of total 120000 gives 30000*100/120000 = 25.0.
                waveView.setProgress((float) ((double) (currentMusic.getProgress()*100)/currentMusic.getTotalTime()));

                // A new listener replaces the old one on every progress broadcast. Only user drags
                // send a seek: progress 25 on a 120000 ms file gives 30000 ms in "seekchane". The
                // seek goes through Activity.startService directly, so it is sent without the
                // running-service check.
                waveView.setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgressChanged(float progress, boolean byUser) {
                        if (byUser) {
                            double time = currentMusic.getTotalTime() * (double) progress / 100.0;
                            Intent intent1 = new Intent(getContext(Act_PlayFile.this), PlayerService.class);
                            intent1.setAction(action_seek);
                            intent1.putExtra("seekchane", (int) time);
                            startService(intent1);
                        }
                    }

                    @Override
                    public void onStartTracking(float progress) {

                    }

                    @Override
                    public void onStopTracking(float progress) {

                    }
                });
            }else if (intent.getAction().equals("pause_string")) {
                setPlayFileStatus(Act_PlayFile.this, false);
                setPlayPauseIcon(Act_PlayFile.this, false);
                refreshList(Act_PlayFile.this, false);
            }else if (intent.getAction().equals("delete_string")){
                refreshList(Act_PlayFile.this, false);
                Toast.makeText(context, "فایل خراب است ، مجددا دریافت کنید", Toast.LENGTH_SHORT).show();
            }else if (intent.getAction().equals("countdown_string")){
                // A missing extra reads as 0 and formats as " 00: 00"; -1 switches the label to
                // the end-of-file text instead of a time.
                long countdown = intent.getLongExtra("millisUntilFinished",0);
                if (countdown != -1) {

                    @SuppressLint("DefaultLocale") String timeLeftformated = String.format(Locale.getDefault(), " %02d: %02d", TimeUnit.MILLISECONDS.toMinutes(countdown) % 60, TimeUnit.MILLISECONDS.toSeconds(countdown) % 60);
                    tv_timer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_timer.setText(timeLeftformated);
                }else {
                    tv_timer.setText("پایان فایل");
                }

            }else if(intent.getAction().equals("countdownfinish_string")){
                tv_timer.setVisibility(View.GONE);
                tv_sleep.setVisibility(View.VISIBLE);
                tv_sleep.setTextColor(getContext(Act_PlayFile.this).getResources().getColor(R.color.gray_a5a5a5));
                iv_timer.setImageDrawable(getContext(Act_PlayFile.this).getResources().getDrawable(R.drawable.ic_sleeping_gray));

                setPlayPauseIcon(Act_PlayFile.this,false);
            }
            firstPlayPending=false;
        }
    };
    /**
     * Starts true and is cleared by the first broadcast the receiver handles.
     */
    public boolean firstPlayPending = true;
    public int lastPosition = 0;
    /**
     * Both values are in milliseconds and come from the last progress broadcast; they stay 0 until
     * one arrives, which keeps the bookmark button inactive.
     */
    public int current_pos = 0, tota_pos = 0;
    public int seekForwardTime = 10000; // 10 seconds
    @SuppressLint("InvalidWakeLockTag")
    public static void acquireWakeLock(Context inst, long millis) {
        // The wake lock is shared statically and created lazily; it is rebuilt after
        // releaseWakeLock sets it back to null.
        if (mWakeLock == null) {
            Context appContext = inst.getApplicationContext();
            PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "Phonograph headset button");
            mWakeLock.setReferenceCounted(false);

        }

        // The lock times out after 10 seconds on its own. It is not reference counted, so repeated
        // acquires keep one lock alive instead of stacking, and a single release in
        // releaseWakeLock drops it.
        mWakeLock.acquire(10000);

    }

    //region MediaSession
    public static final int DOUBLE_CLICK = 400;
    /**
     * KeyEvent time of the previous play/pause press, compared with the next press to decide
     * whether it belongs to the same burst.
     */
    public static long mLastClickTime = 0;
    public static PowerManager.WakeLock mWakeLock;

    /**
     * Any MediaSession already held in Global is released before a new one is created, so only one
     * session at a time owns the media buttons. The callback turns key events into service
     * commands sent through startServiceWithAction.
     */
    @SuppressLint("NewApi")
    private void initMediaSession() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (Global.mMediaSession != null) {
                Global.mMediaSession.release();
            }
            Global.mMediaSession = new MediaSession(contInst, getResources().getString(R.string.app_name));
            Global.mMediaSession.setActive(true);
            Global.mMediaSession.setCallback(new MediaSession.Callback() {
                @Override
                public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                    KeyEvent event = mediaButtonIntent
                            .getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    // Media button intents without a KeyEvent are reported as not handled, so the
                    // system can pass them on.
                    if (event == null) return false;
                    String command = null;
                    int keycode = event.getKeyCode();
                    int action = event.getAction();
                    long eventTime = event.getEventTime();
                    // Key to command mapping: STOP sends pause, HEADSETHOOK and PLAY_PAUSE send
                    // play, NEXT and PREVIOUS send next and prev, MEDIA_PAUSE sends the
                    // stop-service action and MEDIA_PLAY the start-service action; any other key
                    // leaves command null.
                    switch (keycode) {
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            command = action_pause;
                            break;
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            command = action_play;

                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            command = action_next;
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            command = action_prev;
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            command = action_stopservice;
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            command = action_startservice;
                            break;

                    }
                    if (command != null) {
                        // Only the first ACTION_DOWN of a press is acted on; key-up and
                        // auto-repeat events are ignored, so one physical press sends one command.
                        if (action == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                            if (keycode == KeyEvent.KEYCODE_HEADSETHOOK
                                    || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                                // For example, presses at event times 1000, 1300 and 1500 count 1,
                                // 2 and 3. The third press resets the counter to 0, and the delays
                                // are 400, 400 and 0. A press at 2000 is 500 ms after the last
                                // one, so the counter restarts at 1.
                                long timeSinceLastClick = eventTime - mLastClickTime;
                                if (timeSinceLastClick >= DOUBLE_CLICK) {
                                    mClickCounter = 0;
                                }
                                mClickCounter++;
                                long delay = (mClickCounter < 3) ? DOUBLE_CLICK : 0;
                                if (mClickCounter >= 3) {
                                    mClickCounter = 0;
                                }
                                mLastClickTime = eventTime;
                                acquireWakeLock(getContext(Act_PlayFile.this), delay);
                            }
                            startServiceWithAction(Act_PlayFile.this, getContext(Act_PlayFile.this), command);
                        }
                    }

                    // Every event that carried a KeyEvent is reported as handled, including keys
                    // with no mapped command.
                    return true;
                }
            });
            // These flags request media button and transport control events for this session; the
            // session is activated again if it is not already active.
            Global.mMediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
            if (!Global.mMediaSession.isActive()) {
                Global.mMediaSession.setActive(true);
            }
        }
    }

    /**
     * Scans ActivityManager's running-service list and matches on the fully qualified class name.
     * Every play, seek, next, previous and close action checks this before sending a command.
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
     * This private overload is separate from Activity.startService(Intent). It sends the command
     * only to a service that is already running, using startForegroundService on API 26 and up;
     * when the service is not running, the wake lock taken by the headset handler is released
     * instead.
     */
    private void startService(final Context contInst, String command) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent startIntent = new Intent(contInst,PlayerService.class);
            startIntent.setAction(command);
            if (android.os.Build.VERSION.SDK_INT
                    >= android.os.Build.VERSION_CODES.O) {
                contInst.startForegroundService(startIntent);
            } else {
                contInst.startService(startIntent);
            }

        } else {
            releaseWakeLock();
        }
    }

    /**
     * Setting the field to null makes the next acquireWakeLock build a fresh lock.
     */
    public static void releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }
    //endregion
    @OnClick({R.id.tv_driving, R.id.iv_driving})
    public void tv_driving(){
        if (sharedPreference.get_driving()) {
            sharedPreference.set_driving(false);
            tv_driving.setTextColor(getResources().getColor(R.color.gray_a5a5a5));
            iv_driving.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_car_gray));
            rl_sleep.setVisibility(View.GONE);
            llpublish.setVisibility(View.VISIBLE);
            cl_progress.setVisibility(View.VISIBLE);
        }else {
            sharedPreference.set_driving(true);
            tv_driving.setTextColor(getResources().getColor(R.color.colorPrimary));
            iv_driving.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_car_full));
            rl_sleep.setVisibility(View.VISIBLE);

            llpublish.setVisibility(View.GONE);
            cl_progress.setVisibility(View.GONE);

        }
    }
    @OnClick({R.id.ivSinglePlay, R.id.tvSinglePlay})
    public void tvSinglePlay(){
        // Cycles the stored repeat mode 1 → 2 → 3 → 1, where the labels are all-repeat for 1,
        // repeat-one for 2 and pause-repeat for 3. A stored value outside 1 to 3 leaves both the
        // mode and the UI unchanged.
        if (sharedPreference.get_repeat_check()==1){
            sharedPreference.set_repeat_check(2);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivSinglePlay.setImageDrawable(getContext(Act_PlayFile.this).getResources().getDrawable(R.drawable.ic_repeat_player_full_pro));
            tvSinglePlay.setText(getResources().getString(R.string.repeat_one));
            Toast.makeText(contInst,"تکرار پخش تکی فایل فعال شد",Toast.LENGTH_SHORT).show();
        }else if (sharedPreference.get_repeat_check()==2){
            sharedPreference.set_repeat_check(3);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivSinglePlay.setImageDrawable(getContext(Act_PlayFile.this).getResources().getDrawable(R.drawable.ic_pause_repeat_full_pro));
            tvSinglePlay.setText(getResources().getString(R.string.pause_repeat));
            Toast.makeText(contInst, "پخش تکی فعال شد", Toast.LENGTH_SHORT).show();
        }else if (sharedPreference.get_repeat_check() == 3){
            sharedPreference.set_repeat_check(1);
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivSinglePlay.setImageDrawable(getContext(Act_PlayFile.this).getResources().getDrawable(R.drawable.ic_repeat_all_full_pro));
            tvSinglePlay.setText(getResources().getString(R.string.all_repeat));
            Toast.makeText(contInst,"پخش همه فعال شد",Toast.LENGTH_SHORT).show();
        }

    }
    public Par_Music currentMusic;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_file);
        // Views must be bound before anything below touches them; setConfig, for example, hides
        // rl_fav_list.
        ButterKnife.bind(this);
        act_playFile = this;
        contInst = this;
        dbInst = new DbAdapter(contInst);
        sharedPreference = new ClsSharedPreference(contInst);
        // The media session is created on every onCreate, replacing one that an earlier instance
        // left in Global.
        initMediaSession();
        train_img_off=getIntent().getStringExtra("train_img");
        course_img_off=getIntent().getStringExtra("course_img");
        setConfig();
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }

        // An empty id never matches a reported file, so the first progress broadcast fills the
        // display fields.
        file_id_current = "";
        idClass  = getIntent().getStringExtra("course_uuid");
        id_file_fav  = getIntent().getStringExtra("id_file_fav");
        time_favfile  = getIntent().getStringExtra("time_file");
        type_player  = getIntent().getStringExtra("type_player");
        img_file  = getIntent().getStringExtra("img_file");
        // Without a course id in the intent, the last stored course is used; the value is then
        // saved back so the next launch without the extra reopens it.
        if (idClass==null){
            idClass=sharedPreference.getIdClassCurrent();
        }
        sharedPreference.setIdClassCurrent(idClass);
        lm_rvlist=new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter_medias=new Adapter_List_PlayerFilePro(contInst);
        lst_medias=new ArrayList<>();
        rv_media.setHasFixedSize(true);
        rv_media.setNestedScrollingEnabled(false);
        rv_media.setLayoutManager(manager);
        // Restores the repeat button's icon and label from the stored mode, using the same 1/2/3
        // mapping as tvSinglePlay.
        if (sharedPreference.get_repeat_check()==1){
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivSinglePlay.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_repeat_all_full_pro));
            tvSinglePlay.setText(getResources().getString(R.string.all_repeat));
        }else if (sharedPreference.get_repeat_check()==2){
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivSinglePlay.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_repeat_player_full_pro));
            tvSinglePlay.setText(getResources().getString(R.string.repeat_one));
        }else if (sharedPreference.get_repeat_check()==3){
            tvSinglePlay.setTextColor(getResources().getColor(R.color.colorPrimary));
            ivSinglePlay.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_pause_repeat_full_pro));
            tvSinglePlay.setText(getResources().getString(R.string.pause_repeat));
        }
        // Creates the pager adapter, which must exist before onResume calls resumListDownload and
        // before any broadcast reaches ChangeiconPlayPause.
        init();
        setSize();
        // The wave bars are drawn from this fixed array, not from the playing file; broadcasts
        // only move the progress across it.
        waveView.setScaledData(new byte[]{
                96,0,15,91,49,77,1,1,122,96,10,38,
                121,14,37,29,92,18,24,21,64,6,61,25,10,95,25,21,
                19,19,89,113,14,34,92,105,65,49,22,120,3,18,124,2,45,23,90,32,0,
                122,1,14,13,99,36,21,123,18,32,60,87,98,78,31,13,72,38,5,76,18,
                65,67,12,20,15,15,105,51,91,8,54,78,105,62,63,50,16,78,9,56,66,25,51,95,
                55,5,67,65,99,57,126,113,71,37,28,71,101,37,20,67,9,11,117,15,108,33,10,5,99,60,102,68,
                49,117,25,24,34,60,112,126,93,7,30,65,18,124,2,45,23,90,32,0,
                122,1,14,13,99,36,21,123,18,32,60,87,98,78,31,13,72,38,5,76,18,
                65,67});
        // An empty result means the stored speed is 1x or an unrecognised value, so the speed
        // badge is hidden and the control shown gray.
        if (getSpeed().equals("")){
            tv_spd.setVisibility(View.GONE);
            iv_speed.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_gray));
            tvSpeed.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));
        }else {
            tv_spd.setVisibility(View.VISIBLE);
            tv_spd.setText(getSpeed());
            iv_speed.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
            tvSpeed.setTextColor(contInst.getResources().getColor(R.color.colorPrimary));
        }
    }
    public String time_favfile;

    /**
     * Intent actions sent to PlayerService; action_countdownOFF and action_speed are also added to
     * the receiver's filter, but onReceive has no branch for them.
     */
    private static final String  action_next="garvidor.company.training.component.action.next";
    private static final String  action_prev="garvidor.company.training.component.action.prev";
    private static final String  action_pause="garvidor.company.training.component.action.pause";
    private static final String  action_seek="garvidor.company.training.component.action.seek";
    private static final String  action_play="garvidor.company.training.component.action.play";
    private static final String  action_startservice="garvidor.company.training.component.action.startservicep";
    private static final String  action_stopservice="garvidor.company.training.component.action.stopservicep";
    private static final String  action_countdownOFF="garvidor.company.training.component.action.countdownOFF";
    private static final String  action_countdown="garvidor.company.training.component.action.countdown";
    private static final String  action_pause_channel="garvidor.company.training.component.action.pause_channel";
    private static final String  action_speed="garvidor.company.training.component.action.speed";
    /**
     * Index of the reported file in the list, -1 until a progress broadcast matches a row.
     */
    public int currentIndex =-1;
    @OnClick({R.id.ivPlayeFile_back})
    public void close(View view){
        // Stops the player before finishing, unlike the back arrow, which leaves the service
        // running.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction(action_stopservice);
            startService(intent);
        }
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
    @OnClick({R.id.tvPlayeFile_close})
    public void closetv(View view){
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction(action_stopservice);
            startService(intent);
        }
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    @OnClick({R.id.ivPlayeFile_backward, R.id.ivPlayeFile_backward2})
    public void ivPlayeFile_backward(){
        // Seeks 10 seconds back, clamped at the start; for example, current 25000 gives 15000 and
        // current 7000 gives 0.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction(action_seek);
            int step_average_touch;
            if (current_pos - seekForwardTime >= 0) {
                step_average_touch = current_pos - seekForwardTime;
            } else {
                step_average_touch = 0;
            }
            intent.putExtra("seekchane", step_average_touch);
            startService(intent);
        }
    }
    @OnClick({R.id.ivPlayeFile_forward, R.id.ivPlayeFile_forward2})
    public void ivPlayeFile_forward(){
        // Seeks 10 seconds forward, clamped at the total; for example, current 115000 with total
        // 120000 gives 120000 instead of 125000.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction(action_seek);
            int step_average_touch;
            if (current_pos + seekForwardTime <= tota_pos) {
                step_average_touch = current_pos + seekForwardTime;
            } else {
                step_average_touch = tota_pos;
            }
            intent.putExtra("seekchane", step_average_touch);
            startService(intent);
        }
    }

    @OnClick(R.id.ivback)
    public void back(View view){
        // Finishes without stopping PlayerService, so playback goes on after this screen closes.
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }


    /**
     * Sizes the cover image from Global.getSizeScreen: width is that value divided by 1.5 and
     * height is half of it; for example, 1080 gives 720 by 540.
     */
    public void setSize() {
        double totalWidth = Global.getSizeScreen(contInst);
        ViewGroup.LayoutParams layoutParams = iv_file.getLayoutParams();
        layoutParams.width = (int) (totalWidth / 1.5);
        layoutParams.height = Global.getSizeScreen(contInst) / 2;
        iv_file.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.iv_close_sleep)
    public void iv_close_sleep(){
        // Closes the sleep panel and brings back the icon row, publish row and progress area; the
        // stored driving flag is left unchanged.
        rl_sleep.setVisibility(View.GONE);
        llIcon.setVisibility(View.VISIBLE);
        llpublish.setVisibility(View.VISIBLE);
        cl_progress.setVisibility(View.VISIBLE);
    }

   @OnClick(R.id.tv_fav_list)
    public void tv_fav_list(){
       // Works only once a position has been reported. It pauses through the pause-channel action,
       // looks up the train id for idClass, keeps the receiver registered, and opens the bookmark
       // dialog with the current position and total as strings.
       if (current_pos != 0) {
           Intent intent = new Intent(contInst, PlayerService.class);
           intent.setAction(action_pause_channel);
           startService(intent);

           dbInst.open();
           id_train = dbInst.Select_Id_Train(idClass);
           dbInst.close();
           String getfile_time = String.valueOf(current_pos);
           String getfinal_time = String.valueOf(tota_pos);
           unregisterOnPause = false;
           Intent intent1 = new Intent(contInst, Dialog_FavFile.class);
           intent1.putExtra("time_file", getfile_time);
           intent1.putExtra("final_time_file", getfinal_time);
           intent1.putExtra("link_file", link_file);
           intent1.putExtra("name_file", name_file);
           intent1.putExtra("id_file", file_id_current);
           intent1.putExtra("course_name", name_course);
           intent1.putExtra("id_course", idClass);
           intent1.putExtra("train_name", name_train);
           intent1.putExtra("id_train", id_train);
           intent1.putExtra("train_img", train_img == null ? train_img_off : train_img);
           intent1.putExtra("course_img", course_img == null ? course_img_off : course_img);
           intent1.putExtra("img_file", fileImg);
           intent1.putExtra("type_file", TYPE_DECRYPT.VOICE.getValue());
           startActivity(intent1);
       }
    }



    public LinearLayoutManager lm_rvlist;
    @OnClick({R.id.img_playstop,R.id.img_playstop2})
    public void onClickPlay(View v){
        Intent intent;
        // With no running service, this starts one with an empty file id and the current course;
        // otherwise it sends the pause action.
        if (!isMyServiceRunning(PlayerService.class)) {
            intent = new Intent(contInst, PlayerService.class);
            intent.setAction(action_startservice);
            intent.putExtra("idfile","");
            intent.putExtra("course_uuid",idClass);

        }
        else {
            intent = new Intent(contInst, PlayerService.class);
            intent.setAction(action_pause);
        }
        startService(intent);
    }
    @OnClick(R.id.ivPlayeFile_previous)
    public void onClickPreview(View v){
        // Changing track resets only the speed badge to its 1x look; the stored speed is not
        // changed here.
        if (tv_spd.getVisibility()==View.VISIBLE){
            tv_spd.setVisibility(View.GONE);
            tvSpeed.setVisibility(View.VISIBLE);
            iv_speed.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_gray));
            tvSpeed.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));
        }
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction(action_prev);
            intent.putExtra("course_id",idClass);
            startService(intent);
        }
    }
    @OnClick(R.id.ivPlayeFile_next)
    public void onClickNext(View v){
        // Same badge reset as previous; the course id goes with the command under "course_id".
        if (tv_spd.getVisibility()==View.VISIBLE){
            tv_spd.setVisibility(View.GONE);
            tvSpeed.setVisibility(View.VISIBLE);
            iv_speed.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_gray));
            tvSpeed.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));
        }
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(contInst, PlayerService.class);
            intent.setAction(action_next);
            intent.putExtra("course_id",idClass);
            startService(intent);
        }
    }
    /**
     * Last speed chosen from the popup, also stored in shared preferences so getSpeed can restore
     * the badge on the next launch.
     */
    public float playSpeed;
    private void init() {
        adapter=new MyPagerAdapter(this,lst_medias,ADAPTER_TYPE_TOP);
    }
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation runs through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    /**
     * reloads the media list from the database and refreshes the adapters
     */
    private void resumListDownload(boolean isfrom_onResult) {
        // Loads the course list or, when type_player is set, the favorite-file list for the
        // current user; the database is opened and closed around the query.
        dbInst.open();
        if (type_player==null) {
            lst_medias = dbInst.Select_Player_List(idClass);
        }else {
            lst_medias = dbInst.Select_Player_Listfavfile(sharedPreference.get_uuid(),id_file_fav,time_favfile);
        }
        dbInst.close();
        if (lst_medias.size()>0){
            rv_media.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.VISIBLE);
            img_playstop.setVisibility(View.VISIBLE);
            // Every row is first reset to status 4. When not paused, the row whose id equals
            // file_id_current gets status -2, and statusPlay 1 or 0 from checkPlayFile; only the
            // first match is marked.
            for (int i = 0; i < lst_medias.size(); i++) {
               lst_medias.get(i).setStatus(4);
            }
            if (isPaused==false) {

                for (int i = 0; i < lst_medias.size(); i++) {
                    checkexisted = false;
                    if (lst_medias.get(i).getId().equals(file_id_current)) {
                        lst_medias.get(i).setStatus(-2);
                        checkexisted = true;
                        if (checkPlayFile) {
                            lst_medias.get(i).setStatusPlay(1);
                        } else {
                            lst_medias.get(i).setStatusPlay(0);
                        }
                        break;
                    }

                }


            }
            rv_media.setVisibility(View.VISIBLE);
            adapter_medias.setData(lst_medias);

            adapter.setData(lst_medias, type_player);
            // From onResume the RecyclerView gets adapter_medias attached again; broadcast-driven
            // refreshes only notify both adapters of the new data.
            if (isfrom_onResult) {
                rv_media.setAdapter(adapter_medias);
            } else {
                adapter_medias.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }



        }else {
            // With no files, the screen finishes and shows a toast; the visibility changes below
            // run on the finishing screen.
            finish();
            Toast.makeText(contInst, "فایلی وجود ندارد", Toast.LENGTH_SHORT).show();


            ivback.setVisibility(View.VISIBLE);
            rv_media.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
            tv_close.setVisibility(View.GONE);
            img_close.setVisibility(View.GONE);
            img_playstop.setVisibility(View.GONE);

        }
    }
    private void setConfig() {
        // Hides the bookmark list button when config entry 19 has type 20 and status 0. Any
        // exception while reading, such as a shorter list, is printed and the button stays
        // visible.
        try {
            configs=Splash.GetConfigs(contInst);
            if (configs.get(19).getType()==20) {
                if (configs.get(19).getStatus() == 0) {
                    rl_fav_list.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * register broadcast
     */
    private void alnregisterReceiver() {
        // The receiver is unregistered before being registered. LocalBroadcastManager records each
        // registerReceiver call, so without this a second onResume while it is still registered
        // (as when the bookmark dialog returns) would deliver every broadcast twice.
        LocalBroadcastManager localBroadcastManager= LocalBroadcastManager.getInstance(this);
        IntentFilter filter=new IntentFilter();
        filter.addAction("player_string");
        filter.addAction("pause_string");
        filter.addAction("delete_string");
        filter.addAction("countdown_string");
        filter.addAction("countdownfinish_string");
        filter.addAction(action_countdownOFF);
        filter.addAction(action_speed);
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
        localBroadcastManager.registerReceiver(broadcastReceiver,filter);
    }
    private void unregisterReceiveraln() {
        LocalBroadcastManager localBroadcastManager= LocalBroadcastManager.getInstance(this);
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }
    @Override
    public void onBackPressed() {
        // Hands back handling to the dispatcher, then applies the same scale animation as the
        // other close paths.
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }
    @Override
    public void onPause() {
        // While unregisterOnPause is false the receiver stays registered past onPause, and
        // onResume registers it again, once; onDestroy unregisters it.
        if (unregisterOnPause) {
            unregisterReceiveraln();
        }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        unregisterReceiveraln();
        // The shared session is released only by the instance stored in act_playFile, so an older
        // instance being destroyed leaves a newer one's session alone.
        if (act_playFile == this && Global.mMediaSession != null) {
            Global.mMediaSession.release();
            Global.mMediaSession = null;
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        // The receiver is registered before the list reload, and the reload passes true so the
        // RecyclerView gets its adapter back.
        alnregisterReceiver();
        resumListDownload(true);
        super.onResume();
        // Clears the stored favorite-file flag each time the screen resumes.
        if (sharedPreference.getStatusFavFile()){
            sharedPreference.SetStatusFavFile(false);
        }
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Speed items save the speed and send it only to a running service; 1.5x, 2x and 3x show a
        // badge, while 1x hides it. Sleep items send their countdown through Activity.startService
        // without the running check: 15, 30 or 60 under "countdown", or "last" = 1 for stop at end
        // of file.
        switch (item.getItemId()){
            case R.id.item_halfpastonex:
                playSpeed=1.5f;
                sharedPreference.set_play_speed_x(playSpeed);
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(contInst, PlayerService.class);
                    intent.setAction(action_speed);
                    intent.putExtra("speed", playSpeed);
                    startService(intent);
                }
                tv_spd.setVisibility(View.VISIBLE);
                tv_spd.setText("1.5x");
                iv_speed.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
                tvSpeed.setTextColor(contInst.getResources().getColor(R.color.colorPrimary));
                return true;
            case R.id.item_twox:
                playSpeed=2.0f;
                sharedPreference.set_play_speed_x(playSpeed);
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(contInst, PlayerService.class);
                    intent.setAction(action_speed);
                    intent.putExtra("speed", playSpeed);
                    startService(intent);
                }
                tv_spd.setVisibility(View.VISIBLE);
                tv_spd.setText("2x");
                iv_speed.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
                tvSpeed.setTextColor(contInst.getResources().getColor(R.color.colorPrimary));
                return true;
            case R.id.item_threex:
                playSpeed=3.0f;
                sharedPreference.set_play_speed_x(playSpeed);
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(contInst, PlayerService.class);
                    intent.setAction(action_speed);
                    intent.putExtra("speed", playSpeed);
                    startService(intent);
                }
                tv_spd.setVisibility(View.VISIBLE);
                tv_spd.setText("3x");
                iv_speed.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_full));
                tvSpeed.setTextColor(contInst.getResources().getColor(R.color.colorPrimary));
                return true;
            case R.id.item_onex:
                playSpeed=1.0f;
                sharedPreference.set_play_speed_x(playSpeed);
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(contInst, PlayerService.class);
                    intent.setAction(action_speed);
                    intent.putExtra("speed", playSpeed);
                    startService(intent);
                }
                tv_spd.setVisibility(View.GONE);
                tvSpeed.setVisibility(View.VISIBLE);
                iv_speed.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_speed_gray));
                tvSpeed.setTextColor(contInst.getResources().getColor(R.color.gray_a5a5a5));
                return true;


            case R.id.item_one:
                tv_timer.setVisibility(View.VISIBLE);
                iv_timer.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_full));
                tv_sleep.setTextColor(contInst.getResources().getColor(R.color.colorPrimary));

                Intent intent3 = new Intent(contInst, PlayerService.class);
                intent3.setAction(action_countdown);
                intent3.putExtra("countdown",15);
                startService(intent3);
                return true;
            case R.id.item_two:
                tv_timer.setVisibility(View.VISIBLE);
                iv_timer.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_full));
                tv_sleep.setTextColor(contInst.getResources().getColor(R.color.colorPrimary));
                Intent intent2 = new Intent(contInst, PlayerService.class);
                intent2.setAction(action_countdown);
                intent2.putExtra("countdown",30);
                startService(intent2);
                return true;
            case R.id.item_three:
                tv_timer.setVisibility(View.VISIBLE);
                iv_timer.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_full));
                tv_sleep.setTextColor(contInst.getResources().getColor(R.color.colorPrimary));
                Intent intent = new Intent(contInst, PlayerService.class);
                intent.setAction(action_countdown);
                intent.putExtra("countdown",60);
                startService(intent);
                return true;
            case R.id.item_four:
                tv_timer.setVisibility(View.VISIBLE);
                iv_timer.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_sleeping_full));
                tv_sleep.setTextColor(contInst.getResources().getColor(R.color.colorPrimary));
                // End-of-file mode shows its label right away instead of waiting for a countdown
                // broadcast.
                tv_timer.setText("پایان فایل");
                Intent intent4 = new Intent(contInst, PlayerService.class);
                intent4.setAction(action_countdown);
                intent4.putExtra("last",1);
                startService(intent4);
                return true;
        }
        return false;
    }

    /**
     * Compares the stored float exactly with 1.5, 2 and 3, all of which floats represent exactly;
     * any other value, including 1.0, returns "".
     */
    private String getSpeed(){
        if (sharedPreference.get_play_speed_x()==1.5) {
            return "1.5x";
        }else if (sharedPreference.get_play_speed_x()==2){
            return "2x";
        }else if (sharedPreference.get_play_speed_x()==3){
            return "3x";
        }else {
            return "";
        }
    }
    private void showdialog(){
        // The dialog is kept in a field so both listeners can reach it through getDialog.
        // Confirming sends the countdown-off action, cancels sleepTimer when it is set, hides the
        // timer label and grays the sleep controls; cancelling only dismisses.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(Act_PlayFile.this).dismiss();
                Intent intent = new Intent(getContext(Act_PlayFile.this), PlayerService.class);
                intent.setAction(action_countdownOFF);
                startService(intent);
                if (sleepTimer!=null) {
                    sleepTimer.cancel();
                    sleepTimer = null;
                }

                tv_timer.setVisibility(View.GONE);
                iv_timer.setImageDrawable(getContext(Act_PlayFile.this).getResources().getDrawable(R.drawable.ic_sleeping_gray));
                tv_sleep.setTextColor(getContext(Act_PlayFile.this).getResources().getColor(R.color.gray_a5a5a5));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(Act_PlayFile.this).dismiss();
            }
        });

        Dialog_CustomeInst.setTitle("زمان خواب");
        Dialog_CustomeInst.setMessag("زمان خواب را خاموش می کنید");
        Dialog_CustomeInst.setOkText("بله");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }
}
