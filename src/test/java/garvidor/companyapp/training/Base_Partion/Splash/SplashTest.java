/*
 * Tests how Splash starts up: its getConfig and getSort_Config calls to the StubServer, the
 * fallback to stored values when getConfig fails, its handling of each getSort_Config error code,
 * the branch taken without a network, and logout. setUp resets the stub and replaces the static
 * Splash.CONFIGS with an empty list. Each test scripts the stub's replies with failNext or
 * replyNext before starting Splash. It then waits on isDone, a toast, a dialog or the next started
 * Intent.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.server;
import static garvidor.companyapp.training.AppTestSupport.signIn;
import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
        server.reset();
        // The field is static, so a fresh list keeps configs from an earlier test out of this one.
        Splash.CONFIGS = new java.util.ArrayList<>();
    }

    private boolean called(String path) {
        // True if any request recorded by the stub went to this path.
        return server.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    private Splash start(Intent intent) {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, intent);
        return controller.setup().get();
    }

    private static void finishVideo(Splash splash) {
        shadowOf(splash.video_player).getOnCompletionListener().onCompletion(null);
    }

    @Test
    public void startOpensMainOnceVideoAndSortConfigsAreDone() {
        // Link extras that Splash must pass on unchanged to Act_Main.
        Intent launch = new Intent().putExtra("value_link", "c-1").putExtra("type_link", "course");
        Splash splash = start(launch);
        // The version label is set during setup, so it can be read at once.
        assertEquals("V 1.4.0_b 6", splash.tv_version.getText().toString());

        // Waits until the getSort_Config request has been made and isDone has become 1.
        waitFor(() -> called("getSort_Config") && splash.isDone == 1);
        assertNotNull(splash.injectedApi);
        // After a successful getConfig, the stub's URL is stored as the API URL.
        assertEquals(server.url(), new ClsSharedPreference(splash).getApiUrl());
        assertEquals(25, Splash.CONFIGS.get(24).getType());
        // Splash stays open after loading until the video completes.
        assertFalse(splash.isFinishing());

        // Only the video's completion makes Splash start Act_Main and finish.
        finishVideo(splash);
        Intent main = nextStartedActivity();
        assertEquals(Act_Main.class.getName(), main.getComponent().getClassName());
        assertEquals("c-1", main.getStringExtra("value_link"));
        assertEquals("course", main.getStringExtra("type_link"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configFailureFallsBackToStoredUrlAndDefaultConfigs() {
        ClsSharedPreference preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        // A URL is stored beforehand, so that getSort_Config can still be called when getConfig
        // fails with 500.
        preference.setApiUrl(server.url());
        server.failNext("getConfig", 500);
        Splash splash = start(new Intent());

        waitFor(() -> splash.isDone == 1);
        assertTrue(called("getSort_Config"));
        // On failure, Splash loads 50 default configs. Entry 24 has type 25 and status 0, and
        // percent-active stays off.
        assertEquals(50, Splash.CONFIGS.size());
        assertEquals(25, Splash.CONFIGS.get(24).getType());
        assertEquals(0, Splash.CONFIGS.get(24).getStatus());
        assertFalse(preference.get_Percent_Active());
    }

    @Test
    public void configStatusNotOneToastsTheMessageAndCloses() {
        // A getConfig reply with status 0 makes Splash toast its msg and close.
        server.replyNext("getConfig", 200, "{\"status\":0,\"msg\":\"app disabled\"}");
        Splash splash = start(new Intent());

        waitFor(splash::isFinishing);
        assertEquals("app disabled", ShadowToast.getTextOfLatestToast());
    }

    private static void storeStory(Context context) {
        // Inserts one story row straight through DbAdapter, so the test can check that the 401
        // branch deletes it.
        DbAdapter db = new DbAdapter(context);
        db.open();
        Obj_Story story = new Obj_Story();
        story.setUuid("s-1");
        db.INSERT_Story(story);
        db.close();
    }

    private static int storedStories(Context context) {
        DbAdapter db = new DbAdapter(context);
        db.open();
        int size = db.SELECT_List_Story().size();
        db.close();
        return size;
    }

    @Test
    public void blockedAccountEmptiesTablesAndItsDialogLogsOut() {
        signIn();
        storeStory(RuntimeEnvironment.getApplication());
        // A 401 on getSort_Config empties the stored tables before its dialog shows. The dialog's
        // OK finishes Splash and ends the token on the server.
        server.failNext("getSort_Config", 401);
        Splash splash = start(new Intent());

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(0, storedStories(splash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertTrue(splash.isFinishing());
        waitFor(() -> !server.isLoggedIn("tok-1001-student"));
    }

    @Test
    public void removedDeviceLogsOut() {
        signIn();
        // A 409 on getSort_Config clears the session, restarts Splash in a new task and ends the
        // token on the server.
        server.failNext("getSort_Config", 409);
        Splash splash = start(new Intent());

        waitFor(() -> !new ClsSharedPreference(splash).isLoggedIn());
        Intent restart = nextStartedActivity();
        // the storage permission request (no component) may be taken before the restart
        if (restart.getComponent() == null)
            restart = nextStartedActivity();
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertFalse(new ClsSharedPreference(splash).isLoggedIn());
        assertFalse(server.isLoggedIn("tok-1001-student"));
    }

    @Test
    public void otherSortConfigErrorsShowRetryWhichRunsTheConfigAgain() {
        // A 500 on getSort_Config shows rlRetry. Tapping tryConnection then runs getConfig again.
        server.failNext("getSort_Config", 500);
        Splash splash = start(new Intent());

        waitFor(() -> splash.rlRetry.getVisibility() == View.VISIBLE);
        // getConfig calls are counted before the retry so the test can check that the retry adds
        // exactly one.
        long configCalls = server.requests().stream().filter(r -> r.path.equals("getConfig")).count();
        splash.findViewById(R.id.tryConnection).performClick();
        waitFor(() -> splash.isDone == 1);
        assertEquals(configCalls + 1, server.requests().stream().filter(r -> r.path.equals("getConfig")).count());
    }

    @Test
    public void withoutNetworkAGuestIsToldAndAUserGoesOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // A guest gets the check_net toast, and Splash closes.
        Splash guest = start(new Intent());
        assertEquals(guest.getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
        assertTrue(guest.isFinishing());

        // A signed-in user goes to Act_Offline_Train with type "train".
        signIn();
        Splash user = start(new Intent());
        Intent offline = nextStartedActivity();
        assertEquals(Act_Offline_Train.class.getName(), offline.getComponent().getClassName());
        assertEquals("train", offline.getStringExtra("type"));
        assertTrue(user.isFinishing());
        // No request reached the stub during either the guest's start or the user's start.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void logoutClearsTheSessionAndRestartsSplashInANewTask() {
        signIn();
        Splash splash = start(new Intent());
        waitFor(() -> splash.isDone == 1);

        // SetLogOut, called once loading is done, clears the session, ends the token on the server
        // and restarts Splash in a new task.
        splash.SetLogOut();
        Intent restart = nextStartedActivity();
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertFalse(new ClsSharedPreference(splash).isLoggedIn());
        assertFalse(server.isLoggedIn("tok-1001-student"));
    }

    @Test
    public void aLogoutRefusedWith401SignsOutWithoutSendingItAgain() {
        signIn();
        Splash splash = start(new Intent());
        waitFor(() -> splash.isDone == 1);

        // When the server refuses logout with 401, the app still signs out locally and sends
        // logout only once.
        server.failNext("logout", 401);
        splash.SetLogOut();
        assertEquals(Splash.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("logout")).count());
        assertFalse(new ClsSharedPreference(splash).isLoggedIn());
    }
}
