/*
 * Drives sign-in and sign-out end to end against a StubServer, which setUp resets, and clears
 * Splash.CONFIGS so that each test loads configs again. openMain runs Splash until it is done,
 * fires its video's completion, and then builds Act_Main from the Intent that Splash started.
 * mainController is kept so that openLogin and signInWith can pause Act_Main behind Act_Login and
 * resume it afterwards, the way the system would. The tests check the session in
 * ClsSharedPreference, whether the server still accepts the token, and which activity each tap
 * starts.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.server;
import static garvidor.companyapp.training.AppTestSupport.signIn;
import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Act_LoginTest {

    private StubServer server;
    /**
     * Set by openMain. openLogin and signInWith both use it, so openMain must run before either of
     * them.
     */
    private ActivityController<Act_Main> mainController;

    @Before
    public void setUp() throws Exception {
        server = server();
        server.reset();
        // CONFIGS is static, so configs loaded by an earlier test would otherwise carry over.
        Splash.CONFIGS.clear();
    }

    /** Splash as the launcher runs it, then Act_Main built with the Intent Splash sends. */
    private Act_Main openMain() {
        Splash splash = Robolectric.buildActivity(Splash.class, new Intent()).setup().get();
        // The completion is fired only after isDone reaches 1. That completion is what makes
        // Splash start Act_Main.
        waitFor(() -> splash.isDone == 1);
        // Robolectric plays no video, so the completion listener is called by hand with a null
        // player.
        shadowOf(splash.video_player).getOnCompletionListener().onCompletion(null);
        // Building from the Intent that Splash started gives Act_Main the same extras it would get
        // in the app.
        mainController = Robolectric.buildActivity(Act_Main.class, nextStartedActivity()).setup();
        return mainController.get();
    }

    private static void waitForHome(Act_Main main) {
        // Home has loaded once dataHomeRequest is no longer in main.requested. Tests that read the
        // header name or tap home buttons wait for this first.
        waitFor(() -> !main.requested.contains(main.dataHomeRequest));
    }

    /** Opens the drawer and taps its row with this title. */
    private static void tapDrawer(Act_Main main, String title) {
        main.findViewById(R.id.iv_navbar).performClick();
        RecyclerView rows = main.rv_navigation_drawer;
        // Under Robolectric the RecyclerView is never measured, so it has no children. It is
        // measured and laid out by hand at 600 by 5000 px, a tall height so that rows lower down
        // are laid out too.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 5000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_item_title)).getText().toString().equals(title)) {
                row.performClick();
                return;
            }
        }
        // Reached when no laid-out row carries this exact title text.
        throw new AssertionError("no drawer row " + title);
    }

    private static void tapDialogOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
    }

    /** The started Act_Login (its Intent checked), built while Act_Main is paused behind it. */
    private Act_Login openLogin() {
        Intent intent = nextStartedActivity();
        // Checks that the started Intent really targets Act_Login before building it, so a wrong
        // screen fails here rather than later.
        assertEquals(Act_Login.class.getName(), intent.getComponent().getClassName());
        // Act_Main is paused while Act_Login is in front. signInWith resumes it, and only after
        // that resume do the tests expect Act_Main to show the signed-in state.
        mainController.pause();
        return Robolectric.buildActivity(Act_Login.class, intent).setup().get();
    }

    private void signInWith(Act_Login login, String phone) {
        login.et_phone.setText(phone);
        login.findViewById(R.id.btn_login).performClick();
        // Act_Login finishes after a successful sign-in, so waiting for isFinishing means the
        // server's reply has been handled.
        waitFor(login::isFinishing);
        mainController.resume();
    }

    private static ClsSharedPreference session() {
        // A new ClsSharedPreference on the application for each read, so each read sees what is
        // stored at that moment.
        return new ClsSharedPreference(RuntimeEnvironment.getApplication());
    }

    @Test
    public void guestSignsInFromTheDrawerAndThenSeesHisNameAndHisScreens() {
        Act_Main main = openMain();
        waitForHome(main);
        // The header name shown to a guest before any sign-in.
        assertEquals("کاربر مهمان", main.tv_name_user.getText().toString());

        tapDrawer(main, "ثبت نام/ ورود");
        signInWith(openLogin(), "09120000001");

        ClsSharedPreference session = session();
        // After signing in with 09120000001, the session holds the uuid, token, phone and photo
        // path from the stub's reply, and the server accepts that token.
        assertEquals("u-1001", session.get_uuid());
        assertTrue(server.isLoggedIn(session.get_api_token()));
        assertEquals("09120000001", session.get_phone());
        assertEquals("users/u-1001.jpg", session.getPhotoProfile());
        // The API token must not appear in any log message that ShadowLog captured.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(session.get_api_token())));
        assertEquals("کاربر آزمایشی", main.tv_name_user.getText().toString());
        // Once signed in, this button opens Act_MyTrains directly.
        main.bvMyTrain.llOnClick.performClick();
        assertEquals(Act_MyTrains.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestSignsInFromTheLoginDialogOfAGuardedButton() {
        Act_Main main = openMain();
        waitForHome(main);

        // For a guest, this button shows a dialog, and that dialog's OK starts Act_Login.
        main.bvMyDonwload.llOnClick.performClick();
        tapDialogOk();
        signInWith(openLogin(), "09120000001");

        // The same button tapped after sign-in opens Act_Offline_Train.
        main.bvMyDonwload.llOnClick.performClick();
        assertEquals(Act_Offline_Train.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNumberIsRefusedOnScreenAndTheServersRefusalShowsItsMessage() {
        Act_Main main = openMain();
        // There is no waitForHome here: the drawer row opens Act_Login even while home is still
        // loading.
        tapDrawer(main, "ثبت نام/ ورود");
        Act_Login login = openLogin();

        // With an empty phone field, a toast appears and no login request reaches the server.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("شماره موبایل را وارد کنید", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.equals("login")));

        // The stub does not know this number. Its refusal message is toasted, Act_Login stays open
        // and no session is stored.
        login.et_phone.setText("09129999999");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "کاربری با این شماره ثبت نشده است".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(session().isLoggedIn());
    }

    @Test
    public void signOutEndsTheSessionOnBothSidesAndTheOldTokenThenLogsTheAppOut() {
        // A session is stored before Splash runs, so Act_Main starts signed in.
        signIn();
        Act_Main main = openMain();
        waitForHome(main);

        // The sign-out row and its confirming OK restart Splash, and the session is ended on both
        // the device and the server.
        tapDrawer(main, "خروج از حساب کاربری");
        tapDialogOk();
        assertEquals(Splash.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertFalse(session().isLoggedIn());
        assertFalse(server.isLoggedIn("tok-1001-student"));

        // This stores the session again, with the token the server ended just above. Act_Main's
        // requests with it are refused, which shows a Dialog_Custom.
        signIn();
        Act_Main stale = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Custom && ShadowDialog.getLatestDialog().isShowing());
        tapDialogOk();
        Intent restart = nextStartedActivity();
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK starts Splash in a fresh task with no activity left
        // behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(stale.isFinishing());
        assertFalse(session().isLoggedIn());
    }
}
