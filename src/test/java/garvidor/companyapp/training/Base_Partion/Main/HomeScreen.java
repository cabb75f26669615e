package garvidor.companyapp.training.Base_Partion.Main;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.server;
import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Dialog_Custom;
import stubserver.StubServer;

/** What the home screen's tests share: Act_Main opened as Splash opens it, and its taps. */
public final class HomeScreen {

    /** The controller of the last Act_Main built by start. */
    public static ActivityController<Act_Main> controller;

    private HomeScreen() {
    }

    /**
     * The stub server at its start, and what outlives a test's activities cleared: the snackbar
     * queue, Glide's caches, ButterKnife's debouncing (re-armed by a post a test's end drops) and
     * FileProvider's storage roots.
     */
    public static StubServer reset() throws Exception {
        StubServer server = server();
        server.reset();
        // Configs cached in a static field would otherwise answer the next test's Splash without a
        // request.
        Splash.CONFIGS.clear();
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        // The field is private and static; nulling it drops the manager, and with it any snackbar
        // still queued from the last test.
        manager.set(null, null);
        Glide.tearDown();
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Left disabled, the next test's first `performClick` would be ignored.
        debounce.set(null, true);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        return server;
    }

    /** The next config call answers the configs of configs.json, those of the types given at status 0. */
    public static void configsOff(StubServer server, int... types) throws Exception {
        JsonObject config = new JsonObject();
        config.addProperty("status", 1);
        config.addProperty("msg", "");
        // `api_url` points every later request at the stub server.
        config.addProperty("api_url", server.url());
        JsonElement configs = server.data("configs.json");
        // Items whose type is among `types` get status 0. Types not present change nothing, and
        // with no types the file's configs go out unchanged.
        for (JsonElement item : configs.getAsJsonArray())
            for (int type : types)
                if (item.getAsJsonObject().get("type").getAsInt() == type)
                    item.getAsJsonObject().addProperty("status", 0);
        config.add("configs", configs);
        server.replyNext("getConfig", 200, config.toString());
    }

    /** Runs Splash's config flow, then builds Act_Main with the Intent Splash sends. */
    public static Act_Main start(Intent launch) {
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Splash sets `isDone` to 1 once its config flow has finished.
        waitFor(() -> splash.isDone == 1);
        // The end of the splash video is what moves on to `Act_Main`. Its listener is called
        // directly rather than waiting for playback.
        shadowOf(splash.video_player).getOnCompletionListener().onCompletion(null);
        controller = Robolectric.buildActivity(Act_Main.class, nextStartedActivity()).setup();
        return controller.get();
    }

    /** start, then waits until every home request has answered. */
    public static Act_Main open(Intent launch) {
        Act_Main main = start(launch);
        // `counter` reaches `totalItems` when every home request has answered.
        waitFor(() -> main.counter >= main.totalItems);
        return main;
    }

    /**
     * Depth-first, with each TextView's text followed by '|', so that `row(list, text)` can match
     * a text up to its end.
     */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView)
            all.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** A started screen: its class (or action, data and package), then its extras, sorted. */
    public static String describe(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        // `lastIndexOf` gives -1 for a name with no dot, and the whole name is then kept.
        StringBuilder text = new StringBuilder(name != null ? name.substring(name.lastIndexOf('.') + 1)
                : intent.getAction() + " " + intent.getDataString() + (intent.getPackage() == null ? "" : " " + intent.getPackage()));
        if (intent.getExtras() != null)
            for (String key : new TreeSet<>(intent.getExtras().keySet()))
                if (!key.equals("stories"))
                    text.append(' ').append(key).append('=').append(intent.getExtras().get(key));
        return text.toString();
    }

    public static String opened() {
        return describe(nextStartedActivity());
    }

    /** Clicks the view and tells what it opened: a screen, the title of the dialog it showed, or nothing. */
    public static String click(View view) {
        // Taken before the click, so a dialog that was already showing is not reported as new.
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        // Lets work the click posted to the main looper run before looking for its result.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null)
            return describe(next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == before || !(dialog instanceof Dialog_Custom))
            return "nothing";
        // Dismissed so it cannot be taken for the dialog of a later click.
        dialog.dismiss();
        return "dialog " + ((Dialog_Custom) dialog).tvTitle.getText();
    }

    /** The row at this position of the list, laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        // Without a layout, `findViewHolderForAdapterPosition` gives null for the row and the next
        // call throws.
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(RecyclerView list, String text) {
        // Each candidate row is scrolled to and laid out in turn, and again once matched.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (texts(row(list, i)).contains(text + "|"))
                return row(list, i);
        throw new AssertionError("no row " + text);
    }

    /** Lets the drawer slide: the frames that draw it run its scroller. */
    public static void slide(Act_Main main) {
        // 40 frames of 16 ms give the drawer about 640 ms to settle.
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.drawer.computeScroll();
        }
    }
}
