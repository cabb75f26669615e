/*
 * Robolectric tests of how Act_Main loads its home screen from the StubServer: the order of its
 * sections, the sections and drawer entries that configuration leaves out, retry after failed
 * requests, reloading once the network returns, and the logouts that server answers trigger. Each
 * test resets the server through HomeScreen, opens the activity, then checks the recorded requests
 * and the views. main.requested holds the names of sections still waiting for a good answer, and
 * the tests read counter reaching totalItems as every started section load being done.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.signIn;
import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static garvidor.companyapp.training.Base_Partion.Main.HomeScreen.open;
import static garvidor.companyapp.training.Base_Partion.Main.HomeScreen.opened;
import static garvidor.companyapp.training.Base_Partion.Main.HomeScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Main.HomeScreen;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Act_MainTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeScreen.reset();
    }

    /**
     * Counts the recorded requests whose path matches exactly, so it tells whether a section was
     * asked for and how often.
     */
    private int count(String path) {
        return (int) server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void homeFillsEverySectionFromTheServerInItsOrder() throws Exception {
        Act_Main main = open(new Intent());

        int[] order = {R.id.layout_slider, R.id.layout_stories, R.id.layout_channel_forume, R.id.layout_trinings,
                R.id.layout_banner_top, R.id.layout_special_offer, R.id.layout_trinings_cat1, R.id.layout_category,
                R.id.layout_free_files, R.id.layout_trinings_cat2, R.id.layout_teachers, R.id.layout_banner_bottom,
                R.id.layout_shop_product, R.id.layout_hashtag, R.id.layout_exam, R.id.layout_ads, R.id.layout_blogs,
                R.id.layout_slider2, R.id.layout_btn};
        // Nineteen section layouts are compared by their ids, position by position, so moving any
        // section inside ll_base fails here even if its content loads.
        assertEquals(order.length, main.ll_base.getChildCount());
        for (int i = 0; i < order.length; i++)
            assertEquals(order[i], main.ll_base.getChildAt(i).getId());
        // An empty requested list means no section is left waiting for a retry.
        assertTrue(main.requested.isEmpty());
        int[][] rows = {{R.id.rv_story, 3}, {R.id.rv_train, 4}, {R.id.rv_train_cat1, 2}, {R.id.rv_train_cat2, 2},
                {R.id.rv_category, 4}, {R.id.rv_teachers, 3}, {R.id.rv_shop, 3}, {R.id.rv_tags, 3}, {R.id.rv_Ads, 2},
                {R.id.rv_Blog, 3}, {R.id.rvFreeFile, 4}, {R.id.rvBtn, 5}};
        for (int[] row : rows)
            assertEquals(row[1], ((RecyclerView) main.findViewById(row[0])).getAdapter().getItemCount());
        // the two category rows take their titles from the sort settings' categories
        assertEquals("دوره‌های مقدماتی", main.tv_trains_cat1.getText().toString());
        assertEquals("دوره‌های پیشرفته", main.tv_trains_cat2.getText().toString());
        // texts puts a bar between the texts it collects, as the drawer checks rely on, so the
        // teacher's row is matched as the name followed by the bar.
        assertTrue(texts(main.rv_teachers).contains("مریم احمدی|"));
        // Each image URL must be requested exactly once, neither skipped nor fetched twice.
        waitFor(() -> count("files/images/teacher-1.png") == 1 && count("files/exam_banner.png") == 1);

        // the push token of the Firebase stand-in goes to the server
        assertEquals(Global.refreshedToken, server.requests().stream().filter(r -> r.path.equals("Send_PushToken"))
                .findFirst().get().field("push_token"));

        // first start: the permission dialog, whose OK remembers it and asks for the permissions
        assertTrue(main.permissionDialog.isShowing());
        main.permissionDialog.findViewById(R.id.tv_permission_ok).performClick();
        assertFalse(main.permissionDialog.isShowing());
        assertTrue(new ClsSharedPreference(main).getSeenPermission());
        // The dialog's OK both stores that the permissions were seen and asks for storage
        // permissions, so the dialog is not expected to come back.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /**
     * configsOff switches off the listed configuration numbers, and the entry at index 7 of the
     * sort settings gets status 0. A switched-off section must send no request at all rather than
     * only hide, while trainings, still on, are asked for once.
     */
    @Test
    public void featureFlagsAndSortStatusLeaveSectionsAndDrawerEntriesOut() throws Exception {
        HomeScreen.configsOff(server, 1, 2, 7, 8, 11, 17, 23);
        JsonObject sort = server.data("sort_config.json").getAsJsonObject();
        sort.getAsJsonArray("sort_config").get(7).getAsJsonObject().addProperty("status", 0); // the categories
        server.replyNext("getSort_Config", 200, sort.toString());
        Act_Main main = open(new Intent());

        for (String path : new String[]{"Get_HashTags", "Get_Teachers", "Get_Stories", "Get_Ad", "Get_ShopProducts", "Get_Blogs", "Get_Categories"})
            assertEquals(path, 0, count(path));
        assertEquals(1, count("Get_Trains"));
        for (View hidden : new View[]{main.rv_tags, main.rl_teachers, main.rv_story, main.rv_Ads, main.ll_shop, main.rl_reyChat})
            assertEquals(View.GONE, hidden.getVisibility());
        // With its sort status 0, the category layout must be missing from ll_base altogether, not
        // just hidden.
        for (int i = 0; i < main.ll_base.getChildCount(); i++)
            assertFalse(main.ll_base.getChildAt(i).getId() == R.id.layout_category);
        String drawer = texts(main.rv_navigation_drawer);
        // Bars on both sides match whole drawer titles only, so a longer entry that merely starts
        // with the same word does not count as the entry being present.
        assertFalse(drawer.contains("|مدرسین|") || drawer.contains("|مقالات|") || drawer.contains(main.getString(R.string.shop_product)));
        assertFalse(texts(main.rvBtn).contains("فروشگاه|"));
    }

    @Test
    public void aFailedSectionShowsRetryWhichAsksOnlyWhatIsPending() {
        // the failures answer after the other sections, as a slow network would
        for (String path : new String[]{"getDataHome", "Get_Teachers", "Get_Blogs"}) {
            // failNext and delayNext script one answer per path, so these three requests fail with
            // 500 a second late, after the other sections have loaded, and the retry later gets
            // normal answers.
            server.failNext(path, 500);
            server.delayNext(path, 1000);
        }
        Act_Main main = open(new Intent());

        // requested names the failed sections by the app's own names, which differ from the
        // request paths in their first letter, and keeps them in this order.
        assertEquals(Arrays.asList("getDataHome", "getTeachers", "getBlogs"), main.requested);
        assertEquals(main.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.ll_teachers.getVisibility());
        assertTrue(main.snackbarRetry.isShownOrQueued());
        // Recording the request count before the tap lets the next check look only at what the
        // retry sent: three POSTs, one per failed section, and none for sections that already
        // loaded.
        int calls = server.requests().size();
        main.snackbarRetry.getView().findViewById(R.id.tv_retry).performClick();
        waitFor(main.requested::isEmpty);
        assertEquals(3, server.requests().subList(calls, server.requests().size()).stream().filter(r -> r.method.equals("POST")).count());
        assertEquals(View.VISIBLE, main.ll_teachers.getVisibility());
        assertEquals(3, main.rv_Blog.getAdapter().getItemCount());
        assertFalse(main.snackbarRetry.isShownOrQueued());
        // the home answer arms the buttons
        main.bvTrain.llOnClick.performClick();
        assertEquals("Act_List_All_Train", opened());
    }

    @Test
    public void withoutNetworkTheBarsButtonLoadsTheHomeAgain() throws Exception {
        Act_Main first = open(new Intent());
        ConnectivityManager connectivity = (ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Dropping the active network and resetting the server makes the second Act_Main start
        // offline with no recorded requests, so a zero count for getDataHome shows that it never
        // asked for the home.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        server.reset();
        Act_Main main = Robolectric.buildActivity(Act_Main.class, new Intent(first, Act_Main.class)).setup().get();
        // Idling the main looper runs whatever the start posted, so the offline state is settled
        // before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, main.sv_Main.getVisibility());
        assertEquals(0, count("getDataHome"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.findViewById(R.id.tvAll_tryconnection).performClick();
        // The reload counts as done once some loads have been started and the finished count has
        // reached that total.
        waitFor(() -> main.totalItems > 0 && main.counter >= main.totalItems);
        assertEquals(View.VISIBLE, main.sv_Main.getVisibility());
        assertEquals(3, main.rv_teachers.getAdapter().getItemCount());
    }

    /** Stores a download (true), or tells whether it is still stored (false). */
    private static boolean download(boolean store) {
        // Each call opens and closes its own DbAdapter; the lookup of f-1 runs after any insert,
        // so a storing call returns true when the insert took effect.
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.open();
        if (store) {
            Obj_File file = new Obj_File();
            file.setId("f-1");
            db.INSERT_Files(file);
        }
        boolean stored = db.SELECT_ITEM_DOWNLOAD("f-1") != null;
        db.close();
        return stored;
    }

    /**
     * With a stored user whose token the server does not know, the app must remove the download
     * record and the course folder and show a blocking dialog whose OK finishes the screen, sends
     * logout once and restarts at Splash. A signed-in user whose trainings request answers 409 is
     * logged out straight away, with a toast and the downloads removed.
     */
    @Test
    public void anUnknownTokenBlocksTheUserAndARemovedDeviceLogsOut() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("garvidor_training", Context.MODE_PRIVATE).edit()
                .putString("uuid", "u-1001").putString("api_token", "tok-unknown").commit();
        // Storage permissions are granted so that a missing permission does not keep the app from
        // deleting the files under GET_DIRECTORY_FILE_VIDEO.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = new File(Global.GET_DIRECTORY_FILE_VIDEO, "c-101");
        downloads.mkdirs();
        new File(downloads, "f-1").createNewFile();
        download(true);
        Act_Main main = HomeScreen.start(new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Custom);
        assertFalse(download(false));
        assertFalse(downloads.exists());
        Dialog_Custom blocked = (Dialog_Custom) ShadowDialog.getLatestDialog();
        assertTrue(blocked.isShowing());
        assertEquals("محدودیت دسترسی", blocked.tvTitle.getText().toString());
        blocked.tvOk.performClick();
        assertTrue(main.isFinishing());
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.equals("logout") && "tok-unknown".equals(r.field("api_token"))));
        assertEquals(Splash.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Counted again after the wait, the logout has to have been sent exactly once for the
        // unknown token.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("logout") && "tok-unknown".equals(r.field("api_token"))).count());

        signIn();
        download(true);
        // This one 409 answer on a trainings request is enough to sign the user out and restart at
        // Splash.
        server.failNext("Get_Trains_cat1", 409);
        HomeScreen.start(new Intent());
        Intent restart = nextStartedActivity();
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
        assertFalse(download(false));
        assertTrue(ShadowToast.showedToast("دستگاه شما حذف شده است"));
        assertFalse(server.isLoggedIn("tok-1001-student"));
        assertFalse(new ClsSharedPreference(main).isLoggedIn());
    }
}
