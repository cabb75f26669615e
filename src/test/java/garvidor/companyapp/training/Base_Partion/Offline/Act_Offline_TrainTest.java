/*
 * Seeds finished downloads straight into the app database with matching encrypted files, then
 * opens the offline downloads screen and checks what it shows and starts. seed encrypts each
 * file's text with the key from Global.getkf(0) and writes it where the app looks for that type.
 * This gives the screen, its PDF sheet and its delete action real files to work on. Tabs are
 * selected by index, and their RecyclerView is laid out at a fixed size to read row titles. The
 * tests cover filtering by user, status and type, rows with and without the audio service running,
 * PDF decryption, view recycling and deletion.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.server;
import static garvidor.companyapp.training.AppTestSupport.signIn;
import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_DownloadPdfReader;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Act_Offline_TrainTest {

    /**
     * Tab positions on the screen, not the type codes seed takes: there 0 is image, 1 video, 2
     * voice, and 3 or 4 PDF.
     */
    private static final int ALL = 0, VIDEO = 1, PDF = 2, IMAGE = 3;

    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh stub server and a signed-in user. Rows seeded for u-1001
        // are the ones the screen lists; u-2002's stay hidden.
        server = server();
        server.reset();
        signIn();
    }

    /**
     * Plain text derived from the token, so each file differs and a decrypted copy can be compared
     * byte for byte, e.g. "/uploads/files/pdf.dat" gives "content of /uploads/files/pdf.dat".
     */
    private static byte[] plain(String token) {
        return ("content of " + token).getBytes();
    }

    /** A finished download as the course screen leaves it: the row (status 2) and the encrypted file. */
    private File seed(String name, int type, String user, int status) throws Exception {
        String token = "/uploads/files/" + name + ".dat";
        // CTR mode without padding keeps the encrypted file the same length as its text. The PDF
        // test shows the app's local copy decrypts back to that text with this key.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Global.getkf(0).getBytes(), "AES"),
                new IvParameterSpec("0000000000000000".getBytes()));
        // Indexed by the type code. Types 3 and 4 both map to the PDF directory, which is why a
        // type 4 row lands in the PDF tab.
        String[] dirs = {Global.GET_DIRECTORY_FILE_IMAGE, Global.GET_DIRECTORY_FILE_VIDEO,
                Global.GET_DIRECTORY_FILE_VOICE, Global.GET_DIRECTORY_FILE_PDF, Global.GET_DIRECTORY_FILE_PDF};
        // The name comes from the token through Global.namefileEncrtput, the same name the PDF
        // test expects in the reader intent. mkdirs is needed because the storage folders may not
        // exist yet in a fresh test.
        File file = new File(dirs[type], Global.namefileEncrtput(token));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), cipher.doFinal(plain(token)));

        Obj_File row = new Obj_File();
        row.setId("f-" + name);
        row.setId_course("c-1");
        row.setId_train("t-1");
        row.setUser_id(user);
        row.setName(name);
        row.setToken(token);
        row.setImg("/img/" + name + ".jpg");
        row.setImg_train("/img/train.jpg");
        row.setCourse_img("/img/course.jpg");
        row.setTime("12");
        // Size is the encrypted file's length. Time "12" feeds the duration text, and the image
        // paths and watermarkable flag come back as player extras.
        row.setSize(file.length());
        row.setType(type);
        // Status 2 marks a finished download; the status 3 row in the filter test is left out of
        // every tab.
        row.setStatus(status);
        row.setWatermarkable(1);
        // Each seed opens and closes its own database connection.
        DbAdapter db = new DbAdapter(app);
        db.open();
        db.INSERT_Files(row);
        db.close();
        return file;
    }

    private void seedOneOfEach() throws Exception {
        // One finished file for each type code 0 to 3, all for the signed-in user, inserted in
        // this order.
        seed("image", 0, "u-1001", 2);
        seed("video", 1, "u-1001", 2);
        seed("voice", 2, "u-1001", 2);
        seed("pdf", 3, "u-1001", 2);
    }

    private Act_Offline_Train open(Intent intent) {
        return Robolectric.buildActivity(Act_Offline_Train.class, intent).setup().get();
    }

    /**
     * Selecting the tab and idling the main looper lets its fragment build and fill the list. The
     * fragment is looked up at the same index, so fragments must be in tab order.
     */
    private static View tab(Act_Offline_Train screen, int tab) {
        screen.tabOffline.getTabAt(tab).select();
        ShadowLooper.idleMainLooper();
        return screen.fragments.get(tab).getView();
    }

    /**
     * Measuring exactly 1080 by 4000 and then laying out makes the RecyclerView create its child
     * rows. Only rows that fit are read, in display order.
     */
    private static List<String> titles(View tab) {
        RecyclerView list = tab.findViewById(R.id.rvList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return titles;
    }

    /**
     * Relies on titles having just laid out the list, so the child index matches the title's
     * position.
     */
    private static View row(View tab, String title) {
        int i = titles(tab).indexOf(title);
        return ((RecyclerView) tab.findViewById(R.id.rvList)).getChildAt(i);
    }

    /**
     * Returns null when the no-items text is hidden, so assertNull means the tab has rows.
     */
    private static String empty(View tab) {
        TextView none = tab.findViewById(R.id.tvNoitem);
        return none.getVisibility() == View.VISIBLE ? none.getText().toString() : null;
    }

    /**
     * Pops the next service the app started, or null if none.
     */
    private Intent nextService() {
        return shadowOf(app).getNextStartedService();
    }

    /**
     * Makes the ActivityManager shadow list PlayerService as running, so code that asks for
     * running services finds it.
     */
    private void audioServiceRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, PlayerService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    @Test
    public void offlineStartOpensTheDownloadsWithEachTabListingItsFiles() throws Exception {
        seedOneOfEach();
        // With no active network, Splash sends the user straight to the offline screen. The empty
        // request log afterwards proves no call reached the stub server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Splash.class, new Intent()).setup();
        Act_Offline_Train screen = open(nextStartedActivity());

        // The All tab lists newest first: pdf was inserted last and image first.
        assertEquals(List.of("pdf", "voice", "video", "image"), titles(tab(screen, ALL)));
        assertEquals(List.of("video"), titles(tab(screen, VIDEO)));
        assertEquals(List.of("pdf"), titles(tab(screen, PDF)));
        assertEquals(List.of("image"), titles(tab(screen, IMAGE)));
        assertNull(empty(tab(screen, IMAGE)));
        assertEquals("ویدیو", screen.tabOffline.getTabAt(VIDEO).getText().toString());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void onlyTheUsersFinishedDownloadsShowAndBothPdfTypesAreInThePdfTab() throws Exception {
        // Three rows that each test one filter: another user's video, an unfinished video with
        // status 3, and a PDF of type 4. Only the last shows, so the video and image tabs show
        // their no-items text.
        seed("other-user", 1, "u-2002", 2);
        seed("downloading", 1, "u-1001", 3);
        seed("pdf4", 4, "u-1001", 2);
        Act_Offline_Train screen = open(new Intent());

        assertEquals(List.of("pdf4"), titles(tab(screen, ALL)));
        assertEquals(List.of("pdf4"), titles(tab(screen, PDF)));
        assertEquals("فایل ویدیویی یافت نشد", empty(tab(screen, VIDEO)));
        assertEquals("فایل عکسی یافت نشد", empty(tab(screen, IMAGE)));
    }

    @Test
    public void rowsOpenVoiceVideoAndImageScreens() throws Exception {
        seedOneOfEach();
        View all = tab(open(new Intent()), ALL);

        // A voice row starts PlayerService with the start action and the file and course ids. It
        // then opens the player screen with the course and train images from the row.
        row(all, "voice").performClick();
        Intent service = nextService();
        assertEquals(PlayerService.class.getName(), service.getComponent().getClassName());
        assertEquals("garvidor.company.training.component.action.startservicep", service.getAction());
        assertEquals("f-voice", service.getStringExtra("idfile"));
        assertEquals("c-1", service.getStringExtra("course_id"));
        Intent player = nextStartedActivity();
        assertEquals(Act_PlayFile.class.getName(), player.getComponent().getClassName());
        assertEquals("/img/course.jpg", player.getStringExtra("course_img"));
        assertEquals("/img/train.jpg", player.getStringExtra("train_img"));

        // The play icon on a video row opens the video player with the token as file name and the
        // watermark flag, without starting any service.
        row(all, "video").findViewById(R.id.iv_play).performClick();
        Intent video = nextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals("/uploads/files/video.dat", video.getStringExtra("file_name"));
        assertEquals("f-video", video.getStringExtra("id_file"));
        assertEquals(1, video.getIntExtra("watermarkable", 0));
        assertNull(nextService());

        // An image row passes its token as a one-item list with type 1.
        row(all, "image").performClick();
        Intent image = nextStartedActivity();
        assertEquals(Act_ShowPic_adpter.class.getName(), image.getComponent().getClassName());
        assertEquals(List.of("/uploads/files/image.dat"), image.getStringArrayListExtra("img_url"));
        assertEquals(1, image.getIntExtra("type", 0));
    }

    @Test
    public void withTheAudioServiceRunningVideoAsksFirstAndVoiceJoinsThePlayer() throws Exception {
        seedOneOfEach();
        View all = tab(open(new Intent()), ALL);
        // Set after opening, so only the clicks below see the service as running.
        audioServiceRunning();

        // With the service running, a video row first opens nothing and asks. Confirming sends the
        // stop action to the service and only then starts the video player.
        row(all, "video").performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("توقف پخش", ((TextView) ask.findViewById(R.id.tv_dialog_title)).getText().toString());
        ask.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals("garvidor.company.training.component.action.stopservicep", nextService().getAction());
        assertEquals("f-video", nextStartedActivity().getStringExtra("id_file"));

        // A voice row sends the init action instead of the start action, then opens the player
        // screen.
        row(all, "voice").performClick();
        Intent service = nextService();
        assertEquals("garvidor.company.training.component.action.init", service.getAction());
        assertEquals("f-voice", service.getStringExtra("idfile"));
        assertEquals(Act_PlayFile.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pdfRowOffersTheExternalReaderOrTheLocalDecryptedCopy() throws Exception {
        seedOneOfEach();
        View pdf = tab(open(new Intent()), PDF);

        // The PDF row shows a sheet that stays usable for all three taps below. With no reader
        // installed, the external option opens the reader download dialog.
        row(pdf, "pdf").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvExternal).performClick();
        assertEquals(Dialog_DownloadPdfReader.class.getName(), nextStartedActivity().getComponent().getClassName());

        // Once the reader package is installed at the base version, the external option passes the
        // encrypted file's path and the "encrypte" type to the reader by action rather than by
        // class.
        PackageInfo reader = new PackageInfo();
        reader.packageName = Global.PACKAGE_PDFREADER;
        reader.versionCode = Global.BASE_GARVIDOR_PDF_VERSION;
        shadowOf(app.getPackageManager()).installPackage(reader);
        sheet.findViewById(R.id.tvExternal).performClick();
        Intent external = nextStartedActivity();
        assertEquals(Global.PACKAGE_PDFREADER, external.getAction());
        assertEquals(Global.GET_DIRECTORY_FILE_PDF + "/" + Global.namefileEncrtput("/uploads/files/pdf.dat"),
                external.getStringExtra("data"));
        assertEquals("encrypte", external.getStringExtra(Global.PACKAGE_PDFREADER_TYPEFile));

        // The local option writes a decrypted copy and opens Pdfact. Matching the copy to plain
        // proves the app decrypts with the same key and cipher seed used.
        sheet.findViewById(R.id.tvLocal).performClick();
        assertEquals(Pdfact.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertArrayEquals(plain("/uploads/files/pdf.dat"),
                Files.readAllBytes(new File(Global.GET_DIRECTORY_FILE_PDF_DELETE, "namePdfFile.pdf").toPath()));
    }

    @Test
    public void localCopyOfAnEmptyPdfFileReportsTheFaultInsteadOfOpeningTheViewer() throws Exception {
        // Keeps the row and its recorded size but empties the encrypted file, so decryption yields
        // nothing to show.
        Files.write(seed("pdf", 3, "u-1001", 2).toPath(), new byte[0]);
        View pdf = tab(open(new Intent()), PDF);

        row(pdf, "pdf").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLocal).performClick();
        // Waits for either outcome so the test ends either way. peek leaves any started activity
        // in place for the assertNull below to catch.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("اشکال در اجرای فایل", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRowRecycledFromAPdfShowsTheVideosPlayButtonAndDuration() throws Exception {
        seed("video", 1, "u-1001", 2);
        seed("pdf", 3, "u-1001", 2);
        Act_Offline_Train screen = open(new Intent());
        // A separate adapter is fed the PDF row, then the video row, and both are bound to one
        // holder, as a row reused after scrolling. Whatever the PDF binding set on the play icon
        // and duration must give way to the video's.
        Adapter_Offline_Files adapter = new Adapter_Offline_Files(screen, screen);
        DbAdapter db = new DbAdapter(app);
        db.open();
        adapter.setData(new ArrayList<>(List.of(db.SELECT_ITEM_DOWNLOAD("f-pdf"), db.SELECT_ITEM_DOWNLOAD("f-video"))));
        db.close();
        Adapter_Offline_Files.ItemViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);

        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.iv_play.getVisibility());
        assertEquals(View.VISIBLE, holder.tv_time.getVisibility());
        // The duration text is built from the row's time "12".
        assertEquals("مدت: 12 دقیقه", holder.tv_time.getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesTheEncryptedFileAndRow() throws Exception {
        File video = seed("video", 1, "u-1001", 2);
        seed("voice", 2, "u-1001", 2);
        View all = tab(open(new Intent()), ALL);

        // The delete icon asks first; cancel leaves the encrypted file in place.
        row(all, "video").findViewById(R.id.iv_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("آیا مایل به حذف فایل هستید؟", ((TextView) ask.findViewById(R.id.tv_dialog_message)).getText().toString());
        ask.findViewById(R.id.tv_dialog_cancel).performClick();
        assertTrue(video.exists());

        row(all, "video").findViewById(R.id.iv_delete).performClick();
        // Confirming deletes both the file and the row. Idling lets the list refresh before its
        // titles are read, and afterwards the database no longer returns the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(video.exists());
        assertEquals("فایل حذف شد", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("voice"), titles(all));
        DbAdapter db = new DbAdapter(app);
        db.open();
        assertNull(db.SELECT_ITEM_DOWNLOAD("f-video"));
        db.close();
    }
}
