/*
 * Exercises the voice-file player screen together with the background player service under
 * Robolectric, driving time forward with play(ms), taps with tap, and waiting for a newly chosen
 * file with waitLoaded. setUp signs in and seeds three downloaded files of class c-1 (60, 40 and
 * 12 seconds long, as the duration checks show), and open() starts the service before it builds
 * the screen. Each test then checks what the screen shows, what the service's player is doing and
 * what the notification, media session, preferences and database hold.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.server;
import static garvidor.companyapp.training.AppTestSupport.signIn;
import static garvidor.companyapp.training.Service.PlayerSupport.choose;
import static garvidor.companyapp.training.Service.PlayerSupport.command;
import static garvidor.companyapp.training.Service.PlayerSupport.deliver;
import static garvidor.companyapp.training.Service.PlayerSupport.play;
import static garvidor.companyapp.training.Service.PlayerSupport.position;
import static garvidor.companyapp.training.Service.PlayerSupport.seed;
import static garvidor.companyapp.training.Service.PlayerSupport.service;
import static garvidor.companyapp.training.Service.PlayerSupport.tap;
import static garvidor.companyapp.training.Service.PlayerSupport.waitLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Service.PlayerSupport;

@RunWith(RobolectricTestRunner.class)
public class Act_PlayFileTest {

    /**
     * Used to set the current class before each start and to read the speed, driving and repeat
     * settings that the controls write.
     */
    private ClsSharedPreference preference;
    /**
     * Kept so the missing-file test can find this file's encrypted copy on disk through its token.
     */
    private Obj_File second;
    /**
     * Held so tests can move the screen through pause, stop, restart and destroy after open().
     */
    private ActivityController<Act_PlayFile> controller;

    @Before
    public void setUp() throws Exception {
        // The stub server is shared between tests, so it is cleared before each test seeds its own
        // data.
        server().reset();
        PlayerSupport.setUp();
        signIn();
        preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        // The fourth argument fixes list order: next from f-1 reaches f-2 and previous from f-1
        // wraps round to f-3. The last argument is the length in seconds, so f-1 lasts 60000 ms.
        seed(2, "f-1", "c-1", 1, 60);
        second = seed(2, "f-2", "c-1", 2, 40);
        seed(2, "f-3", "c-1", 3, 12);
    }

    /** As the course screen starts a downloaded voice file: the service, then the player screen. */
    private Act_PlayFile open(String idFile) {
        // The class is stored before the service starts, as the course screen would do.
        preference.setIdClassCurrent("c-1");
        PlayerSupport.start(command("startservicep").putExtra("idfile", idFile).putExtra("course_uuid", "c-1")
                .putExtra("course_img", "img/c-1.jpg").putExtra("train_img", "img/t-1.jpg"));
        // The intent is empty, unlike the bookmark launch at the end, which passes type_player and
        // time_file.
        controller = Robolectric.buildActivity(Act_PlayFile.class, new Intent()).setup();
        // One second of playback lets the first file load and the screen's first progress update
        // run before the test reads it.
        play(1000);
        return controller.get();
    }

    /**
     * Takes the id from the service's current item, so it follows skips made from the notification
     * or the media session as well as from the screen.
     */
    private static String playing() {
        return service().item_player_current.getId();
    }

    /**
     * After a skip the new file loads asynchronously, so the helper waits for it and then plays a
     * second so the screen has refreshed its labels.
     */
    private static void tapAndLoad(View view) {
        tap(view);
        waitLoaded();
        play(1000);
    }

    @Test
    public void downloadedVoiceFilePlaysInTheForegroundAndTheScreenShowsIt() throws Exception {
        Act_PlayFile screen = open("f-1");
        PlayerService service = service();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The player runs as a foreground service whose notification id is 101.
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        // The title is wrapped in left-to-right marks on both sides.
        assertEquals("\u200EFile f-1\u200E", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(service.mPlayer.isPlaying());
        assertEquals(60000, service.mPlayer.getDuration());

        play(14000);
        assertEquals("File f-1", screen.tv_name.getText().toString());
        assertEquals("Course c-1", screen.tv_coursename.getText().toString());
        // Time is shown as minutes and seconds without zero padding, so 14 seconds reads "0 : 14".
        assertEquals("0 : " + screen.current_pos / 1000, screen.tv_currenttime.getText().toString());
        assertEquals(14, screen.current_pos / 1000);
        // A 60-second file has 60000 ms, shown as "1 : 0".
        assertEquals("1 : 0", screen.tv_finaltime.getText().toString());
        // Progress is a percentage, position / 60000 * 100, which is position / 600. At 14000 ms
        // that is about 23.3.
        assertEquals(screen.current_pos / 600f, (float) field(screen.waveView, "progress"), 0.01f);
        // All three files of class c-1 are listed.
        assertEquals(3, screen.rv_media.getAdapter().getItemCount());
    }

    @Test
    public void controlsPlayPauseSeekSkipSpeedDriveAndClose() {
        Act_PlayFile screen = open("f-1");
        tap(screen.img_playstop);
        assertFalse(service().mPlayer.isPlaying());
        assertTrue(screen.isPaused);
        tap(screen.img_playstop);
        assertTrue(service().mPlayer.isPlaying());

        play(1000);
        int at = screen.current_pos;
        tap(screen.findViewById(R.id.ivPlayeFile_forward));
        // Forward adds 10 seconds. The 200 ms tolerance covers playback that runs while the tap is
        // handled.
        assertEquals(at + 10000, position(), 200);
        play(1000);
        at = screen.current_pos;
        tap(screen.findViewById(R.id.ivPlayeFile_backward2));
        assertEquals(at - 10000, position(), 200);
        // Half the wave width on a 60000 ms file seeks to 30000 ms.
        touchWave(screen, 0.5f);
        assertEquals(30000, position(), 200);

        tapAndLoad(screen.findViewById(R.id.ivPlayeFile_next));
        assertEquals("f-2", playing());
        assertEquals("File f-2", screen.tv_name.getText().toString());
        tapAndLoad(screen.findViewById(R.id.ivPlayeFile_previous));
        assertEquals("f-1", playing());
        // Previous from the first row wraps round to the last one, f-3.
        tapAndLoad(screen.findViewById(R.id.ivPlayeFile_previous));
        assertEquals("f-3", playing());

        choose(screen.tvSpeed, R.id.item_twox);
        assertEquals(2f, preference.get_play_speed_x(), 0);
        assertEquals("2x", screen.tv_spd.getText().toString());
        long before = position();
        play(1000);
        // At 2x, one second of clock time moves the position by about 2000 ms.
        assertEquals(before + 2000, position(), 200);

        tap(screen.tv_driving);
        assertTrue(preference.get_driving());
        // Driving mode shows rl_sleep and hides the progress block.
        assertEquals(View.VISIBLE, screen.rl_sleep.getVisibility());
        assertEquals(View.GONE, screen.cl_progress.getVisibility());

        tap(screen.tv_close);
        // Close stops the service, so service() returns null, and it also finishes the screen.
        assertNull(service());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void repeatModesPlayAllRepeatOneOrStopAfterTheFile() {
        Act_PlayFile screen = open("f-3");
        // f-3 lasts 12 seconds, so with the default repeat mode playback goes on to the next row,
        // which wraps to f-1.
        play(12000);
        assertEquals("f-1", playing());
        tapAndLoad(screen.findViewById(R.id.ivPlayeFile_previous));
        assertEquals("f-3", playing());

        tap(screen.tvSinglePlay);
        // One tap moves the repeat setting from 1 to 2, the repeat-one mode.
        assertEquals(2, preference.get_repeat_check());
        assertEquals(screen.getString(R.string.repeat_one), screen.tvSinglePlay.getText().toString());
        List<Obj_File> list = screen.lst_medias;
        play(13000);
        assertEquals("f-3", playing());
        // In repeat-one mode the same file restarts and the list object is not replaced.
        assertSame(list, screen.lst_medias);
        assertTrue(service().mPlayer.isPlaying());

        tap(screen.tvSinglePlay);
        assertEquals(screen.getString(R.string.pause_repeat), screen.tvSinglePlay.getText().toString());
        play(13000);
        // In the pause mode the service stops when the file ends and the screen closes. A third
        // tap brings the setting back to 1.
        assertNull(service());
        assertTrue(screen.isFinishing());
        tap(screen.tvSinglePlay);
        assertEquals(1, preference.get_repeat_check());
    }

    @Test
    public void sleepTimerCountsDownPausesTurnsOffAndStopsAtTheEndOfTheFile() {
        Act_PlayFile screen = open("f-3");
        choose(screen.tv_sleep, R.id.item_three);
        play(1000);
        assertEquals(View.VISIBLE, screen.tv_timer.getVisibility());
        // One second after choosing item_three the countdown reads 59:59, so that choice is one
        // hour.
        assertEquals(" 59: 59", screen.tv_timer.getText().toString());
        tap(screen.tv_timer);
        // Tapping the timer opens a dialog whose OK button cancels it, and the timer is then
        // hidden.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        play(1000);
        assertEquals(View.GONE, screen.tv_timer.getVisibility());

        choose(screen.tv_sleep, R.id.item_four);
        // item_four shows a fixed label instead of a countdown.
        assertEquals("پایان فایل", screen.tv_timer.getText().toString());
        tap(screen.tv_timer);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        play(12000);
        // This end-of-file timer was cancelled, so f-3 runs out and playback simply moves on to
        // f-1.
        assertEquals("f-1", playing());

        choose(screen.tv_sleep, R.id.item_one);
        tap(screen.img_playstop);
        controller.pause().stop();
        // The pause and the stopped screen together take 15 minutes minus 3 seconds of the timer
        // set by item_one. The 3 seconds played after resuming bring it to exactly 15 minutes, so
        // the timer keeps counting while the player is paused and the screen is in the background.
        play(15 * 60000 - 3000);
        controller.start().resume();
        tap(screen.img_playstop);
        play(3000);
        assertFalse(service().mPlayer.isPlaying());
        assertEquals(View.GONE, screen.tv_timer.getVisibility());

        choose(screen.tv_sleep, R.id.item_four);
        tap(screen.img_playstop);
        // 0.95 of a 12-second file is 11.4 seconds, so the 4 seconds played next run past the end.
        // The end-of-file timer then leaves f-1 as the current item but with no player.
        touchWave(screen, 0.95f);
        play(4000);
        assertEquals("f-1", playing());
        assertNull(service().mPlayer);
        assertEquals(View.GONE, screen.tv_timer.getVisibility());
    }

    private static void touchWave(Act_PlayFile screen, float fraction) {
        // Down and event times share the current uptime, so the view sees a fresh press.
        long down = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at the given fraction of the width and y = 1. deliver() then
        // runs what the touch posted.
        screen.waveView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                screen.waveView.getWidth() * fraction, 1, 0));
        deliver();
    }

    @Test
    public void notificationAndMediaSessionButtonsDriveThePlayer() throws Exception {
        Act_PlayFile screen = open("f-1");
        // Actions are previous, play/pause, next and close, at indexes 0 to 3.
        Notification.Action[] actions = shadowOf(service()).getLastForegroundNotification().actions;
        assertEquals("Pause", actions[1].title.toString());
        actions[1].actionIntent.send();
        deliver();
        assertFalse(service().mPlayer.isPlaying());
        // The notification is rebuilt after a pause, so the actions are read again to see the new
        // label.
        actions = shadowOf(service()).getLastForegroundNotification().actions;
        assertEquals("Play", actions[1].title.toString());
        actions[1].actionIntent.send();
        deliver();
        assertTrue(service().mPlayer.isPlaying());

        // The older array is used here on purpose: its next and previous intents still move
        // between files.
        actions[2].actionIntent.send();
        waitLoaded();
        assertEquals("f-2", playing());
        actions[0].actionIntent.send();
        waitLoaded();
        assertEquals("f-1", playing());

        // The compat session's framework object is cast to MediaSession so press can reach its
        // callback. The next press goes through Global.mMediaSession.
        press((MediaSession) service().mediaSession.getMediaSession(), KeyEvent.KEYCODE_MEDIA_NEXT);
        waitLoaded();
        assertEquals("f-2", playing());
        press(Global.mMediaSession, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(service().mPlayer.isPlaying());

        // The close action stops the service and finishes the screen, as tv_close does.
        actions[3].actionIntent.send();
        deliver();
        assertNull(service());
        assertTrue(screen.isFinishing());
    }

    /** Hands a media button to the session's callback, as the system does. */
    private static void press(MediaSession session, int keyCode) throws Exception {
        // The session's mCallback field holds a wrapper, and that wrapper's own mCallback field is
        // the MediaSession.Callback that gets the event. The 100 ms played afterwards lets work
        // posted by the callback run.
        Object handler = field(session, "mCallback");
        ((MediaSession.Callback) field(handler, "mCallback")).onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        play(100);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void aReplacedOrClosedPlayerIsReleased() throws Exception {
        Act_PlayFile screen = open("f-1");
        SimpleExoPlayer player = service().mPlayer;
        // A second start command while a file plays replaces the player, and the old one must be
        // stopped and released.
        PlayerSupport.start(command("startservicep").putExtra("idfile", "f-2").putExtra("course_uuid", "c-1"));
        assertFalse(player.isPlaying());
        assertTrue((boolean) field(player, "released"));
        player = service().mPlayer;
        tapAndLoad(screen.findViewById(R.id.ivPlayeFile_next));
        assertTrue((boolean) field(player, "released"));
        player = service().mPlayer;
        Object session = service().mediaSession.getMediaSession();
        tap(screen.tv_close);
        assertTrue((boolean) field(player, "released"));
        // Closing also clears the framework session's callback, so stray media buttons reach
        // nothing.
        assertNull(field(session, "mCallback"));
    }

    @Test
    public void aReopenedScreenPlaysTheTappedRowAndTheOldScreenLetsGo() throws Exception {
        Act_PlayFile screen = open("f-2");
        tap(screen.img_playstop);
        MediaSession session = Global.mMediaSession;
        // A second screen opens while the first still exists. Building it clears the callback of
        // the session the first screen used.
        Act_PlayFile again = Robolectric.buildActivity(Act_PlayFile.class, new Intent()).setup().get();
        assertNull(field(session, "mCallback"));
        // The RecyclerView gets an exact size and a layout so it creates child views. Row 0 is
        // f-1.
        again.rv_media.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        again.rv_media.layout(0, 0, 1080, 5000);
        tapAndLoad(again.rv_media.getChildAt(0).findViewById(R.id.ll_Item));
        assertEquals("f-1", playing());
        // Tapping a row starts playback even though the player was paused beforehand.
        assertTrue(service().mPlayer.isPlaying());
    }

    /** Back from the bookmark screen the receiver is registered once, and leaving the screen unregisters it. */
    @Test
    public void theScreenTakesEachBroadcastOnceAndNoneOnceGone() throws Exception {
        Act_PlayFile screen = open("f-1");
        tap(screen.img_playstop);
        // The bookmark button opens the bookmark screen, so the controller replays the lifecycle
        // of leaving and coming back.
        tap(screen.findViewById(R.id.tv_fav_list));
        controller.pause().stop().restart().resume();
        // LocalBroadcastManager keeps a list of registrations per receiver. A size of 1 shows the
        // return did not register it a second time.
        Map<?, List<?>> receivers = (Map<?, List<?>>) field(LocalBroadcastManager.getInstance(screen), "mReceivers");
        assertEquals(1, receivers.get(screen.broadcastReceiver).size());
        tap(screen.ivback);
        controller.pause().stop().destroy();
        // After back and destroy the receiver has no entry left.
        assertNull(receivers.get(screen.broadcastReceiver));
    }

    @Test
    public void aSleepTimerSetAgainReplacesTheRunningOne() {
        Act_PlayFile screen = open("f-1");
        choose(screen.tv_sleep, R.id.item_one);
        tap(screen.img_playstop);
        controller.pause().stop();
        // The new screen sets item_two while the 15-minute timer from the first screen is still
        // running.
        Act_PlayFile again = Robolectric.buildActivity(Act_PlayFile.class, new Intent()).setup().get();
        choose(again.tv_sleep, R.id.item_two);
        play(15 * 60000 + 1000);
        // Past the 15-minute mark the timer is still shown, so the new choice replaced the old
        // timer instead of running beside it.
        assertEquals(View.VISIBLE, again.tv_timer.getVisibility());
    }

    @Test
    public void duckingCallsAndFocusLossAfterTheFileEndedAndPlayAgain() {
        Act_PlayFile screen = open("f-3");
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        service().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking lowers the music volume by one step, from 7 to 6, and regaining focus restores
        // 7.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        service().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        tap(screen.img_playstop);
        choose(screen.tv_sleep, R.id.item_four);
        tap(screen.img_playstop);
        play(12000);
        // The end-of-file timer leaves no player once the 12-second file ends. The call-state
        // changes and the focus loss and gain that follow reach a service with no player.
        assertNull(service().mPlayer);
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        service().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        service().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        tap(screen.findViewById(R.id.tv_fav_list));
        tap(screen.img_playstop);
        waitLoaded();
        // The play button then loads the file again and plays it.
        assertTrue(service().mPlayer.isPlaying());
    }

    @Test
    public void aMissingFileLosesItsRowAndTheScreenSaysSo() {
        Act_PlayFile screen = open("f-1");
        // Voice files are stored under a name derived from the file's token. Deleting f-2's copy
        // leaves its row pointing at nothing.
        assertTrue(new File(Global.GET_DIRECTORY_FILE_VOICE, Global.namefileEncrtput(second.getToken())).delete());
        tap(screen.findViewById(R.id.ivPlayeFile_next));
        // The skip to the missing file shows a fixed error toast.
        assertEquals("فایل خراب است ، مجددا دریافت کنید", ShadowToast.getTextOfLatestToast());
        // The missing file's row leaves the list, going from 3 rows to 2, and its download record
        // leaves the database.
        assertEquals(2, screen.rv_media.getAdapter().getItemCount());
        DbAdapter db = new DbAdapter(screen);
        db.open();
        assertNull(db.SELECT_ITEM_DOWNLOAD("f-2"));
        db.close();
    }

    @Test
    public void aBookmarkedPositionIsSavedAndPlaysFromThere() {
        Act_PlayFile screen = open("f-1");
        play(5000);
        tap(screen.findViewById(R.id.tv_fav_list));
        // Opening the bookmark screen pauses the player.
        assertFalse(service().mPlayer.isPlaying());
        Intent bookmark = nextStartedActivity();
        Dialog_FavFile dialog = Robolectric.buildActivity(Dialog_FavFile.class, bookmark).setup().get();
        assertEquals("File f-1", ((android.widget.TextView) dialog.findViewById(R.id.tv_fav_name)).getText().toString());
        // The dialog shows mm:ss of the paused position over the length. The "00:0" prefix fits
        // only single-digit seconds, about 6 here after 1 + 5 seconds of play.
        assertEquals("00:0" + screen.current_pos / 1000 + " / 01:00",
                ((android.widget.TextView) dialog.findViewById(R.id.tv_fav_time)).getText().toString());
        dialog.findViewById(R.id.tv_fav_ok).performClick();
        assertTrue(dialog.isFinishing());
        // The bookmark time is passed as a string of milliseconds, as the service's time_file
        // extra expects.
        String time = String.valueOf(screen.current_pos);
        tap(screen.tv_close);

        PlayerSupport.start(command("startservicep").putExtra("idfile", "f-1").putExtra("type_player", "favfile")
                .putExtra("time_file", time).putExtra("first_play", true));
        // With type_player favfile and first_play set, the service starts within 100 ms of the
        // saved position.
        assertTrue(position() - screen.current_pos < 100);
        Act_PlayFile favourite = Robolectric.buildActivity(Act_PlayFile.class, new Intent()
                .putExtra("type_player", "favfile").putExtra("id_file_fav", "f-1").putExtra("time_file", time))
                .setup().get();
        play(1000);
        // In bookmark mode the screen lists only the bookmarked file.
        assertEquals(1, favourite.rv_media.getAdapter().getItemCount());
        assertEquals("File f-1", favourite.tv_name.getText().toString());
    }
}
