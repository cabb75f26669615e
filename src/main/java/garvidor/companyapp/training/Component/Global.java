/*
 * Serves as the Android application object and a set of static helpers shared across the app.
 * onCreate stores the application context in the static context field, then sets up the crash
 * screen, default font injection and, on KitKat, the security provider. The static helpers that
 * read context (network check, package checks, device id, storage folders) depend on that having
 * run. getApplicationComponent lazily builds the Dagger network and application graphs from the
 * API URL saved in preferences, and IntentMain turns a file type, action code and target into an
 * activity launch. The file-key, storage-folder and name-reversal helpers work together so
 * encrypted PDFs can be decrypted in place or handed to an external reader, while the rest format
 * byte sizes, measure the screen and convert JSON with Gson.
 */
package garvidor.companyapp.training.Component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.session.MediaSession;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.NetworkInterface;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.DriverManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Act_WebView_Click;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_DownloadPdfReader;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;
import garvidor.companyapp.training.Network.AppModule;
import garvidor.companyapp.training.Network.ApplicationComponent;
import garvidor.companyapp.training.Network.ApplicationModule;
import garvidor.companyapp.training.Network.DaggerApplicationComponent;
import garvidor.companyapp.training.Network.DaggerNetComponent;
import garvidor.companyapp.training.Network.NetComponent;
import garvidor.companyapp.training.Network.NetModule;
import garvidor.companyapp.training.R;

/**
 * Most state is held in static fields so static helpers can reach it without an instance; the
 * fields that depend on the context are only filled once onCreate has run.
 */
public class Global extends MultiDexApplication {

    public static final int DIVICE_OS = 0;
    /**
     * Application context set in onCreate and null until then, so NetworkConnection,
     * isPackageInstalled, checkEnvoirmentHide and getDeviceId_2 need onCreate to have run first.
     */
    public static Context context;
    /**
     * Last resolved action bar height in pixels, cached by getActionBarHeight; stays 0 until a
     * theme resolves the attribute.
     */
    public static int actionBarHeight;
    public static AppModule appModule;
    public static boolean isplaying = false;
    public static boolean add_user = false;
    /**
     * Built once by getApplicationComponent and shared by every caller; a null value is what
     * triggers the build.
     */
    public static ApplicationComponent applicationComponent;
    public static String BASE_URL = "http://school.example/api/";
    public static String BASE_GARVIDOR = "https://school.example/";
    public static String BASE_GARVIDOR_PDF = "https://panel-host.example/uploads/application/pdfReader_V2.apk";
    /**
     * Minimum versionCode the external PDF reader must report for isPackageInstalledCheckVersion
     * to accept it.
     */
    public static int BASE_GARVIDOR_PDF_VERSION = 2;
    public static final String BASE_URL_FACEBOOK = "https://facebook.com/";
    public static final String BASE_URL_INSTAGRAM = "http://instagram.com/";
    public static final String TELEGRAM_PACKAGE = "org.telegram.messenger";
    public static final String BASE_URL_TELEGRAM = "http://telegram.me/";
    public static final String BASE_URL_TELEGRAM_CHANNEL = "https://t.me/";
    public static final String BASE_URL_TWITTER = "https://twitter.com/";
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static final String RULES_URL = "http://privacy-host.example/client";
    public static final String COUNTDOWN = "countdown_string";
    public static final String FINISH_DOWNLOAD = "finish_download";
    public static final String PLAY_PROGRESS = "player_string";
    public static final String COUNTDOWN_FINISH = "countdownfinish_string";
    public static final String PAUSE_PROGRESS = "pause_string";
    public static final String DELETE_PROGRESS = "delete_string";
    public static final String STATE_PROGRESS = "state_string";
    /**
     * Every storage path below is computed once, when the class is initialised, from the external
     * storage root. This one is numbered folder 23 inside the voice folder, one of the numbered
     * folders checkEnvoirmentHide creates.
     */
    public static final String GET_DIRECTORY_FILE_VOICE = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.vfs/.vfs_vas23";
    public static final String GET_DIRECTORY_FILE_VOICE_DELETE = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.vfs";
    /**
     * PDF files live in numbered folder 34 of the PDF folder; openWithExternalPdfReaderGarvidor
     * joins this path with the reversed file name.
     */
    public static final String GET_DIRECTORY_FILE_PDF = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.pfs/.pfs_vas34";
    public static final String GET_DIRECTORY_FILE_PDF_DELETE = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.pfs";
    public static final String GET_DIRECTORY_FILE_DELETE = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/" + ".mosapp";
    public static final String GET_DIRECTORY_FILE_IMAGE = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.img";
    public static final String GET_DIRECTORY_FILE_IMAGE_TEMP = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.img";
    public static final String GET_DIRECTORY_FILE_VIDEO = Environment.getExternalStorageDirectory() + File.separator + ".mosapp" + "/.files";
    public static final String GET_DIRECTORY_FILE_VIDEO_TEMP = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/" + ".mosapp";
    public static final String GET_DIRECTORY_FILE_SLIDER = Environment.getExternalStorageDirectory() + File.separator + ".mosapp" + "/.files";
    /**
     * Channel files use numbered folder 38 of the channel folder, also inside the range
     * checkEnvoirmentHide creates.
     */
    public static final String GET_DIRECTORY_FILE_CHANNEL = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.cfs/.cfs_vas38";
    public static final String AGENT_UUID = "";
    public static String key_token_garvidor = "TOKEN_KEY_PLACEHOLDER";
    public static String key_file_garvidor = "FILE_KEY_PLACEHOLDER";
    public static String refreshedToken;
    public NetComponent mNetComponent;
    public static MediaSession mMediaSession;

    /**
     * Preference wrapper made in onCreate and again in getApplicationComponent; it supplies the
     * API URL, the file URL prefix and the percent-training switch that IntentMain reads.
     */
    public ClsSharedPreference sharedPreference;

    /**
     * Package name of the external PDF reader; openWithExternalPdfReaderGarvidor also uses it as
     * the intent action.
     */
    public static final String PACKAGE_PDFREADER = "com.mpt.pdfreader";
    public static final String PACKAGE_PDFREADER_TYPEFile = "typeFile";

    static {
        // Loads the native library when the class is initialised, which has to happen before any
        // of the native key getters below can be called.
        System.loadLibrary("datak");
    }


    public static native String getkt0_1();
    public static native String getkt0_2();
    public static native String getkt0_3();
    // Token key assembled from the three native parts
    public static String  getkt(int i){
        // Each call goes back into native code and joins the parts in order 1, 2, 3; the result is
        // not cached.
        return  getkt0_1()+  getkt0_2() +  getkt0_3();
    }


    public static native String getkf0_1();
    public static native String getkf0_2();
    public static native String getkf0_3();
    // File key assembled from the three native parts
    public static String  getkf(int i){
        // createByteArrayOfFile uses this string's bytes as the AES key and
        // openWithExternalPdfReaderGarvidor passes it to the reader, so both see the same value.
        return  getkf0_1()+  getkf0_2() +  getkf0_3();
    }

    /**
     * Lazily builds the Dagger graphs on the first call: a network component from AppModule and a
     * NetModule given the API URL saved in preferences, then the application component on top of
     * it. Later calls return the same component, so a changed API URL only takes effect if
     * applicationComponent is set back to null. It reads the static context, so onCreate must have
     * run first.
     */
    public ApplicationComponent getApplicationComponent() {
        if (applicationComponent == null) {
            appModule = new AppModule(this);
            // Recreates the preference wrapper and AppModule, replacing the instances made in
            // onCreate.
            sharedPreference = new ClsSharedPreference(context);
            mNetComponent = DaggerNetComponent.builder()
                    .appModule(appModule)
                    .netModule(new NetModule(sharedPreference.getApiUrl()))
                    .build();
            applicationComponent = DaggerApplicationComponent.builder().netComponent(mNetComponent).applicationModule(new ApplicationModule()).build();
        }
        return applicationComponent;
    }

    /**
     * Routes a tap to a screen. fileType 1 opens the video player on the file URL prefix plus img;
     * fileType 0 dispatches on action (0 app content by target, 1 web link, 2 and 3 social
     * profiles, 4 single image, 5 shop product, 6 in-app web view). Any other fileType or action
     * starts nothing. sharedPreference must already be set, which onCreate does.
     */
    public void IntentMain(Context context, int fileType, int action, String target, String actionUuid, String img) {

        Log.i("pushTest", "IntentMain: 1");
        if (fileType == 1) {
            // img is treated as a file name relative to the stored file URL prefix.
            String Url = sharedPreference.get_file_url() + img;
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", Url);
            intent.putExtra("type", 1);
            context.startActivity(intent);
        } else {

            if (fileType == 0) {
                Log.i("pushTest", "IntentMain: 2");
                switch (action) {

                    case 0:
                        Log.i("pushTest", "IntentMain: 3");
                        // target must not be null; a target other than category, training or
                        // course returns without starting anything.
                        if (target.equals("category")) {
                            Intent intent = new Intent(context, Act_Category_Single.class);
                            intent.putExtra("product_uuid", actionUuid);
                            context.startActivity(intent);
                            Log.i("pushTest", "IntentMain: category");
                        } else if (target.equals("training")) {
                            Intent intent;

                            Log.i("pushTest", "IntentMain: training");

                            // The percent switch in preferences picks which of the two training
                            // screens opens; both receive the same product_uuid extra.
                            if (sharedPreference.get_Percent_Active()) {
                                intent = new Intent(context, Act_Training_Single_Percent.class);
                            } else {
                                intent = new Intent(context, Act_Training_Single.class);
                            }

                            intent.putExtra("product_uuid", actionUuid);
                            context.startActivity(intent);
                            Log.i("pushTest", "IntentMain: training 1");

                        } else {
                            if (target.equals("course")) {
                                Intent intent = new Intent(context, Act_Course_Single_New.class);
                                intent.putExtra("product_uuid", actionUuid);
                                context.startActivity(intent);
                                Log.i("pushTest", "IntentMain: course ");
                            } else {
                                return;
                            }
                        }
                        break;

                    case 1:

                        String url = String.valueOf(actionUuid);
                        if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://"))
                            url = "www." + url;


                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;

                        // The transition override after the launch casts context to Activity, so
                        // actions 1, 2 and 3 need an Activity context.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(url));
                        context.startActivity(browserIntent);
                        ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

                        break;

                    case 2:
                        Uri uri = Uri.parse("http://instagram.com/_u/" + actionUuid);
                        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

                        // Restricting the intent to the app package makes startActivity throw
                        // ActivityNotFoundException when the app is absent; the catch then opens
                        // the plain web profile instead.
                        instagramIntent.setPackage(INSTAGRAM_PACKAGE);

                        try {
                            context.startActivity(instagramIntent);
                            ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        } catch (android.content.ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/"
                                    + actionUuid)));
                            ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }

                        break;

                    case 3:

                        String tele_title = String.valueOf(actionUuid);
                        Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
                        telegramIntent.setData(Uri.parse("http://telegram.me/" + tele_title));
                        // Same fallback as action 2: the app first, then the same telegram.me link
                        // with no package so any handler can open it.
                        telegramIntent.setPackage(TELEGRAM_PACKAGE);
                        try {
                            context.startActivity(telegramIntent);
                            ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        } catch (android.content.ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/"
                                    + tele_title)));
                            ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        }


                        break;

                    case 4:
                        // The image viewer takes a list, so the single img URL is wrapped in one;
                        // count and position are both 1.
                        List<String> imageUrls = new ArrayList<>();
                        imageUrls.add(img);

                        Intent intent = new Intent(context, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", 1);
                        intent.putExtra("img_position", 1);
                        intent.putStringArrayListExtra("img_url", (ArrayList<String>) imageUrls);
                        context.startActivity(intent);
                        break;

                    case 5:
                        Intent productIntent = new Intent(context, Act_ShopProductSingle.class);
                        productIntent.putExtra("product_uuid", actionUuid);
                        context.startActivity(productIntent);

                        break;

                    case 6:
                        Intent intent1 = new Intent(context, Act_WebView_Click.class);
                        intent1.putExtra("action_uuid", actionUuid);
                        context.startActivity(intent1);
                        break;

                }
            }
        }
    }

    /**
     * Formats a byte count with a unit prefix but no B suffix. exp is the largest whole power of
     * the unit that fits and picks the prefix letter; for 1536 bytes with si false, unit is 1024,
     * exp is 1, the prefix is Ki and the result in an English locale is 1.5 Ki, while with si true
     * it is 1.5 k. Values below one unit come back as plain bytes, e.g. 999 B.
     */
    public static String humanReadableByteCountMg(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %s", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Same scheme as humanReadableByteCountMg but with no i and a B suffix, so 1536 bytes gives
     * 1.5 KB with si false and 1.5 kB with si true.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Picks a binary unit by dividing the base-2 log of size by 10: log2 of 1536 is about 10.58,
     * which truncates to 10 and gives digitGroups 1, so c is 1536/1024 = 1.5 and the result is 1.5
     * followed directly by the Persian word for kilobyte. Math.max keeps the log input at least 1,
     * so size 0 gives group 0 and a zero byte count; groups above 3, a terabyte or more, get no
     * unit word.
     */
    public static String getFileSize(long size) {
        int digitGroups = (int) ((long) log2(Math.max(size, 1)) / 10);
        double c = size / Math.pow(2, digitGroups * 10);
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String csTpFile;
        switch (digitGroups) {
            case 0:
                csTpFile = "بایت";
                break;
            case 1:
                csTpFile = "کیلوبایت";
                break;
            case 2:
                csTpFile = "مگابایت";
                break;
            case 3:
                csTpFile = "گیگابایت";
                break;
            default:
                csTpFile = "";
                break;
        }
        return decimalFormat.format(c) + csTpFile;

    }

    /**
     * Base-2 logarithm through natural logs; log of 0 is negative infinity, which getFileSize
     * avoids by clamping its input to 1.
     */
    public static double log2(long n) {
        return (Math.log(n) / Math.log(2));
    }

    /**
     * True only when there is an active network and it reports connected; no active network gives
     * false. Uses the static context, so onCreate must have run.
     */
    public static boolean NetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    /**
     * Scales dp by the display density and truncates, e.g. 10 dp at density 2.0 gives 20 px.
     */
    public static int converDpToPixel(int dp, Context context) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files at the earliest point, before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Resolves the theme's actionBarSize to pixels and caches it in the static field; if the theme
     * lacks the attribute, the previously cached value, initially 0, is returned.
     */
    public static int getActionBarHeight(Context context) {

        final TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        return actionBarHeight;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static context must be set first, since the preference wrapper below and every
        // static helper read it.
        context = getApplicationContext();
        ButterKnife.setDebug(false);
        sharedPreference = new ClsSharedPreference(context);
        appModule = new AppModule(this);

        // Turns on the crash-catching screen with error details, a restart button and activity
        // tracking, using the launcher icon as its image and a 3000 ms minimum spacing between
        // handled crashes.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(3000)
                .errorDrawable(R.mipmap.ic_launcher)
                .apply();

        // Every inflated view passes through the font interceptor, which applies the bundled bold
        // font under fonts/ as the default unless a view names its own through the fontPath
        // attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(

                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/IRANSANS_BOLD.TTF")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());


        // Only on KitKat is the Play services security provider updated; any failure is swallowed
        // so startup carries on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(this);
            } catch (Exception e) {
            }
        }

    }


    /**
     * Same ANDROID_ID lookup as getDeviceId but through the static context, so it takes no
     * argument.
     */
    public static String getDeviceId_2() {
        return Settings.Secure.getString(getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Looks only at the interface named wlan0 and prints its hardware address as uppercase hex
     * pairs joined by colons, e.g. bytes 0x0A, 0x1B become 0A:1B. An empty string comes back when
     * there is no such interface, when it has no hardware address, or when listing interfaces
     * throws.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                // Each byte appended a trailing colon, so the last one is removed.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Linear search for the first config whose type matches; returns -1 when none does, including
     * for an empty list.
     */
    public static int getPositionTypeConfig(List<Obj_Configs> list, int type) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both screen size helpers cast context to Activity, so they need an Activity context; they
     * read the default display's current metrics.
     */
    public static int getSizeScreenHeight(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    public static int getSizeScreen(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public static String getDeviceId(Context context) {

        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId2(Context context) {

        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Grid layout manager that always reports a right-to-left layout, so items fill rows from the
     * right whatever the device locale.
     */
    public static class RtlGridLayoutManager extends GridLayoutManager {
        public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public RtlGridLayoutManager(Context context, int spanCount, int orientation,
                                    boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean isLayoutRTL() {
            return true;
        }
    }

    public static class Config {
        public static final boolean DEVELOPER_MODE = false;
    }

    /**
     * Reads the whole file at path and decrypts it with one doFinal call, using the bytes of getkf
     * as the AES key, a fixed IV and the caller's transformation string. The buffer is sized from
     * file.length cast to int, so the file must fit in memory. The key's byte length must be one
     * AES accepts, or init throws. Any caught exception makes it return an empty array instead of
     * throwing, so callers must treat zero length as failure.
     */
    public static byte[] createByteArrayOfFile(String path, String Transformation){
        File file = new File(path);

        try {

            // The IV comes from the bytes of this fixed 16-character string and is the same for
            // every file.
            IvParameterSpec ivSpecDecrept = new IvParameterSpec("0000000000000000".getBytes());


            SecretKeySpec skeySpecGenerate = new SecretKeySpec(Global.getkf(0).getBytes(), "AES");
            Cipher c2 = Cipher.getInstance(Transformation);
            c2.init(Cipher.DECRYPT_MODE, skeySpecGenerate, ivSpecDecrept);

            FileInputStream fsInputStream = null;
            try {
                fsInputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            byte[] rawByte = new byte[(int) file.length()];
            BufferedInputStream bis = new BufferedInputStream(fsInputStream);
            bis.read(rawByte, 0, rawByte.length);
            bis.close();

            return c2.doFinal(rawByte);
        } catch (FileNotFoundException e) {
            DriverManager.println("File not found$e");
        } catch (IOException ioe) {
            DriverManager.println("Exception while reading file $ioe");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return new byte[]{};
    }

    /**
     * Ensures the storage folder tree exists. It returns false and shows a toast when external
     * storage is not mounted, true once the folders are ensured, and false if creating them
     * throws. mkdirs on an existing folder just returns false, so calling this repeatedly is
     * harmless.
     */
    public static boolean checkEnvoirmentHide() {
        boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        boolean flag = false;

        if (!isSDPresent) {
            Toast.makeText(context, "فضای خالی برای ایجاد فایل ذخیره سازی وجود ندارد", Toast.LENGTH_SHORT).show();
        } else {

            try {

                String dreHideMosapp = Environment.getExternalStorageDirectory() + File.separator + ".mosapp";
                String dreHideMosappFile = Environment.getExternalStorageDirectory() + File.separator + ".mosapp" + "/.files";

                String dreHideAndroidd = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData";
                String dreHideAndroiddMosapp = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp";

                String dreHidePdf = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.pfs";
                String dreHideImg = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.img";
                String dreHideVfs = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.vfs";
                String dreHideCfs = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.cfs";

                String dreHidePdf2 = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.pfs/.pfs_vas40";
                String dreHide = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.vfs/.vfs_vas40";
                String dreHideCfs2 = Environment.getExternalStorageDirectory() + File.separator + ".AndroidData/.mosapp/.cfs/.cfs_vas40";


                File dreHideAndroiddD = new File(dreHideAndroidd);
                File dreHideAndroiddD2 = new File(dreHideAndroiddMosapp);
                File dreHideMosappD = new File(dreHideMosapp);
                File dreHideVfsD = new File(dreHideVfs);
                File dreHideImgD = new File(dreHideImg);
                File dreHidePdfD = new File(dreHidePdf);
                File dreHideCfsD = new File(dreHideCfs);
                File dreHideMosappFileD = new File(dreHideMosappFile);
                File dreHidePdf2D = new File(dreHidePdf2);
                File dreHideD = new File(dreHide);
                File dreHideCfs2D = new File(dreHideCfs2);
                if (!dreHideAndroiddD.exists()) {
                    dreHideAndroiddD.mkdirs();
                }
                if (!dreHideAndroiddD2.exists()) {
                    dreHideAndroiddD2.mkdirs();
                }
                if (!dreHideMosappD.exists()) {
                    dreHideMosappD.mkdirs();
                }
                if (!dreHideMosappFileD.exists()) {
                    dreHideMosappFileD.mkdirs();
                }
                if (!dreHideImgD.exists()) {
                    dreHideImgD.mkdirs();
                }
                if (!dreHideVfsD.exists()) {
                    dreHideVfsD.mkdirs();
                }
                if (!dreHidePdfD.exists()) {
                    dreHidePdfD.mkdirs();
                }
                if (!dreHideCfsD.exists()) {
                    dreHideCfsD.mkdirs();
                }
                // Create the numbered sub-folders when the last one is missing
                if (!dreHideD.exists()) {
                    // Names are built by appending the loop index, .vfs_vas0 up to .vfs_vas39,
                    // under the voice folder; the PDF and channel loops below follow the same
                    // pattern.
                    for (int i = 0; i < 40; i++) {
                        File filedreHideD = new File(dreHideVfs + "/" + ".vfs_vas" + i);
                        filedreHideD.mkdirs();
                    }
                }
                if (!dreHidePdf2D.exists()) {
                    for (int i = 0; i < 40; i++) {
                        File filedreHideD = new File(dreHidePdf + "/" + ".pfs_vas" + i);
                        filedreHideD.mkdirs();
                    }
                }
                if (!dreHideCfs2D.exists()) {
                    for (int i = 0; i < 40; i++) {
                        File filedreHideD = new File(dreHideCfs + "/" + ".cfs_vas" + i);
                        filedreHideD.mkdirs();
                    }
                }

                flag = true;
            } catch (Exception ignored) {
                flag = false;
            }

        }


        return flag;
    }
    /**
     * Derives the stored name of an encrypted file: takes the last path segment, drops its final
     * extension, reverses the rest and adds .vb. For /a/b/lesson.pdf this gives nossel.vb, and
     * a.b.pdf gives b.a.vb. The segment must contain a dot, because baseName otherwise stays null.
     */
    public static String namefileEncrtput(String path) {
        String pathname = path.substring(path.lastIndexOf("/")+1);
        String baseName = null;
        if (pathname.contains(".")) {
            baseName = pathname.substring(0, pathname.lastIndexOf('.'));
        }
        return new StringBuilder(baseName).reverse().toString() + ".vb";
    }

    /**
     * Same reversal as namefileEncrtput but ending in .mp4, so /x/clip.mkv becomes pilc.mp4.
     */
    public static String namefileEncrtput_video(String path) {
        String pathname = path.substring(path.lastIndexOf("/")+1);
        String baseName = null;
        if (pathname.contains(".")) {
            baseName = pathname.substring(0, pathname.lastIndexOf('.'));
        }
        return new StringBuilder(baseName).reverse().toString() + ".mp4";
    }

    /**
     * Any installed version counts; NameNotFoundException means the package is absent.
     */
    public static boolean isPackageInstalled(String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Accepts the package only when its versionCode is at least BASE_GARVIDOR_PDF_VERSION; a
     * missing package also gives false.
     */
    public static boolean isPackageInstalledCheckVersion(String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            int verCode = pm.getPackageInfo(packagename, 0).versionCode;
            if (verCode >= Global.BASE_GARVIDOR_PDF_VERSION) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hands an encrypted PDF to the external reader app. When it is installed and new enough, the
     * intent uses the package name as its action and is limited to that package. It carries the
     * reversed-name file path in the PDF folder, the encrypted type marker and the file key, and
     * starts in a new task so a non-Activity context works. Otherwise a toast asks the user to
     * download the reader, or its latest version, and the download dialog opens.
     */
    public static void openWithExternalPdfReaderGarvidor(String namefilePdf, Context context) {
        if (isPackageInstalled(Global.PACKAGE_PDFREADER)) {
            if (isPackageInstalledCheckVersion(Global.PACKAGE_PDFREADER)) {
                Intent i = new Intent(Global.PACKAGE_PDFREADER);
                i.setPackage(Global.PACKAGE_PDFREADER);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("data", Global.GET_DIRECTORY_FILE_PDF + "/" + Global.namefileEncrtput(namefilePdf));
                i.putExtra(Global.PACKAGE_PDFREADER_TYPEFile, "encrypte");
                i.putExtra("key", getkf(0));
                context.startActivity(i);
            } else {
                Toast.makeText(context, "ابتدا پی دی اف خوان نسخه آخر را دانلود نمایید", Toast.LENGTH_SHORT).show();
                Intent pdfReaderIntent = new Intent(context, Dialog_DownloadPdfReader.class);
                context.startActivity(pdfReaderIntent);
            }
        } else {
            Toast.makeText(context, "ابتدا پی دی اف خوان را دانلود نمایید", Toast.LENGTH_SHORT).show();
            Intent pdfReaderIntent = new Intent(context, Dialog_DownloadPdfReader.class);
            context.startActivity(pdfReaderIntent);
        }
    }

    /**
     * Builds the runtime type List of tClass so Gson creates elements of that class; Gson's
     * default List implementation is ArrayList, which matches the declared return type.
     */
    public static <T> ArrayList<T> convertStringToList(String string, Class<T> tClass){
        Gson gson = new Gson();
        Type type = TypeToken.getParameterized(List.class, tClass).getType();
        return gson.fromJson(string, type);
    }

    /**
     * Deserializes into tClass; the cast only selects the Type overload of fromJson.
     */
    public static <T> T convertStringToObj(String string, Class<T> tClass) {
        return new Gson().fromJson(string, (Type) tClass);
    }

    public static <T> String convertListObjToString(List<T> list){
        return new Gson().toJson(list, new TypeToken<List<T>>(){}.getType());
    }

    /**
     * With Object as the declared type, Gson writes the fields of the object's runtime class.
     */
    public static String convertObjToString(Object obj){
        return new Gson().toJson(obj, new TypeToken<Object>(){}.getType());
    }



}
