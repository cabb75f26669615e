/*
 * Robolectric tests of the hashtag screens: a tag's file list, which a tag chip opens, and the
 * single text post. Each test builds the activity from an Intent like the ones the app's chips and
 * links build, waits for the StubServer's answer to fill the list, and forces a layout so
 * RecyclerView rows exist as child views. It then clicks rows, chips or spans in the post's rich
 * text and checks the Intent each click starts through nextStartedActivity. setUp must run first
 * so the screens talk to the freshly reset server.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.server;
import static garvidor.companyapp.training.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Adapter.Adapter_List_Files_Caret;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.Fragment_SingleTextPostHashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HashtagTest {

    /**
     * The shared StubServer from AppTestSupport, whose answers fill the lists these tests count.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is reset before each test and its URL is stored as the app's API URL, so the
        // screens' requests reach this server. Global.applicationComponent is then cleared so no
        // component left by an earlier test carries over.
        server = server();
        server.reset();
        new ClsSharedPreference(RuntimeEnvironment.getApplication()).setApiUrl(server.url());
        Global.applicationComponent = null;
    }

    /**
     * Robolectric does not lay views out by itself, so a RecyclerView has no child rows for
     * getChildAt until this exact measure and layout run; 1080 by 5000 is enough room for the
     * short lists in these tests.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    /** Opens the tag's files as a chip of Adapter_Carets does, and waits for them. */
    private static RecyclerView openTag(Intent chip) {
        // setup() runs create, start and resume, which puts Frg_Hashtag_File in fl_container; the
        // wait treats the adapter being set as the sign that the list has loaded, and only then is
        // it laid out.
        Act_List_All_Caters tag = Robolectric.buildActivity(Act_List_All_Caters.class, chip).setup().get();
        Frg_Hashtag_File files = (Frg_Hashtag_File) tag.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        waitFor(() -> files.rvList.getAdapter() != null);
        layout(files.rvList);
        return files.rvList;
    }

    /**
     * The chip's Intent goes straight back into openTag, so the test shows that the Intent a chip
     * builds is enough by itself to load that tag's list, here one file for tag-201 against two
     * for tag-202.
     */
    @Test
    public void aChipShowsTheTagsFilesAndAFileOpensItsCourse() {
        RecyclerView files = openTag(new Intent(RuntimeEnvironment.getApplication(), Act_List_All_Caters.class)
                .putExtra("uuid", "tag-202").putExtra("title", "برنامه‌نویسی"));
        assertEquals(2, files.getAdapter().getItemCount());
        View first = files.getChildAt(0);
        assertEquals("جلسه اول: آشنایی", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        first.findViewById(R.id.rl_item).performClick();
        Intent course = nextStartedActivity();
        assertEquals(Act_Course_Single_New.class.getName(), course.getComponent().getClassName());
        assertEquals("c-701", course.getStringExtra("product_uuid"));

        // The row's own chips open their tags the same way.
        RecyclerView chips = first.findViewById(R.id.rv_list);
        // The row's chip list is a RecyclerView of its own and needs the same forced layout before
        // getChildAt(0) returns a chip.
        layout(chips);
        chips.getChildAt(0).performClick();
        Intent chip = nextStartedActivity();
        assertEquals(Act_List_All_Caters.class.getName(), chip.getComponent().getClassName());
        assertEquals("tag-201", chip.getStringExtra("uuid"));
        assertEquals(1, openTag(chip).getAdapter().getItemCount());
    }

    /**
     * The added row is parsed from JSON with only uuid, title and file, so binding has to cope
     * with no tag data and give the row's chip list zero items instead of failing.
     */
    @Test
    public void aFileWithoutTagsIsListedWithNoChips() {
        RecyclerView files = openTag(new Intent(RuntimeEnvironment.getApplication(), Act_List_All_Caters.class)
                .putExtra("uuid", "tag-203").putExtra("title", "زبان"));
        ((Adapter_List_Files_Caret) files.getAdapter()).getData().add(Global.convertStringToObj(
                "{\"uuid\":\"f-604\",\"title\":\"فایل بی‌برچسب\",\"file\":{\"type\":2}}", Obj_Data.class));
        // This relies on getData() returning the list the adapter reads and on the new entry
        // sitting at position 1; the next layout then binds it as child 1.
        files.getAdapter().notifyItemInserted(1);
        layout(files);
        View row = files.getChildAt(1);
        assertEquals("فایل بی‌برچسب", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(0, ((RecyclerView) row.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    /**
     * Calls onClick on the ClickableSpan at the given index, as a tap on that part of the text
     * would; the index counts every clickable span in the text, images and video alike. The text
     * must be a Spanned or the cast throws.
     */
    private static void tap(TextView text, int image) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        spans[image].onClick(text);
    }

    @Test
    public void aTextPostShowsItsTitleAndRichTextWhoseImageAndVideoOpen() {
        String image = "http://127.0.0.1:1/files/a.png";
        // The escaped quotes survive both Java and JSON, so the parsed description is HTML with an
        // img and a video tag that carry quoted src values.
        String message = "{\"title\":\"پست متنی\",\"description\":\"<p>متن پست</p><img src=\\\"" + image
                + "\\\"><video src=\\\"http://127.0.0.1:1/files/v.mp4\\\"></video>\"}";
        ActivityController<Act_Single_post_Hashtag> controller = Robolectric.buildActivity(Act_Single_post_Hashtag.class,
                new Intent(RuntimeEnvironment.getApplication(), Act_Single_post_Hashtag.class).putExtra("message", message)).setup();
        // Recreating before any check means the post has to reach the new fragment again from the
        // Intent extra; the fragment is then fetched afresh because the activity was replaced.
        controller.recreate();
        Fragment_SingleTextPostHashtag post = (Fragment_SingleTextPostHashtag) controller.get()
                .getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals("پست متنی", post.tvPostTitle.getText().toString());
        assertTrue(post.tvContent.getText().toString().contains("متن پست"));

        tap(post.tvContent, 0);
        Intent picture = nextStartedActivity();
        assertEquals(Act_ShowPic_adpter.class.getName(), picture.getComponent().getClassName());
        // img_count is 2 even though the HTML has one img: the viewer's list holds the image URL
        // at index 0 and the video URL with a ThisIsVideo suffix at index 1, and the first span
        // opens it at position 0.
        assertEquals(2, picture.getIntExtra("img_count", 0));
        assertEquals(0, picture.getIntExtra("img_position", -1));
        ArrayList<String> urls = picture.getStringArrayListExtra("img_url");
        assertEquals(image, urls.get(0));
        assertEquals("http://127.0.0.1:1/files/v.mp4ThisIsVideo", urls.get(1));

        tap(post.tvContent, 1);
        Intent video = nextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        // The player gets the bare video URL, without the suffix the picture list adds.
        assertEquals("http://127.0.0.1:1/files/v.mp4", video.getStringExtra("file_name"));
        assertEquals(1, video.getIntExtra("type", 0));
    }

    /**
     * The message reaches the fragment through setMessage on a plain AppCompatActivity, with no
     * Intent extra to read it back from, so the title shows again after recreate only if the
     * fragment restores the message by itself.
     */
    @Test
    public void aTextPostTheSystemRecreatesShowsItsMessageAgain() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Fragment_SingleTextPostHashtag post = Fragment_SingleTextPostHashtag.newInstance();
        post.setMessage(Global.convertStringToObj("{\"title\":\"پست متنی\",\"description\":\"<p>متن پست</p>\"}", Obj_Message.class));
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, post).commitNow();
        controller.recreate();
        // After recreate the earlier reference belongs to the destroyed activity, so the fragment
        // is looked up again in android.R.id.content.
        post = (Fragment_SingleTextPostHashtag) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("پست متنی", post.tvPostTitle.getText().toString());
    }
}
