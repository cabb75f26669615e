/*
 * Exercises the course screen as the home screen's deep link opens it, against the stub server's
 * courses c-101 and c-102. The tests cover: which row kind each lesson gets by price, payment and
 * sign-in; the download queue that stores files encrypted on disk; the viewer each downloaded type
 * opens; buying through the payment dialogs; bookmarking, exporting and deleting a downloaded
 * file; online and HLS streaming; the header controls; and resuming a failed download. setUp
 * stands in for Splash by storing the API URL and configs, and wipes the download folders so no
 * earlier download shows as present. The helpers are meant to be used in order: open a screen,
 * wait for its five tab fragments with loaded, lay out a tab with row to get its view holders, and
 * use runQueue to drive the download list until it is idle.
 */
package garvidor.companyapp.training.Base_Partion.Course;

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

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import stubserver.StubServer;

/** The course screen, opened by the home screen's deep link, with its lesson rows, downloads and viewers. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * Stub server source files; downloaded files, once decrypted, are compared byte for byte with
     * these.
     */
    private static final String DATA = "stubs/server/data/files/";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = server();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // what Splash leaves: the API url, the feature configs and the home settings (the file url)
        Splash.CONFIGS.clear();
        ClsSharedPreference preference = new ClsSharedPreference(app);
        preference.setApiUrl(server.url());
        preference.setListConfigs(new Gson().fromJson(server.data("configs.json"), new TypeToken<List<Obj_Configs>>() {}.getType()));
        // The sort config JSON uses underscore names, hence the field naming policy.
        preference.setSortConfigs(new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(server.data("sort_config.json"), Ser_SortConfigs.class));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Removes earlier downloads so every test starts with no file marked as downloaded on
        // disk.
        delete(new File(Global.GET_DIRECTORY_FILE_DELETE));
        delete(new File(Global.GET_DIRECTORY_FILE_VIDEO));
    }

    /**
     * Recursive delete. listFiles returns null for a plain file or a missing path, which ends the
     * recursion. A failed delete only returns false, so it is ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        file.delete();
    }

    /** The course screen as the home screen's deep link (type_link "course") opens it. */
    private Intent courseIntent(String uuid) {
        // The home screen with type_link "course" starts the course screen; the intent it starts
        // is captured and reused as the real entry point.
        Robolectric.buildActivity(Act_Main.class, new Intent().putExtra("type_link", "course").putExtra("value_link", uuid)).setup();
        Intent intent = nextStartedActivity();
        assertEquals(uuid, intent.getStringExtra("product_uuid"));
        return intent;
    }

    private static ActivityController<Act_Course_Single_New> open(Intent intent) {
        return Robolectric.buildActivity(Act_Course_Single_New.class, intent).setup();
    }

    private static Act_Course_Single_New loaded(ActivityController<Act_Course_Single_New> controller) {
        // Five tab fragments exist only after the course data has arrived, so this is the "screen
        // is loaded" signal.
        waitFor(() -> controller.get().fileFragments.size() == 5);
        return controller.get();
    }

    /** The row of a tab (file type), laid out. */
    private static RecyclerView.ViewHolder row(Act_Course_Single_New screen, int type, int position) {
        for (Frg_Type_File fragment : screen.fileFragments)
            if (fragment.type == type) {
                RecyclerView list = fragment.rv_files;
                // An unlaid-out RecyclerView has no view holders, so the list is measured and laid
                // out at 480x3000 first. A position outside that area returns null.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 3000);
                return list.findViewHolderForAdapterPosition(position);
            }
        throw new AssertionError("no tab for type " + type);
    }

    private static void tap(RecyclerView.ViewHolder row) {
        // Rows react to clicks on rl_item, not on the item view itself.
        row.itemView.findViewById(R.id.rl_item).performClick();
    }

    private Obj_File stored(String uuid) {
        DbAdapter db = new DbAdapter(app);
        db.open();
        // The download record for a file. Its status is 0 once queued, 1 after a failed download
        // and 2 when complete, as the tests assert; it is null once the file is deleted.
        Obj_File file = db.SELECT_ITEM_DOWNLOAD(uuid);
        db.close();
        return file;
    }

    /** Runs the download queue that the last tap opened, until nothing is waiting or downloading. */
    private ActivityController<Act_ListDownload> runQueue() {
        // The tap that queued a download also started Act_ListDownload, which is built here and
        // waited on until it has no current download.
        Intent intent = nextStartedActivity();
        assertEquals(Act_ListDownload.class.getName(), intent.getComponent().getClassName());
        ActivityController<Act_ListDownload> queue = Robolectric.buildActivity(Act_ListDownload.class, intent).setup();
        waitFor(() -> queue.get().current == null);
        return queue;
    }

    private static byte[] crypt(int mode, byte[] bytes) throws Exception {
        // Applies the same AES/CTR transform the app uses on disk, with the key from the
        // datak.file_key system property and a fixed IV. CTR uses the same operation both ways and
        // has no padding, so lengths are kept; that is why a 1000-byte prefix of the encrypted
        // file is a valid partial download.
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(mode, new SecretKeySpec(System.getProperty("datak.file_key").getBytes(), "AES"),
                new IvParameterSpec("0000000000000000".getBytes()));
        return cipher.doFinal(bytes);
    }

    private static byte[] read(String path) throws Exception {
        return Files.readAllBytes(new File(path).toPath());
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString();
    }

    private long calls(String path) {
        // Counts every request to the path since the server was reset, including requests from
        // earlier steps of the same test.
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void deepLinkShowsHeaderTabsAndRowsByPriceAndLogin() {
        Intent course = courseIntent("c-101");
        // With no session, the voice tab's first row is free and the video tab's second row must
        // be bought.
        Act_Course_Single_New guest = loaded(open(course));
        assertTrue(row(guest, 2, 0) instanceof Adapter_List_File_New.ViewHolderPayedOrFree);
        assertTrue(row(guest, 1, 1) instanceof Adapter_List_File_New.ViewHolderBuy);
        // A guest tapping a free file is asked to sign in; OK opens Act_Login and closes the
        // course screen.
        tap(row(guest, 2, 0));
        assertEquals("حساب کاربری", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertTrue(nextStartedActivity().getComponent().getClassName().endsWith("Act_Login"));
        assertTrue(guest.isFinishing());

        signIn();
        // The same intent opened again after signIn gives the signed-in layout.
        Act_Course_Single_New screen = loaded(open(course));
        assertEquals("مکالمه مقدماتی", screen.toolbar_layout.getTitle().toString());
        assertEquals(View.VISIBLE, screen.rlVideo.getVisibility());
        assertEquals(View.GONE, screen.rlVoice.getVisibility());
        assertEquals(View.VISIBLE, screen.ll_not_download.getVisibility());
        assertEquals(View.VISIBLE, screen.rlLp_slider.getVisibility());
        assertEquals(1, screen.mViewPager.getAdapter().getCount());
        for (View tab : new View[]{screen.rl_video, screen.rl_voice, screen.rl_Pdf, screen.rl_slider, screen.rl_image})
            assertEquals(View.VISIBLE, tab.getVisibility());

        Adapter_List_File_New.ViewHolderPayedOrFree free = (Adapter_List_File_New.ViewHolderPayedOrFree) row(screen, 1, 0);
        assertEquals("رایگان", free.tvPrice.getText().toString());
        assertEquals(screen.getString(R.string.video_type), free.tv_type_file.getText().toString());
        // The size label is built with Global.getFileSize from the stub's size of 4000.
        assertEquals(" حجم:" + Global.getFileSize(4000), free.tvTime.getText().toString());
        assertEquals("دانلود فایل", free.tv_download.getText().toString());
        assertEquals(View.VISIBLE, free.rl_online.getVisibility());
        assertEquals(View.GONE, free.rvList.getVisibility());
        // The thumbnail width is a third of the screen width as Global reports it.
        assertEquals(Global.getSizeScreen(screen) / 3, free.ivFile.getLayoutParams().width);

        Adapter_List_File_New.ViewHolderBuy buy = (Adapter_List_File_New.ViewHolderBuy) row(screen, 1, 1);
        Number_Formater_Aln format = new Number_Formater_Aln();
        // The price is expected in the same format the row uses: money formatting followed by
        // digit conversion and the currency word.
        assertEquals(format.replaceEngToArb(format.GetMoneyFormat("45000")) + " تومان", buy.tvPrice.getText().toString());
        assertEquals(1, buy.rvList.getAdapter().getItemCount());

        Adapter_List_File_New.ViewHolderPayedOrFree voice = (Adapter_List_File_New.ViewHolderPayedOrFree) row(screen, 2, 0);
        assertEquals(screen.getString(R.string.voice), voice.tv_type_file.getText().toString());
        assertEquals(2, voice.rvList.getAdapter().getItemCount());
        assertEquals(View.GONE, voice.rl_online.getVisibility());
        // A locked row hides its price.
        Adapter_List_File_New.ViewHolderLock lock = (Adapter_List_File_New.ViewHolderLock) row(screen, 2, 1);
        assertEquals(View.GONE, lock.tvPrice.getVisibility());
        assertTrue(row(screen, 2, 2) instanceof Adapter_List_File_New.ViewHolderLock);
        assertTrue(row(screen, 4, 0) instanceof Adapter_List_File_New.ViewHolderPayedOrFree);
    }

    @Test
    public void freeFilesDownloadEncryptedAndEachDownloadedTypeOpensItsViewer() throws Exception {
        signIn();
        ActivityController<Act_Course_Single_New> controller = open(courseIntent("c-101"));
        Act_Course_Single_New screen = loaded(controller);
        // Taps the first free row of the voice, video, pdf and image tabs. Every tap except the
        // image tab's also opens the download list. f-4 is still queued (status 0) afterwards.
        for (int type : new int[]{2, 1, 3, 0}) {
            tap(row(screen, type, 0));
            if (type != 0)
                assertEquals(Act_ListDownload.class.getName(), nextStartedActivity().getComponent().getClassName());
        }
        assertEquals(0, stored("f-4").getStatus());
        // One Req_Free_File per tap must have answered before the queue runs; otherwise some files
        // would not be queued yet.
        waitFor(() -> calls("Req_Free_File") == 4);
        runQueue();
        for (String uuid : new String[]{"f-1", "f-2", "f-3", "f-4"})
            assertEquals(2, stored(uuid).getStatus());
        // The voice file stored on disk, decrypted with the test key, must equal the source mp3.
        assertArrayEquals(read(DATA + "lessons/c-101/voice1.mp3"),
                crypt(Cipher.DECRYPT_MODE, read(Global.GET_DIRECTORY_FILE_VOICE + "/1eciov.vb")));

        // Pausing and resuming rebinds the rows, so they now show their downloaded holders.
        controller.pause().resume();
        Adapter_List_File_New.ViewHolderDownloaded voice = (Adapter_List_File_New.ViewHolderDownloaded) row(screen, 2, 0);
        assertEquals("دانلود شده", voice.tvTime.getText().toString());
        assertEquals("پخش فایل", voice.tv_download.getText().toString());
        tap(voice);
        // A downloaded voice plays through the audio service, started with the startservicep
        // action for f-1, and also opens Act_PlayFile.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("garvidor.company.training.component.action.startservicep", service.getAction());
        assertEquals("f-1", service.getStringExtra("idfile"));
        assertTrue(nextStartedActivity().getComponent().getClassName().endsWith("Act_PlayFile"));

        tap(row(screen, 1, 0));
        Intent video = nextStartedActivity();
        assertTrue(video.getComponent().getClassName().endsWith("Act_VideoPlayer"));
        // A downloaded video is passed by its relative path and without a type extra; the online
        // test shows that streaming links carry a type.
        assertEquals("lessons/c-101/video1.mp4", video.getStringExtra("file_name"));
        assertFalse(video.hasExtra("type"));
        assertTrue(video.getBooleanExtra("favVisibility", false));

        tap(row(screen, 0, 0));
        Intent picture = nextStartedActivity();
        assertEquals(1, picture.getIntExtra("img_count", 0));
        Act_ShowPic_adpter pictures = Robolectric.buildActivity(Act_ShowPic_adpter.class, picture).setup().get();
        assertEquals("1 / 1", pictures.tv_pic_count.getText().toString());
        // The image viewer decodes the downloaded picture; 8 is the width of the stub image.
        assertEquals(8, ((BitmapDrawable) ((ImageView) pictures.vp_pic.getChildAt(0)).getDrawable()).getBitmap().getWidth());

        tap(row(screen, 3, 0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        // The pdf bottom sheet offers an external reader, a local reader and save. Local writes a
        // decrypted copy to a fixed name, and Pdfact then renders its 2 pages.
        sheet.findViewById(R.id.tvExternal).performClick();
        assertTrue(nextStartedActivity().getComponent().getClassName().endsWith("Dialog_DownloadPdfReader"));
        sheet.findViewById(R.id.tvLocal).performClick();
        Intent local = nextStartedActivity();
        assertTrue(local.getComponent().getClassName().endsWith("Pdfact"));
        assertArrayEquals(read(DATA + "lessons/c-101/book1.pdf"), read(Global.GET_DIRECTORY_FILE_PDF_DELETE + "/namePdfFile.pdf"));
        Pdfact reader = Robolectric.buildActivity(Pdfact.class, local).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, reader.rvPages.getChildCount());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        sheet.findViewById(R.id.save_file).performClick();
        // Save copies the pdf to the public Downloads folder under the lesson's title; the wait
        // ends when the copy reaches its full length.
        waitFor(() -> new File(downloads, "جزوه درس دوم.pdf").length() == 426);
    }

    @Test
    public void priceRulesToastOrOfferBuyingAndAnUnpaidPaymentLeavesTheFileLocked() {
        signIn();
        Intent course = courseIntent("c-101");
        Act_Course_Single_New screen = loaded(open(course));
        // Locked rows answer taps with a toast explaining why they cannot be bought: one for a
        // file that can't be bought alone, another for a file that needs earlier classes first.
        tap(row(screen, 2, 1));
        assertEquals("فایل به صورت تکی قابل خرید نیست", ShadowToast.getTextOfLatestToast());
        tap(row(screen, 2, 2));
        assertEquals("ابتدا باید کلاس های قبلی را خریداری کنید", ShadowToast.getTextOfLatestToast());

        int dialogs = ShadowDialog.getShownDialogs().size();
        // The buy button opens exactly one new dialog. Its OK followed by online payment starts
        // Dialog_Codeoff for the whole course.
        row(screen, 1, 1).itemView.findViewById(R.id.tvBuy).performClick();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("خرید", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_online).performClick();
        Intent whole = nextStartedActivity();
        assertTrue(whole.getComponent().getClassName().endsWith("Dialog_Codeoff"));
        assertEquals("c-101", whole.getStringExtra("uuid_value"));
        assertEquals("course", whole.getStringExtra("type_param"));

        tap(row(screen, 1, 1));
        // Tapping the buy row itself and choosing the wallet starts Dialog_Codeoffe_wallet for the
        // single file, with its course and price.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_bag).performClick();
        Intent file = nextStartedActivity();
        assertTrue(file.getComponent().getClassName().endsWith("Dialog_Codeoffe_wallet"));
        assertEquals("f-5", file.getStringExtra("uuid_value"));
        assertEquals("c-101", file.getStringExtra("product_uuid"));
        assertEquals("45000", file.getStringExtra("price"));
        assertEquals("file", file.getStringExtra("type_param"));
        Dialog_Codeoffe_wallet pay = Robolectric.buildActivity(Dialog_Codeoffe_wallet.class, file).setup().get();
        pay.findViewById(R.id.tv_codeoff_pay).performClick();
        // The stub's wallet has too little balance, so the payment call is made once, the toast
        // says so, the dialog stays open and the row is still a buy row.
        waitFor(() -> calls("Payment_Wallet") == 1 && "موجودی کیف پول کافی نیست؛ پرداخت انجام نشد".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertTrue(row(loaded(open(course)), 1, 1) instanceof Adapter_List_File_New.ViewHolderBuy);

        // Marks f-5 paid on the stub, so a freshly opened screen shows it as paid.
        server.courses.markPaid("u-1001", "f-5");
        Adapter_List_File_New.ViewHolderPayedOrFree paid = (Adapter_List_File_New.ViewHolderPayedOrFree) row(loaded(open(course)), 1, 1);
        assertEquals("پرداخت شده", paid.tvPrice.getText().toString());

        // c-102 has no video tab. Its file can't be bought alone, so the tap toasts while the
        // bottom sheet stays showing.
        Act_Course_Single_New single = loaded(open(courseIntent("c-102")));
        assertEquals(View.GONE, single.rl_video.getVisibility());
        tap(row(single, 2, 0));
        assertEquals("آموزش به صورت تکی قابل خرید نیست!", ShadowToast.getTextOfLatestToast());
        assertTrue(single.mBottomSheetDialog.isShowing());
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper lets work the click posted run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDownloadedFileIsBookmarkedExportedAndDeleted() throws Exception {
        signIn();
        ActivityController<Act_Course_Single_New> controller = open(courseIntent("c-101"));
        Act_Course_Single_New screen = loaded(controller);
        tap(row(screen, 2, 0));
        runQueue();
        controller.pause().resume();
        Adapter_List_File_New.ViewHolderDownloaded voice = (Adapter_List_File_New.ViewHolderDownloaded) row(screen, 2, 0);
        // Each tap on the heart toggles the bookmark on the server; the wait ends when the
        // progress spinner hides or the local bookmark flag returns to 0, and the icon follows the
        // state.
        voice.ivFav.performClick();
        waitFor(() -> voice.pbFav.getVisibility() == View.GONE);
        assertTrue(server.courses.isBookmarked("u-1001", "f-1"));
        assertEquals(R.drawable.ic_fav_red_24dp, shadowOf(voice.ivFav.getDrawable()).getCreatedFromResId());
        voice.ivFav.performClick();
        waitFor(() -> screen.files(2).get(0).getBookmark() == 0);
        assertFalse(server.courses.isBookmarked("u-1001", "f-1"));
        assertEquals(R.drawable.ic_fav_gray_24dp, shadowOf(voice.ivFav.getDrawable()).getCreatedFromResId());

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Export writes the decrypted mp3 to Downloads, named after the lesson title.
        voice.fl_save.performClick();
        waitFor(() -> screen.getString(R.string.download).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(read(DATA + "lessons/c-101/voice1.mp3"), read(downloads + "/درس اول: سلام و احوالپرسی.mp3"));

        // Confirming delete removes the encrypted file and the download record, and the row goes
        // back to its not-downloaded holder.
        voice.ivDelete.performClick();
        assertEquals("حذف فایل", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertFalse(new File(Global.GET_DIRECTORY_FILE_VOICE, "1eciov.vb").exists());
        assertNull(stored("f-1"));
        assertTrue(row(screen, 2, 0) instanceof Adapter_List_File_New.ViewHolderPayedOrFree);
    }

    @Test
    public void onlineStreamsAFreeFileAndAPaidFilesHlsLink() {
        signIn();
        // f-5 is paid so its row offers an HLS stream.
        server.courses.markPaid("u-1001", "f-5");
        Act_Course_Single_New screen = loaded(open(courseIntent("c-101")));
        // A free online stream gets its full server URL, type 1 and no bookmark button, and it
        // makes one Req_Free_File call.
        row(screen, 1, 0).itemView.findViewById(R.id.tv_online).performClick();
        Intent free = nextStartedActivity();
        assertTrue(free.getComponent().getClassName().endsWith("Act_VideoPlayer"));
        assertEquals(server.url() + "files/stream/c-101/video1.mp4", free.getStringExtra("file_name"));
        assertEquals(1, free.getIntExtra("type", 0));
        assertFalse(free.getBooleanExtra("favVisibility", true));
        waitFor(() -> calls("Req_Free_File") == 1);
        // The paid file's link is an m3u8 with type 6, and it causes no further Req_Free_File
        // call.
        row(screen, 1, 1).itemView.findViewById(R.id.tv_online).performClick();
        Intent hls = nextStartedActivity();
        assertEquals(server.url() + "files/stream/c-101/video2/index.m3u8", hls.getStringExtra("file_name"));
        assertEquals(6, hls.getIntExtra("type", 0));
        assertEquals(1, calls("Req_Free_File"));
    }

    @Test
    public void headerButtonsTabsRotateRetryAndBack() throws Exception {
        signIn();
        // Only the first course request fails, so the retry view shows and a single retry loads
        // the course.
        server.failNext("Get_Course_Single", 500);
        ActivityController<Act_Course_Single_New> controller = open(courseIntent("c-101"));
        Act_Course_Single_New screen = controller.get();
        waitFor(() -> screen.rlRetry.getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.tvRetry));
        loaded(controller);
        assertEquals(View.GONE, screen.rlRetry.getVisibility());
        // The tab buttons move the pager to indexes 2 and 5.
        click(screen.tv_voice);
        assertEquals(2, screen.pager.getCurrentItem());
        click(screen.tv_Image);
        assertEquals(5, screen.pager.getCurrentItem());

        // The header's online button plays the course intro inline from the server, which costs
        // one stream request and one Req_Free_File.
        click(screen.findViewById(R.id.tv_online));
        assertEquals("stream/c-101/intro.mp4", screen.playingLink);
        assertEquals(View.VISIBLE, screen.main_media_frame.getVisibility());
        waitFor(() -> calls("files/stream/c-101/intro.mp4") == 1 && calls("Req_Free_File") == 1);

        // The header download queues the course's own intro file, p-101.
        click(screen.tv_download);
        runQueue();
        assertEquals(2, stored("p-101").getStatus());
        controller.pause().resume();
        assertEquals(View.VISIBLE, screen.ll_downloaded.getVisibility());
        // After download, play uses the local path and shows the bookmark button, whose dialog
        // receives the file id and link.
        click(screen.findViewById(R.id.tv_play));
        assertEquals("lessons/c-101/intro.mp4", screen.playingLink);
        waitFor(() -> screen.player.getDuration() > 0);
        assertEquals(View.VISIBLE, screen.rl_favfile.getVisibility());
        click(screen.findViewById(R.id.tv_favfile));
        Intent bookmark = nextStartedActivity();
        assertTrue(bookmark.getComponent().getClassName().endsWith("Dialog_FavFile"));
        assertEquals("p-101", bookmark.getStringExtra("id_file"));
        assertEquals("lessons/c-101/intro.mp4", bookmark.getStringExtra("link_file"));

        // Rotating requests landscape and shows the full-screen bookmark button; back then closes
        // the screen.
        click(screen.iv_screen_rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals(View.VISIBLE, screen.rl_favfile_fullScreen.getVisibility());
        click(screen.findViewById(R.id.ivBack));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedDownloadStopsAndResumesFromWhereItStopped() throws Exception {
        signIn();
        ActivityController<Act_Course_Single_New> controller = open(courseIntent("c-101"));
        Act_Course_Single_New screen = loaded(controller);
        // Only the first request for this file fails, so the queue stops it with status 1 and a
        // failure toast, and the row reads as stopped.
        server.failNext("files/lessons/c-101/video1.mp4", 500);
        tap(row(screen, 1, 0));
        runQueue().pause().stop().destroy();
        assertEquals(1, stored("f-2").getStatus());
        assertEquals("دانلود درس دوم: معرفی خود انجام نشد", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals("متوقف شده", ((Adapter_List_File_New.ViewHolderPayedOrFree) row(screen, 1, 0)).tv_download.getText().toString());

        // Writes the first 1000 encrypted bytes as a partial file. Tapping the row again re-queues
        // it, and the queue must request bytes=1000- and append the rest so the file equals the
        // whole encrypted file.
        byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, read(DATA + "lessons/c-101/video1.mp4"));
        File part = new File(Global.GET_DIRECTORY_FILE_VIDEO, "1oediv.vb");
        part.getParentFile().mkdirs();
        Files.write(part.toPath(), Arrays.copyOf(encrypted, 1000));
        tap(row(screen, 1, 0));
        assertEquals(0, stored("f-2").getStatus());
        runQueue();
        assertEquals(2, stored("f-2").getStatus());
        assertTrue(server.requests().stream().anyMatch(r -> "bytes=1000-".equals(r.range)));
        assertArrayEquals(encrypted, read(part.getPath()));
    }
}
