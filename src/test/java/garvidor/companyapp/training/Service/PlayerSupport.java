package garvidor.companyapp.training.Service;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.AppTestSupport;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;

/**
 * What the player tests share: downloaded files stored as a download leaves them, and the
 * system's part for PlayerService (each start the app asks for runs on one service, which is
 * listed as running until it stops itself).
 */
public final class PlayerSupport {

    /**
     * A command's action is this prefix plus its name.
     */
    public static final String ACTION = "garvidor.company.training.component.action.";

    /**
     * This holds the one running service. It is null when none runs.
     */
    private static ServiceController<PlayerService> controller;
    /**
     * Start ids keep rising across starts, so each start gets a new id.
     */
    private static int startId;

    private PlayerSupport() {
    }

    public static void reset() {
        controller = null;
        // After a reset, ActivityManager lists no running service.
        running(false);
    }

    /** Before each test: no service runs, and the app's configs are stored as the splash leaves them. */
    public static void setUp() throws Exception {
        reset();
        // The configs come from the stub's configs.json.
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setListConfigs(Arrays.asList(Global.convertStringToObj(
                AppTestSupport.server().data("configs.json").toString(), Obj_Configs[].class)));
    }

    /** A files row with status 2 and the file's bytes, encrypted with the file key, where the players read them. */
    public static Obj_File seed(int type, String id, String course, int sort, int seconds) throws Exception {
        Obj_File file = new Obj_File();
        file.setId(id);
        file.setId_course(course);
        file.setId_train("t-1");
        file.setUser_id("u-1001");
        file.setName("File " + id);
        file.setName_course("Course " + course);
        file.setName_train("Training t-1");
        // The token is the download url. The file name on disk is derived from it, so the players
        // find the bytes under that name. Type 1 gets .mp4 and every other type gets .mp3.
        file.setToken(AppTestSupport.server().url() + "files/" + id + (type == 1 ? ".mp4" : ".mp3"));
        file.setImg("img/" + id + ".jpg");
        file.setType(type);
        file.setSort(sort);
        file.setStatus(2);
        file.setTime("1");
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication());
        db.open();
        db.INSERT_Files(file);
        db.close();
        File dir = new File(type == 1 ? Global.GET_DIRECTORY_FILE_VIDEO : Global.GET_DIRECTORY_FILE_VOICE);
        dir.mkdirs();
        Files.write(new File(dir, Global.namefileEncrtput(file.getToken())).toPath(),
                encrypt(plain(seconds * (int) SimpleExoPlayer.ASSUMED_BYTES_PER_SECOND)));
        return file;
    }

    public static byte[] plain(int size) {
        byte[] plain = new byte[size];
        for (int i = 0; i < size; i++)
            plain[i] = (byte) (i * 31 + i / 251);
        return plain;
    }

    /** AES/CTR with the file key and the IV "0000000000000000", as the server encrypts a download. */
    public static byte[] encrypt(byte[] plain) throws Exception {
        // In CTR mode without padding, the ciphertext is as long as the plain bytes and can be
        // decrypted from any offset, which is what lets the player seek.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // System.getProperty returns null when datak.file_key is unset, and getBytes then throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(System.getProperty("datak.file_key").getBytes(), "AES"),
                new IvParameterSpec("0000000000000000".getBytes()));
        return cipher.doFinal(plain);
    }

    public static PlayerService service() {
        return controller == null ? null : controller.get();
    }

    public static Intent command(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayerService.class).setAction(ACTION + action);
    }

    /** Runs the service starts asked for so far, and the main looper after each. */
    public static void deliver() {
        Application app = RuntimeEnvironment.getApplication();
        // This drains every pending start. Starts of other services are passed over.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (!PlayerService.class.getName().equals(next.getComponent().getClassName()))
                continue;
            // Only the first start creates the service, and later starts reach the same instance.
            if (controller == null) {
                controller = Robolectric.buildService(PlayerService.class, next).create();
                running(true);
            }
            controller.withIntent(next).startCommand(0, ++startId);
            ShadowLooper.idleMainLooper();
        }
        // A service that stopped itself is destroyed and forgotten, so the next start creates a
        // new one.
        if (controller != null && shadowOf(controller.get()).isStoppedBySelf()) {
            controller.destroy();
            reset();
        }
    }

    /** Starts the service as the app does and waits until its file has been read. */
    public static PlayerService start(Intent intent) {
        RuntimeEnvironment.getApplication().startService(intent);
        waitLoaded();
        return service();
    }

    public static void waitLoaded() {
        AppTestSupport.waitFor(() -> {
            deliver();
            // The duration stays TIME_UNSET until the file has been read.
            return service() != null && service().mPlayer != null && service().mPlayer.getDuration() != C.TIME_UNSET;
        });
    }

    /** Lets the clock run for ms milliseconds, delivering service starts on the way. */
    public static void play(long ms) {
        for (long step; ms > 0; ms -= step) {
            // The 500 ms steps let starts posted during playback be delivered along the way
            // instead of only at the end.
            step = Math.min(ms, 500);
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
            deliver();
        }
    }

    /** Taps the anchor of a popup menu and then the menu item with this id. */
    public static void choose(View anchor, int itemId) {
        anchor.performClick();
        // The popup's ListView may sit anywhere below its content view.
        ListView list = list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                ShadowLooper.idleMainLooper();
                deliver();
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    private static ListView list(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        // The search is depth-first and returns the first ListView, or null when there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null)
                return list;
        }
        return null;
    }

    /** Taps the view, then runs the service starts it asked for. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        deliver();
    }

    public static long position() {
        return service().mPlayer.getCurrentPosition();
    }

    /**
     * ActivityManager lists PlayerService exactly while a controller exists.
     */
    private static void running(boolean running) {
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        if (running) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, PlayerService.class);
            services.add(info);
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(services);
    }
}
