package garvidor.companyapp.training;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.AppEnvironment;
import stubserver.StubServer;

/** What the tests share: the stub server of this JVM, waiting for the app's network calls, a session. */
public final class AppTestSupport {

    /**
     * Only static helpers; never instantiated.
     */
    private AppTestSupport() {
    }

    public static StubServer server() {
        try {
            // The checked IOException is rethrown unchecked, so callers need no throws clause.
            return AppEnvironment.server();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Fifteen-second limit. The assert runs after each failed check, so a condition never met
        // fails with "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs callbacks the network threads posted. The 20 ms sleep gives those
            // threads time to answer.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever was posted as the condition became true.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for the next activity the app starts. The system's permission prompt (which
     * ActivityCompat.requestPermissions records at a moment that races the network answers) is skipped.
     */
    public static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        // Each poll pops one started activity, so a permission prompt is consumed and dropped. The
        // array carries the intent out of the lambda.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
    }

    /** Stores the stub server's signed-in user as the session, as a sign-in leaves it. */
    public static void signIn() {
        // commit() writes synchronously, so the session is in place before the next screen reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("garvidor_training", Context.MODE_PRIVATE).edit()
                .putString("uuid", "u-1001").putString("api_token", "tok-1001-student").commit();
    }
}
