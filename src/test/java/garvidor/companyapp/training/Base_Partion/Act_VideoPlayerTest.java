/*
 * Drives the video player screen under Robolectric against the shared stub server, opening
 * Act_VideoPlayer with the same extras its callers send and waiting until the player knows the
 * media's duration before checking anything. Each test starts the same way: setUp resets the
 * server and PlayerSupport, stores a signed-in session plus the watermark preferences, grants the
 * permissions the screen asks for, and seeds one downloaded video. The tests cover playback and
 * menus, online and HLS streams, resuming and logging the watched position, bookmarks, closing on
 * bad extras, and handing over from a running audio service.
 */
package garvidor.companyapp.training.Base_Partion;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.server;
import static garvidor.companyapp.training.AppTestSupport.signIn;
import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static garvidor.companyapp.training.Service.PlayerSupport.choose;
import static garvidor.companyapp.training.Service.PlayerSupport.command;
import static garvidor.companyapp.training.Service.PlayerSupport.play;
import static garvidor.companyapp.training.Service.PlayerSupport.seed;
import static garvidor.companyapp.training.Service.PlayerSupport.service;
import static garvidor.companyapp.training.Service.PlayerSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Fav_File.Dialog.Dialog_FavFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.WaterMarkMovable;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerSupport;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Act_VideoPlayerTest {

    private StubServer server;
    private Obj_File video;
    /**
     * Holds the screen most recently built by open(), so in a test that opens two screens the
     * lifecycle calls act on the second one.
     */
    private ActivityController<Act_VideoPlayer> controller;

    @Before
    public void setUp() throws Exception {
        server = server();
        // The stub server lives for the whole JVM, so it is reset here to keep one test's queued
        // replies and recorded requests out of the next.
        server.reset();
        PlayerSupport.setUp();
        signIn();
        // The watermark reads these values; the expected watermark text in the tests is the stored
        // phone without its "98*" prefix and with a leading 0 instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("garvidor_training", Context.MODE_PRIVATE).edit()
                .putString("phone", "98*9121234567").putString("wm_color", "#80FFFFFF").putInt("wm_position", 2).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        // Seeds the video that openDownloaded plays; its 60 matches the 60000 ms duration asserted
        // in the first test.
        video = seed(1, "v-1", "c-1", 1, 60);
    }

    /** Opens the player with the extras the downloads list sends for a downloaded video. */
    private Act_VideoPlayer openDownloaded() {
        // file_name carries the seeded file's token rather than a URL, which is how a downloaded
        // file is identified to the player.
        Act_VideoPlayer screen = open(new Intent().putExtra("file_name", video.getToken()).putExtra("name_file", video.getName())
                .putExtra("name_course", video.getName_course()).putExtra("name_train", video.getName_train())
                .putExtra("id_file", "v-1").putExtra("id_course", "c-1").putExtra("id_train", "t-1")
                .putExtra("img_file", video.getImg()).putExtra("favVisibility", true).putExtra("watermarkable", 1));
        loaded(screen);
        return screen;
    }

    private Act_VideoPlayer open(Intent intent) {
        // setup() runs create, start and resume, so the player is already being prepared when this
        // returns.
        controller = Robolectric.buildActivity(Act_VideoPlayer.class, intent).setup();
        return controller.get();
    }

    private static void loaded(Act_VideoPlayer screen) {
        // The duration stays C.TIME_UNSET until the media is prepared, so this wait means the file
        // was found, decrypted and parsed; play(300) then lets playback run briefly.
        waitFor(() -> screen.player.getDuration() != C.TIME_UNSET);
        play(300);
    }

    @Test
    public void downloadedVideoPlaysDecryptedUnderTheWatermarkWithItsMenus() {
        Act_VideoPlayer screen = openDownloaded();
        assertEquals(60000, screen.player.getDuration());
        assertTrue(screen.player.isPlaying());
        assertEquals(View.GONE, screen.pb_loading.getVisibility());
        assertEquals(View.VISIBLE, screen.tv_favfile.getVisibility());
        assertEquals(View.VISIBLE, screen.rlSizeWaterMark.getVisibility());
        // The watermark view is the first child of its container, and its text is the phone as
        // derived from the preferences set in setUp.
        assertEquals("09121234567", ((WaterMarkMovable) screen.rlSizeWaterMark.getChildAt(0)).text);

        tap(screen.ivResizeMode);
        // A single tap moves the resize mode from its starting value to 1 and also stores it as
        // the last-used mode in the preferences.
        assertEquals(1, screen.videoplay.resizeMode);
        assertEquals(1, new ClsSharedPreference(screen).getLastResizeMode());
        choose(screen.tvSpeed, R.id.item_twox);
        assertEquals("2.0x", screen.tvSpeed.getText().toString());
        long before = screen.player.getCurrentPosition();
        play(1000);
        // At 2.0x speed, 1000 ms of play should move the position by about 2000 ms; the 200 ms
        // tolerance absorbs looper timing.
        assertEquals(before + 2000, screen.player.getCurrentPosition(), 200);
        // Each tap flips the requested orientation, so two taps check both directions of the
        // toggle.
        tap(screen.findViewById(R.id.iv_screenrotation));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, screen.getRequestedOrientation());
        tap(screen.findViewById(R.id.iv_screenrotation));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());
    }

    @Test
    public void onlineVideoStreamsThroughTheCacheAndHlsOverHttps() {
        // Queues a 32000-character body for the next request to this path; the player reports a
        // 2000 ms duration for it.
        server.replyNext("media/intro.mp4", 200, new String(new char[32000]));
        Act_VideoPlayer online = open(new Intent().putExtra("file_name", server.url() + "media/intro.mp4")
                .putExtra("type", 1).putExtra("id_file", "v-9"));
        loaded(online);
        assertEquals(2000, online.player.getDuration());
        assertTrue(online.player.isPlaying());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("media/intro.mp4") && r.method.equals("GET")));

        String playlist = "files/stream/c-101/video2/index.m3u8";
        // Type 6 makes the screen build an HLS source, and the next assertion shows that the http
        // scheme of the link is rewritten to https.
        Act_VideoPlayer hls = open(new Intent().putExtra("file_name", server.url() + playlist).putExtra("type", 6));
        assertTrue(hls.mediaSource instanceof HlsMediaSource);
        assertEquals(server.url().replace("http://", "https://") + playlist, ((HlsMediaSource) hls.mediaSource).getUri().toString());
        waitFor(() -> hls.player.getDuration() != C.TIME_UNSET);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals(playlist) && r.method.equals("GET")));
        // Pausing and resuming an HLS stream must leave the screen open.
        controller.pause();
        controller.resume();
        assertFalse(hls.isFinishing());
    }

    @Test
    public void theSavedPositionIsResumedAndAPauseLogsTheWatchedFile() {
        // Stores 20000 as this file's last position, so the player should resume from there
        // instead of from zero.
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.open();
        db.UPDATE_Final_Time(video.getToken(), "20000");
        db.close();
        Act_VideoPlayer screen = openDownloaded();
        // Only an upper bound is checked, because playback keeps advancing for a short time after
        // the seek.
        assertTrue(screen.player.getCurrentPosition() - 20000 < 1000);

        // Pausing does two things that are checked below: it saves the current position for the
        // token and writes a row to view_file.
        controller.pause();
        assertFalse(screen.player.getPlayWhenReady());
        String at = String.valueOf(screen.player.getCurrentPosition());
        db.open();
        assertEquals(at, db.Select_Pos_By_Id(video.getToken()));
        db.close();
        // The database file is opened directly because the view_file row is checked with raw SQL.
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(screen.getDatabasePath("training.db").getPath(), null, 0);
        Cursor row = sql.rawQuery("SELECT id_file, id_user, time, type_file, start_date FROM view_file", null);
        assertTrue(row.moveToFirst());
        assertEquals("v-1 u-1001 " + at + " 1", row.getString(0) + " " + row.getString(1) + " " + row.getString(2)
                + " " + row.getString(3));
        // start_date is stored as text in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(row.getString(4).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        row.close();
        sql.close();
        controller.resume();
        // Resuming continues from the saved position without seeking anywhere else.
        assertEquals(at, String.valueOf(screen.player.getCurrentPosition()));
    }

    @Test
    public void aStartTimeExtraPlacesOnlyTheFirstPlay() {
        // time_file asks for a start at 5000 ms; after a pause and resume the position stays where
        // it was, so the extra does not seek again.
        Act_VideoPlayer screen = open(new Intent().putExtra("file_name", video.getToken()).putExtra("time_file", "5000"));
        loaded(screen);
        controller.pause();
        long at = screen.player.getCurrentPosition();
        controller.resume();
        assertEquals(at, screen.player.getCurrentPosition());
    }

    @Test
    public void theWatermarkShowsThePhoneWithNoStoredColour() {
        // An empty stored colour must still produce the watermark with the phone text.
        RuntimeEnvironment.getApplication().getSharedPreferences("garvidor_training", Context.MODE_PRIVATE).edit()
                .putString("wm_color", "").commit();
        Act_VideoPlayer screen = openDownloaded();
        assertEquals("09121234567", ((WaterMarkMovable) screen.rlSizeWaterMark.getChildAt(0)).text);
    }

    @Test
    public void aCallAfterCloseIsIgnoredAndAMissingFileOrNameClosesTheScreen() {
        Act_VideoPlayer screen = openDownloaded();
        // After the screen is destroyed, a ringing-then-idle call state change must not touch the
        // released player; the test fails only if it throws.
        controller.pause().stop().destroy();
        shadowOf(screen.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(screen.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // A URL with nothing behind it, and an intent with no file_name at all, must each make the
        // screen finish.
        assertTrue(open(new Intent().putExtra("file_name", server.url() + "files/none.mp4")).isFinishing());
        assertTrue(open(new Intent().putExtra("type", 1)).isFinishing());
    }

    @Test
    public void bookmarkSavesTheVideoPosition() {
        Act_VideoPlayer screen = openDownloaded();
        play(4000);
        // Tapping bookmark pauses playback and starts the bookmark dialog as an activity, which is
        // built here from the started intent.
        tap(screen.tv_favfile);
        assertFalse(screen.player.getPlayWhenReady());
        Dialog_FavFile dialog = Robolectric.buildActivity(Dialog_FavFile.class, nextStartedActivity()).setup().get();
        dialog.findViewById(R.id.tv_fav_ok).performClick();
        DbAdapter db = new DbAdapter(screen);
        db.open();
        Obj_File saved = db.SELECT_FavFile("u-1001", "v-1");
        assertEquals(1, saved.getType());
        // Exactly one bookmark is stored for this user, file and the position the player stopped
        // at.
        assertEquals(1, db.Select_Player_Listfavfile("u-1001", "v-1", String.valueOf(screen.player.getCurrentPosition())).size());
        db.close();
    }

    @Test
    public void withTheAudioServiceRunningItAsksFirstAndStopsIt() throws Exception {
        // Seeds a voice file and starts the audio service on it, so that a service is already
        // running when the player opens.
        seed(2, "f-1", "c-1", 1, 30);
        PlayerSupport.start(command("startservicep").putExtra("idfile", "f-1").putExtra("course_uuid", "c-1"));
        Act_VideoPlayer keep = open(new Intent().putExtra("file_name", video.getToken()));
        // While the service is running the player is not created until the user answers the
        // dialog; cancelling finishes the screen.
        assertNull(keep.player);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel));
        assertTrue(keep.isFinishing());

        Act_VideoPlayer screen = open(new Intent().putExtra("file_name", video.getToken()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        // Confirming stops the audio service and lets the video load and play.
        assertNull(service());
        loaded(screen);
        assertTrue(screen.player.isPlaying());
    }
}
