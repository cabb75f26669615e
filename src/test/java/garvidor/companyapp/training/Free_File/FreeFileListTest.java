/*
 * Tests Act_FreeFileList against the StubServer: the list it shows and its 401 sign-out path.
 * Before each test, setUp stores the stub's URL as the API URL and sets the static
 * Global.applicationComponent to null, so no component from an earlier test is left in it.
 */
package garvidor.companyapp.training.Free_File;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.server;
import static garvidor.companyapp.training.AppTestSupport.signIn;
import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FreeFileListTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
        server.reset();
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setApiUrl(server.url());
        Global.applicationComponent = null;
    }

    private static Act_FreeFileList open() {
        // Act_Main's free-files "more" starts the screen with no extras.
        return Robolectric.buildActivity(Act_FreeFileList.class, new Intent(RuntimeEnvironment.getApplication(), Act_FreeFileList.class)).setup().get();
    }

    @Test
    public void showsTheFreeFilesOfTheHomeCategory() {
        Act_FreeFileList list = open();
        // Items arrive asynchronously. The list is then measured and laid out by hand at 1080 by
        // 1920 px so that its row views exist.
        waitFor(() -> list.rvList.getAdapter().getItemCount() > 0);
        list.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.rvList.layout(0, 0, 1080, 1920);

        assertEquals(3, list.rvList.getAdapter().getItemCount());
        TextView first = list.rvList.getChildAt(0).findViewById(R.id.tv_item_title);
        assertEquals("جزوه رایگان مقدمات", first.getText().toString());
        assertEquals(View.GONE, list.pbWait.getVisibility());
        // Even with no extras, the first request asks for category_id 1.
        assertEquals("1", server.requests().get(0).field("category_id"));
    }

    @Test
    public void unauthorizedLogsOut() {
        // For a signed-in user, a 401 on Get_Free_Files restarts Splash in a new task and ends the
        // session on both sides.
        signIn();
        server.failNext("Get_Free_Files", 401);
        Act_FreeFileList list = open();

        Intent restart = nextStartedActivity();
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertFalse(new ClsSharedPreference(list).isLoggedIn());
        assertFalse(server.isLoggedIn("tok-1001-student"));

        // a token the server no longer knows: its logout is refused with 401 and not sent again
        RuntimeEnvironment.getApplication().getSharedPreferences("garvidor_training", Context.MODE_PRIVATE).edit()
                .putString("uuid", "u-1001").putString("api_token", "tok-unknown").commit();
        server.failNext("Get_Free_Files", 401);
        open();
        assertEquals(Splash.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The logout for that token is refused with 401 and sent exactly once.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("logout") && "tok-unknown".equals(r.field("api_token"))).count());
    }
}
