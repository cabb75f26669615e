/*
 * Checks the contact screen against the stub server. On success it loads the about-us data and
 * shows the phone and email; on a server error or an unreachable host it hides the contact block
 * and toasts a different message for each. Every change of API URL is paired with clearing
 * Global.applicationComponent before the screen opens.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import static garvidor.companyapp.training.AppTestSupport.server;
import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
        server.reset();
        // Points the app's API URL at the stub server.
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setApiUrl(server.url());
        Global.applicationComponent = null;
    }

    private static Act_contact open() {
        // The drawer's "تماس با ما" starts the screen with no extras.
        return Robolectric.buildActivity(Act_contact.class, new Intent(RuntimeEnvironment.getApplication(), Act_contact.class)).setup().get();
    }

    @Test
    public void showsTheSchoolsContactDetails() throws Exception {
        Act_contact contact = open();
        waitFor(() -> contact.llContact.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, contact.pbWait.getVisibility());
        // The phone is read from the stub's own about_us.json, so editing that data file does not
        // break the test.
        assertEquals(server.data("about_us.json").getAsJsonObject().get("phone").getAsString(), contact.tvPhone.getText().toString());
        assertEquals("info@school.example", contact.tvEmail.getText().toString());
    }

    @Test
    public void serverErrorAndServerDownShowTheFailure() {
        // Only the next Get_AboutUS call fails with 500; that should produce the server-failure
        // toast.
        server.failNext("Get_AboutUS", 500);
        Act_contact failing = open();
        waitFor(() -> failing.pbWait.getVisibility() == View.GONE);
        assertEquals(failing.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, failing.llContact.getVisibility());

        // Nothing listens on port 1 of the loopback address, so the connection itself fails, which
        // produces the other error message.
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setApiUrl("http://127.0.0.1:1/");
        Global.applicationComponent = null;
        Act_contact down = open();
        waitFor(() -> down.pbWait.getVisibility() == View.GONE);
        assertEquals(down.getString(R.string.errorserver), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, down.llContact.getVisibility());
    }
}
