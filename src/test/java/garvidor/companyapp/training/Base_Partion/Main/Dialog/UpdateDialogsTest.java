/*
 * Drives the app-update and PDF-reader download dialogs against the stub server. A bumped version
 * in the sort config, or an update flag in the home data, makes the main screen show the update
 * dialog or its banner. Each dialog's buttons then open the server link, download the file and
 * hand it to the installer, or close. Every test starts from HomeScreen.reset. Each dialog
 * activity is rebuilt from the same captured Intent, so one test can try a failing and then a
 * succeeding download. Started screens are compared as the strings HomeScreen.describe builds.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static garvidor.companyapp.training.Base_Partion.Main.HomeScreen.open;
import static garvidor.companyapp.training.Base_Partion.Main.HomeScreen.opened;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.HomeScreen;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogsTest {

    /**
     * Prefix that describe gives for a VIEW of the FileProvider content URI under download/; tests
     * append the saved file's name, e.g. INSTALL + "pdfReader.apk".
     */
    private static final String INSTALL = "android.intent.action.VIEW content://org.sample.academy.fileProvider/download/";
    /**
     * Reset before each test; replyNext and failNext on it affect only the next matching request.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeScreen.reset();
    }

    /** Builds the dialog, leaving out the permission request its start makes. */
    private static <T extends Activity> T dialog(Class<T> type, Intent intent) {
        // setup runs the dialog through create, start and resume. Popping the next started
        // activity here keeps later assertNull checks from seeing the dialog's own start-up intent
        // instead of what a click started.
        T dialog = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return dialog;
    }

    /**
     * Reading both files throws if either is missing, so this also proves the download was written
     * to external storage's Download folder, possibly under a name other than the served file's.
     */
    private static void assertSameFile(String served, String saved) throws IOException {
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files", served).toPath()),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "Download/" + saved).toPath()));
    }

    @Test
    public void aNewerServerVersionOpensTheUpdateDialogWhichDownloadsTheApp() throws Exception {
        // Copies the stub sort config with version_app set to "7" and serves it to the next
        // getSort_Config call only, so start's config flow reaches the main screen with that
        // version.
        JsonObject sort = server.data("sort_config.json").getAsJsonObject();
        sort.getAsJsonObject("settings").getAsJsonObject("general").addProperty("version_app", "7");
        server.replyNext("getSort_Config", 200, sort.toString());
        Act_Main main = HomeScreen.start(new Intent());
        // The main screen starts the dialog itself. describe turns the Intent into its class name
        // plus extras sorted by key, which is why link_app comes before version_app.
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String app = server.url() + "files/academy.apk";
        assertEquals("Dialog_NewVersion link_app=" + app + " version_app=7", HomeScreen.describe(update));

        // a failed download hands nothing to the installer, and says so
        server.failNext("files/academy.apk", 404);
        Dialog_NewVersion failed = dialog(Dialog_NewVersion.class, update);
        failed.findViewById(R.id.tvGetApp).performClick();
        // The progress dialog exists only once the click has started the download, so the null
        // check stops the wait from ending before the download begins; not showing then means the
        // download has finished.
        waitFor(() -> failed.mProgressDialog != null && !failed.mProgressDialog.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A failed download closes neither the dialog nor the main screen.
        assertFalse(failed.isFinishing() || main.isFinishing());
        assertTrue(ShadowToast.showedToast(main.getString(R.string.errorserver)));

        Dialog_NewVersion dialog = dialog(Dialog_NewVersion.class, update);
        // The explorer button opens the served link itself rather than downloading it.
        dialog.findViewById(R.id.tvGetApp_explorer).performClick();
        assertEquals("android.intent.action.VIEW " + app, opened());
        dialog.findViewById(R.id.tvGetApp).performClick();
        // The served academy.apk is saved as academi.apk and handed to the installer through the
        // content URI.
        assertEquals(INSTALL + "academi.apk", opened());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // After a successful install hand-off nothing else is started, and both the dialog and the
        // main screen finish.
        assertTrue(dialog.isFinishing() && main.isFinishing());
        assertSameFile("academy.apk", "academi.apk");
        dialog = dialog(Dialog_NewVersion.class, update);
        // The decline button only finishes the dialog.
        dialog.findViewById(R.id.tvNotdl).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void theUpdateBannerOpensTheDialogAndSwipesAway() throws Exception {
        // Copies the home data with update_status 1 and a message, served to the next getDataHome
        // only. open waits until every home request has answered, so the banner's state is
        // settled.
        JsonObject home = server.data("data_home.json").getAsJsonObject();
        home.getAsJsonObject("settings").getAsJsonObject("general").addProperty("update_status", 1);
        home.getAsJsonObject("settings").getAsJsonObject("general").addProperty("update_msg", "<p>نسخه تازه</p>");
        server.replyNext("getDataHome", 200, home.toString());
        Act_Main main = open(new Intent());
        assertEquals(View.VISIBLE, main.rl_new_verion.getVisibility());
        main.findViewById(R.id.tv_newverion).performClick();
        // The banner passes update_msg along; version_app=6 is what the unmodified stub data
        // yields, unlike the 7 set in the first test.
        assertEquals("Dialog_NewVersion link_app=" + server.url() + "files/academy.apk update_msg=<p>نسخه تازه</p> version_app=6", opened());

        // let go 100 px right of the middle: it snaps back; 300 px: it slides away
        int middle = main.rl_new_verion.getWidth() / 2;
        // The near drag runs first because the far one hides the banner. Each pass sends a move
        // then a release at x, then idles a second so the snap-back or slide animation ends. With
        // a 1080 px banner, middle is 540 and the releases land at 640 and 840.
        for (int x : new int[]{middle + 100, middle + 300}) {
            main.rl_new_verion.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 10, 0));
            main.rl_new_verion.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(x == middle + 100 ? View.VISIBLE : View.GONE, main.rl_new_verion.getVisibility());
        }
    }

    @Test
    public void thePdfReaderDialogDownloadsTheReaderFromTheSetting() throws Exception {
        // With no reader package installed, this starts the reader download dialog; its Intent is
        // captured and reused for three fresh dialogs.
        Act_Main main = open(new Intent());
        Global.openWithExternalPdfReaderGarvidor("lesson.pdf", main);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first download gets a 404, so it ends in the server-error toast and starts nothing.
        server.failNext("files/pdfReader_V2.apk", 404);
        Dialog_DownloadPdfReader dialog = dialog(Dialog_DownloadPdfReader.class, intent);
        dialog.findViewById(R.id.tvGetApp).performClick();
        // The download ends away from the click, so the test waits for the toast rather than
        // checking it right after.
        waitFor(() -> ShadowToast.showedToast(main.getString(R.string.errorserver)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        dialog = dialog(Dialog_DownloadPdfReader.class, intent);
        dialog.findViewById(R.id.tvGetApp).performClick();
        // A second fresh dialog downloads pdfReader_V2.apk, saves it as pdfReader.apk, hands it to
        // the installer and finishes.
        assertEquals(INSTALL + "pdfReader.apk", opened());
        assertTrue(dialog.isFinishing());
        assertSameFile("pdfReader_V2.apk", "pdfReader.apk");
        dialog = dialog(Dialog_DownloadPdfReader.class, intent);
        // The explorer button opens the served reader URL and also finishes the dialog.
        dialog.findViewById(R.id.tvGetApp_explorer).performClick();
        assertEquals("android.intent.action.VIEW " + server.url() + "files/pdfReader_V2.apk", opened());
        assertTrue(dialog.isFinishing());
    }
}
