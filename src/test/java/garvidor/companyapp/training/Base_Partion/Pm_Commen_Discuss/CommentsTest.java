/*
 * Tests the comments list of a training screen against the stub server: liking and unliking a
 * comment, a guest's like, and opening video and voice comments. setUp points the API and file
 * URLs at the stub server. open() builds the training screen as a deep link would, takes the
 * comments fragment from its container, waits for the adapter and lays the list out so its rows
 * exist. The like test counts server requests with likeCalls, and the media test registers a fake
 * voice file and a running player service with Robolectric shadows.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.server;
import static garvidor.companyapp.training.AppTestSupport.signIn;
import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Shared stub server, reset before each test. Its URL is the base for the API, for file links
     * and for the request counts.
     */
    private StubServer server;
    private ClsSharedPreference preference;

    @Before
    public void setUp() throws Exception {
        server = server();
        server.reset();
        preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        preference.setApiUrl(server.url());
        preference.set_file_url(server.url() + "files/");
        // The application component is set to null before every test.
        Global.applicationComponent = null;
    }

    /** Opens the training screen as the "comment" deep link does, and waits for its comments. */
    private static Frg_Comments open(Class<? extends Activity> screen) {
        // type_load 1 is the comment deep-link mode, which shows the comments fragment in
        // fl_container.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("product_uuid", "tr-401").putExtra("type_load", 1);
        // The cast requires both screens passed in to be an Act_Training_Single.
        Act_Training_Single training = (Act_Training_Single) Robolectric.buildActivity(screen, intent).setup().get();
        Frg_Comments comments = (Frg_Comments) training.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Comments load asynchronously, so the adapter is only set after the server answers.
        waitFor(() -> comments.rvList.getAdapter() != null);
        // An exact 1080 by 5000 size and a layout make the RecyclerView create child views, so
        // getChildAt can reach the rows.
        comments.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        comments.rvList.layout(0, 0, 1080, 5000);
        return comments;
    }

    private static TextView like(Frg_Comments comments, int row) {
        // The row index is a child index of the laid-out list, which matches the data index here
        // because the first rows are all visible.
        return comments.rvList.getChildAt(row).findViewById(R.id.tv_like);
    }

    private long likeCalls() {
        // Counts only requests to the Like_Comment path, so the guest case can show that no
        // request was sent.
        return server.requests().stream().filter(r -> r.path.equals("Like_Comment")).count();
    }

    @Test
    public void likeAndUnlikeAreKeptPerUserAndAGuestIsAskedToLogIn() {
        signIn();
        Frg_Comments comments = open(Act_Training_Single.class);
        assertEquals(3, comments.rvList.getAdapter().getItemCount());
        // The second comment already carries this user's vote, status 1.
        assertEquals(1, comments.list_comments.get(1).getVote_status());
        TextView like = like(comments, 0);
        assertEquals("2", like.getText().toString());

        like.performClick();
        waitFor(() -> "3".equals(like.getText().toString()));
        assertEquals(comments.getResources().getColor(R.color.red_fd5759), like.getCurrentTextColor());
        // A fresh screen reloads from the server and shows status 1 on the first comment, so the
        // like was stored on the server.
        assertEquals(1, open(Act_Training_Single.class).list_comments.get(0).getVote_status());

        like.performClick();
        waitFor(() -> "2".equals(like.getText().toString()));
        assertEquals(comments.getResources().getColor(R.color.gray_afafaf), like.getCurrentTextColor());
        // Unliking brings the count back from 3 to 2, the colour back to gray and the stored
        // status back to 0.
        assertEquals(0, open(Act_Training_Single.class).list_comments.get(0).getVote_status());

        preference.logoutUser();
        Frg_Comments guest = open(Act_Training_Single.class);
        // After logout the same comment that had status 1 shows 0, so votes are kept per user.
        assertEquals(0, guest.list_comments.get(1).getVote_status());
        long calls = likeCalls();
        like(guest, 0).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        // A guest's like opens the login dialog and sends no like request.
        assertEquals(calls, likeCalls());
    }

    @Test
    public void videoCommentOpensThePlayerAndVoiceCommentPlaysAfterThePlayerStops() {
        Frg_Comments comments = open(Act_Training_Single_Percent.class);

        comments.rvList.getChildAt(1).findViewById(R.id.tv_play_video).performClick();
        Intent video = nextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        // The video link is the file URL plus comments/ and the comment's file name, and the
        // player is opened with type 1.
        assertEquals(server.url() + "files/comments/cm-502.mp4", video.getStringExtra("file_name"));
        assertEquals(1, video.getIntExtra("type", 0));

        View voice = comments.rvList.getChildAt(2).findViewById(R.id.tv_Play_voice);
        voice.performClick();
        Intent play = nextStartedActivity();
        assertEquals(Dialog_Play_Voice.class.getName(), play.getComponent().getClassName());
        String link = server.url() + "files/comments/cm-503.mp3";
        // ShadowMediaPlayer can only prepare a source that has registered media info, given here
        // as 45000 ms long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(45000, 0));
        Dialog_Play_Voice dialog = Robolectric.buildActivity(Dialog_Play_Voice.class, play).setup().get();
        waitFor(() -> dialog.mediaPlayer.isPlaying());
        // The seek bar's maximum equals the 45000 ms duration.
        assertEquals(45000, dialog.sbVoice.getMax());

        // With PlayerService playing, the user is asked to stop it first.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(comments.getActivity(), PlayerService.class);
        shadowOf((ActivityManager) comments.getActivity().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        voice.performClick();
        // Confirming sends the stop action to the service and only then opens the voice dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("garvidor.company.training.component.action.stopservicep", stop.getAction());
        assertEquals(Dialog_Play_Voice.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
