package stubdriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import stubserver.AppEnvironment;

/**
 * The start: plays the device's part for the app under Robolectric. It starts the stub API
 * server, launches the launcher activity (Splash), lets the splash video finish, starts each
 * activity the app asks for, and prints what each screen shows. It ends by itself.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final long WAIT_MS = 20000;

    @Test
    public void start() throws Exception {
        System.out.println("stub API server: " + AppEnvironment.server().url());
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        show(screen);
        VideoView video = screen.findViewById(garvidor.companyapp.training.R.id.video_player);
        System.out.println("splash video finished");
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        for (int screens = 0; screens < 5; screens++) {
            Intent next = waitForNextActivity(app);
            if (next == null)
                break;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            settle(3000);
            show(screen);
        }
        System.out.println("start done");
    }

    private static Intent waitForNextActivity(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null)
                return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** Lets the main looper run what the network calls post to it for a while. */
    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void show(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
