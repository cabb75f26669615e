/*
 * Robolectric tests that tap through the home screen Act_Main and check where each tap leads, for
 * a guest and for a signed-in user, and how deep-link extras decide the first screen it opens. The
 * HomeScreen helpers carry the steps: open returns a shown Act_Main, row finds a list row by
 * position or title, and click performs a tap and returns a one-line description of what followed.
 * That description names a started activity with its extras, a dialog by its title, a VIEW Intent
 * with its URL and package, or nothing. Assertions therefore compare description strings, whose
 * extras appear in key order.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static garvidor.companyapp.training.AppTestSupport.nextStartedActivity;
import static garvidor.companyapp.training.AppTestSupport.signIn;
import static garvidor.companyapp.training.Base_Partion.Main.HomeScreen.click;
import static garvidor.companyapp.training.Base_Partion.Main.HomeScreen.describe;
import static garvidor.companyapp.training.Base_Partion.Main.HomeScreen.open;
import static garvidor.companyapp.training.Base_Partion.Main.HomeScreen.opened;
import static garvidor.companyapp.training.Base_Partion.Main.HomeScreen.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Main.HomeScreen;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Act_MainTapsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // HomeScreen.reset returns the StubServer the home screen talks to; the tests use it for
        // its URL, for scripted replies and for the login state it keeps.
        server = HomeScreen.reset();
    }

    @Test
    public void slidesBannersOffersAndAdsOpenWhatTheyNameThroughIntentMain() {
        Act_Main main = open(new Intent());
        List<String> opened = new ArrayList<>();
        // Each ViewPager is walked over its current child pages rather than its adapter; the
        // twelve expected entries mean the three pagers give eight pages, alongside two banners
        // and two ads.
        for (ViewPager pager : new ViewPager[]{main.viewPager_Slider, main.viewPager_Slider2, main.viewpagerOffer})
            for (int i = 0; i < pager.getChildCount(); i++)
                opened.add(click(pager.getChildAt(i).findViewById(R.id.iv_page_image)));
        opened.add(click(main.iv_banner_top));
        opened.add(click(main.iv_banner_footer));
        for (int i = 0; i < 2; i++)
            opened.add(click(row(main.rv_Ads, i).findViewById(R.id.iv_item_image)));
        // Sorting makes the check independent of the order in which pager children appear, which
        // need not follow page order.
        Collections.sort(opened);
        // VIEW entries give the URL and then the package the Intent targets, so the two social
        // links name their apps while the news link names no package.
        assertEquals(Arrays.asList("Act_Category_Single product_uuid=cat-101", "Act_Course_Single_New product_uuid=c-101",
                "Act_ShopProductSingle product_uuid=pr-401", "Act_ShopProductSingle product_uuid=pr-402",
                "Act_ShowPic_adpter img_count=1 img_position=1 img_url=[images/offer-2.png]",
                "Act_Training_Single_Percent product_uuid=tr-201", "Act_Training_Single_Percent product_uuid=tr-202",
                "Act_VideoPlayer file_name=" + server.url() + "files/videos/intro.mp4 type=1", "Act_WebView_Click action_uuid=w-1",
                "android.intent.action.VIEW http://instagram.com/_u/school_example com.instagram.android",
                "android.intent.action.VIEW http://telegram.me/school_channel org.telegram.messenger",
                "android.intent.action.VIEW http://www.school.example/news"), opened);
    }

    /**
     * The row's v_not_watched marker is VISIBLE while the story at that position is unwatched and
     * INVISIBLE once it has been seen, as the story test asserts.
     */
    private static int ring(Act_Main main, int position) {
        return row(main.rv_story, position).findViewById(R.id.v_not_watched).getVisibility();
    }

    /**
     * Worked case with three stories: the viewer opens at pos 1, one tap moves to story 2 and a
     * second moves past the end and finishes Act_Story. Stories 1 and 2 are then stored as
     * watched, st-1 at row 0 stays the only unwatched one, and the rings on the home screen
     * follow.
     */
    @Test
    public void aStoryOpensActStoryAtItWhichMarksWhatWasWatched() {
        Act_Main main = open(new Intent());
        assertEquals(View.VISIBLE, ring(main, 1));
        row(main.rv_story, 1).findViewById(R.id.iv_item_image).performClick();
        Intent story = nextStartedActivity();
        assertEquals("Act_Story current_time=1700000000 pos=1 type_show=all", describe(story));

        Act_Story screen = Robolectric.buildActivity(Act_Story.class, story).setup().get();
        screen.iv_story.performClick();
        screen.iv_story.performClick();
        assertTrue(screen.isFinishing());
        // Reading the table directly shows that the viewer itself wrote the watched state,
        // separately from how the home screen later shows it.
        DbAdapter db = new DbAdapter(main);
        db.open();
        List<Obj_Story> notWatched = db.SELECT_List_Story_not_watch();
        db.close();
        assertEquals(1, notWatched.size());
        assertEquals("st-1", notWatched.get(0).getUuid());

        // The rings are expected to change only after Act_Main goes through pause and resume, when
        // it reads the watched state again.
        HomeScreen.controller.pause().resume();
        assertEquals(View.VISIBLE, ring(main, 0));
        assertEquals(View.INVISIBLE, ring(main, 1));
        assertEquals(View.INVISIBLE, ring(main, 2));
    }

    /**
     * A guest can browse trainings, shop, search, categories, free files and tags, while wallet,
     * the user's own sections, exam and chat answer with the sign-in dialog, whose OK leads to
     * Act_Login.
     */
    @Test
    public void aGuestsButtonsLinksAndDrawerOpenTheirScreensOrAskToSignIn() {
        Act_Main main = open(new Intent());
        // click reports a dialog as the word dialog followed by its title, so this string stands
        // for the sign-in prompt.
        String signIn = "dialog حساب کاربری";
        assertEquals("Act_List_All_Train", click(row(main.rvBtn, "دوره‌های آموزشی")));
        assertEquals("Act_List_All_Shop", click(row(main.rvBtn, "فروشگاه")));
        assertEquals(signIn, click(row(main.rvBtn, "کیف پول")));
        assertEquals("Act_List_All_Train", click(main.bvTrain.llOnClick));
        for (View needsUser : new View[]{main.bvMyTrain.llOnClick, main.bvMyDonwload.llOnClick, main.bvChannel.llOnClick,
                main.bvForum.llOnClick, main.iv_exam, main.rl_reyChat})
            assertEquals(signIn, click(needsUser));
        // The forum button is tapped again outside click so the dialog it raises can be answered
        // here; its OK must start Act_Login.
        main.bvForum.llOnClick.performClick();
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tvOk.performClick();
        assertEquals("Act_Login", opened());

        assertEquals("Act_Login", click(main.iv_user));
        assertEquals("Act_Search", click(main.findViewById(R.id.ivSearch)));
        assertEquals("Act_Category_Single product_uuid=cat-101 title=دوره‌های مقدماتی", click(main.findViewById(R.id.tv_more_train_cat1)));
        assertEquals("Act_Category_Single product_uuid=cat-102 title=دوره‌های پیشرفته", click(main.findViewById(R.id.tv_more_train_cat2)));
        int[] more = {R.id.tv_more_train, R.id.tv_more_category, R.id.tv_more_teachers, R.id.tv_more_shop, R.id.tv_more_blog, R.id.tv_more_free_file};
        List<String> screens = new ArrayList<>();
        for (int link : more)
            screens.add(click(main.findViewById(link)));
        assertEquals(Arrays.asList("Act_List_All_Train", "Act_Category", "Act_MoreTeacher", "Act_List_All_Shop",
                "Act_List_All_blog", "Act_FreeFileList"), screens);
        assertEquals("Act_FreeFileList", click(row(main.rvFreeFile, 0)));
        assertEquals("Act_List_All_Caters title=گرامر uuid=tag-1", click(row(main.rv_tags, 0)));
        assertEquals("Act_Training_Single_Percent product_uuid=tr-203", click(row(main.rv_train_cat2, 0)));

        assertEquals("کاربر مهمان", main.tv_name_user.getText().toString());
        main.findViewById(R.id.iv_navbar).performClick();
        HomeScreen.slide(main);
        assertTrue(main.drawer.isDrawerOpen(Gravity.RIGHT));
        List<String> items = drawerItems(main);
        // A guest's drawer has 24 entries, one fewer than the signed-in list below, and
        // drawerItems clicks each one, so this also checks every entry's tap; index 1 is sign-in
        // and index 6 asks to sign in.
        assertEquals(24, items.size());
        assertEquals("ثبت نام/ ورود: Act_Login", items.get(1));
        assertEquals("دوره های من: dialog حساب کاربری", items.get(6));
        // back closes the drawer first; a second back within 2 s exits
        main.onBackPressed();
        HomeScreen.slide(main);
        assertFalse(main.drawer.isDrawerOpen(Gravity.RIGHT));
        main.onBackPressed();
        // On the closed drawer the first back only shows this toast and keeps the activity open,
        // and the back that follows right after finishes it.
        assertEquals("برای خروج دکمه بازگشت را دوباره بزنید.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Builds one title: outcome string for each drawer position by reading tv_item_title and then
     * clicking the row; an entry whose tap opens nothing comes out as nothing.
     */
    private static List<String> drawerItems(Act_Main main) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < main.rv_navigation_drawer.getAdapter().getItemCount(); i++) {
            View row = row(main.rv_navigation_drawer, i);
            items.add(((TextView) row.findViewById(R.id.tv_item_title)).getText() + ": " + click(row));
        }
        return items;
    }

    /**
     * Once signed in with a stored name, the same controls open the user's own screens instead of
     * the sign-in dialog.
     */
    @Test
    public void aUsersDrawerButtonsExamAndChatOpenTheirScreensAndSignOut() throws Exception {
        signIn();
        RuntimeEnvironment.getApplication().getSharedPreferences("garvidor_training", 0).edit()
                .putString("name", "مریم").putString("family", "احمدی").commit();
        // The stored home answer is copied and given message_count 4, and replyNext scripts it as
        // the next getDataHome answer, which is why the drawer's message row later shows 4.
        JsonObject home = server.data("data_home.json").getAsJsonObject();
        home.addProperty("message_count", 4);
        server.replyNext("getDataHome", 200, home.toString());
        Act_Main main = open(new Intent());
        // The header joins the stored name and family with one space.
        assertEquals("مریم احمدی", main.tv_name_user.getText().toString());
        assertEquals("Act_WalletCharge", click(row(main.rvBtn, "کیف پول")));
        assertEquals("Act_Profile_with_fragment", click(row(main.rvBtn, "پروفایل کاربری")));
        assertEquals("Act_MyTrains", click(main.bvMyTrain.llOnClick));
        assertEquals("Act_Offline_Train", click(main.bvMyDonwload.llOnClick));
        assertEquals("Act_List_All_Channel", click(main.bvChannel.llOnClick));
        assertEquals("Act_Forum", click(main.bvForum.llOnClick));
        assertEquals("Act_Profile_with_fragment", click(main.iv_user));

        main.iv_exam.performClick();
        Intent exam = nextStartedActivity();
        assertEquals("Act_WebView link=exam link_url=" + server.url() + "exam", describe(exam));
        // Building Act_WebView from the started Intent checks that the link really loads: the
        // WebView's last loaded URL is server.url() plus exam, as link_url named; chat works the
        // same way.
        Act_WebView page = Robolectric.buildActivity(Act_WebView.class, exam).setup().get();
        assertEquals(server.url() + "exam", shadowOf(page.wv_main).getLastLoadedUrl());
        main.rl_reyChat.performClick();
        page = Robolectric.buildActivity(Act_WebView.class, nextStartedActivity()).setup().get();
        assertEquals(server.url() + "chat", shadowOf(page.wv_main).getLastLoadedUrl());
        assertEquals("4", ((TextView) row(main.rv_navigation_drawer, "صندوق پیام").findViewById(R.id.tv_item_content)).getText().toString());
        // A signed-in user gets twenty-five entries, and position 24, the last, is the sign-out
        // entry tapped next.
        assertEquals(Arrays.asList("اطلاعات شخصی: nothing", "پروفایل کاربری: Act_Profile_with_fragment",
                "شارژ کیف پول: Act_WalletCharge", "آموزش ها: nothing", "دسته‌بندی ها: Act_Category",
                "مدرسین: Act_MoreTeacher", "دوره های من: Act_MyTrains", "علاقه مندی ها: Act_User_Favorite",
                "مقالات: Act_List_All_blog", "مقالات برگزیده: Act_FavBlog", "محصولات فروشگاهی: nothing",
                "محصولات مورد علاقه: Act_FavProduct", "پیگیری سفارشات: Act_OrderList", "سبد خرید: Act_List_Buy_Packet",
                "تنظیمات و فایل ها: nothing", "فایل های نشان شده: Act_FavFile_Train", "دانلودهای من: Act_Offline_Train",
                "تنظیمات پوش نوتیفیکیشن: Act_Setting_Push", "تنظیمات: Act_Setting", "راه های ارتباطی: nothing",
                "صندوق پیام: Act_Message", "آموزش اپلیکیشن: Act_Learning_App", "تماس با ما: Act_contact",
                "قوانین: Act_WebView link=rules", "خروج از حساب کاربری: dialog خروج از حساب کاربری"), drawerItems(main));

        row(main.rv_navigation_drawer, 24).performClick();
        ((Dialog_Custom) ShadowDialog.getLatestDialog()).tvOk.performClick();
        // Confirming sign-out restarts at Splash with NEW_TASK and CLEAR_TASK, so no earlier
        // screen stays behind, and the token counts as logged out both on the server and in the
        // stored preferences.
        Intent restart = nextStartedActivity();
        assertEquals("Splash", describe(restart));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertFalse(server.isLoggedIn("tok-1001-student"));
        assertFalse(new ClsSharedPreference(main).isLoggedIn());
    }

    /**
     * The type_link and value_link extras make Act_Main open the linked screen, with the value
     * passed in the extra that screen reads. Inside the loop only create() runs, so the routing
     * has to happen during onCreate; the type serves as the assertion message so a failure names
     * its link.
     */
    @Test
    public void deepLinksFromSplashOpenTheLinkedScreen() throws Exception {
        open(new Intent().putExtra("type_link", "course").putExtra("value_link", "c-101"));
        assertEquals("Act_Course_Single_New product_uuid=c-101", opened());
        // comment reuses the training screen with type_load=1, and message needs a user, so a
        // guest goes to Act_Login until signIn below changes the result to Act_Message.
        String[][] links = {{"category", "Act_Category_Single product_uuid=x"}, {"shopproduct", "Act_ShopProductSingle product_uuid=x"},
                {"order", "Act_OrderList product_uuid=x"}, {"commentshopproduct", "Act_CommentProduct product_uuid=x"},
                {"training", "Act_Training_Single_Percent product_uuid=x"}, {"comment", "Act_Training_Single_Percent product_uuid=x type_load=1"},
                {"message", "Act_Login"}, {"singlechannel", "Act_ChannelSingle uuid=x"}, {"discuss", "Act_DiscussSingle message_uuid=x"},
                {"forum", "Act_ForumSingle message_uuid=x"}, {"commentchannelpost", "Act_ChannelComment messageTitle_uuid=x"}};
        for (String[] link : links) {
            Robolectric.buildActivity(Act_Main.class, new Intent().putExtra("value_link", "x").putExtra("type_link", link[0])).create();
            assertEquals(link[0], link[1], opened());
        }
        signIn();
        Robolectric.buildActivity(Act_Main.class, new Intent().putExtra("value_link", "x").putExtra("type_link", "message")).create();
        assertEquals("Act_Message", opened());

        // the training's plain screen when the percent config (type 12) is off
        HomeScreen.configsOff(server, 12);
        open(new Intent().putExtra("type_link", "training").putExtra("value_link", "tr-201"));
        assertEquals("Act_Training_Single product_uuid=tr-201", opened());
    }
}
