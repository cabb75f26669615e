/*
 * Wraps one private SharedPreferences file with typed getters and setters for each stored value.
 * Single-value setters write through a put overload that applies its own edit, so separate calls
 * are not grouped into one transaction; setLoginUser and logoutUser batch their keys in one edit.
 * Lists and objects are stored as JSON text through Global's convert helpers and rebuilt on each
 * read. A missing key never fails a getter: strings mostly read as empty, the wallet as "0", and
 * the configs list and sort configs as null.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;

/**
 * The app's stored state: the API url and configs from the server, the signed-in user's session,
 * and the player, watermark and home-screen settings. Lists and objects are kept as JSON.
 */
public class ClsSharedPreference {

    /**
     * Every instance opens this same file name, so instances made from any Context see the same
     * values.
     */
    private static final String PREF_NAME = "garvidor_training";

    /**
     * Key strings are what identifies the data already stored on devices, so renaming one leaves
     * the old value unread. Each key must keep one type, because reading a key with a getter of
     * another type throws ClassCastException.
     */
    private static final String KEY_API_URL = "api_url";
    private static final String KEY_LIST_CONFIGS = "list_configs";
    private static final String KEY_SORT_CONFIGS = "sort_configs";
    private static final String KEY_RULES_URL = "rules_url";
    private static final String KEY_PERCENT_ACTIVE = "percent_active";
    private static final String KEY_FILE_URL = "file_url";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_NAME = "name";
    private static final String KEY_FAMILY = "family";
    private static final String KEY_PHOTO = "photo_profile";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_WALLET = "wallet";
    private static final String KEY_WALLET_MIN = "wallet_min";
    private static final String KEY_WALLET_MAX = "wallet_max";
    private static final String KEY_WM_TIME = "wm_time";
    private static final String KEY_WM_COLOR = "wm_color";
    private static final String KEY_WM_SIZE = "wm_size";
    private static final String KEY_WM_POSITION = "wm_position";
    private static final String KEY_MESSAGE_COUNT = "message_count";
    private static final String KEY_EXAM_LINK = "exam_link";
    private static final String KEY_EXAM_TEXT = "exam_text";
    private static final String KEY_CHAT_URL = "ray_chat_url";
    private static final String KEY_VERSION_TEXT = "version_text";
    private static final String KEY_SEEN_PERMISSION = "seen_permission";
    private static final String KEY_RELOAD = "reload";
    private static final String KEY_STORY_WATCH = "story_watch";
    private static final String KEY_ID_CLASS_CURRENT = "id_class_current";
    private static final String KEY_RESIZE_MODE = "last_resize_mode";
    private static final String KEY_SPEED_VIDEO = "last_speed_video";
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_DRIVING = "driving";
    private static final String KEY_PLAY_SPEED = "play_speed_x";
    private static final String KEY_REPEAT = "repeat_check";
    private static final String KEY_STATUS_FAV_FILE = "status_fav_file";
    private static final String KEY_LINK_VOICE_COMMENT = "link_voice_comment";
    private static final String KEY_LIST_COURSE_ALL = "list_course_all";
    private static final String KEY_LIST_COURSE_DOING = "list_course_doing";
    private static final String KEY_LIST_COURSE_COMPLETE = "list_course_complete";

    /**
     * Android caches preferences by file name, so creating many instances reads and writes the
     * same data.
     */
    private final SharedPreferences pref;

    public ClsSharedPreference(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a get right after
     * sees the new value before it is saved.
     */
    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    private void put(String key, float value) {
        pref.edit().putFloat(key, value).apply();
    }

    // server configuration

    public String getApiUrl() {
        return pref.getString(KEY_API_URL, "");
    }

    public void setApiUrl(String url) {
        put(KEY_API_URL, url);
    }

    /**
     * Returns null when nothing was ever stored, which tells that case apart from a stored empty
     * list.
     */
    public List<Obj_Configs> getListConfigs() {
        String json = pref.getString(KEY_LIST_CONFIGS, null);
        if (json == null)
            return null;
        // The array is copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and would refuse add or remove.
        return new ArrayList<>(Arrays.asList(Global.convertStringToObj(json, Obj_Configs[].class)));
    }

    public void setListConfigs(List<Obj_Configs> configs) {
        put(KEY_LIST_CONFIGS, Global.convertObjToString(configs));
    }

    public Ser_SortConfigs getSortConfigs() {
        // Same rule as getListConfigs: null when the key was never written.
        String json = pref.getString(KEY_SORT_CONFIGS, null);
        return json == null ? null : Global.convertStringToObj(json, Ser_SortConfigs.class);
    }

    public void setSortConfigs(Ser_SortConfigs sortConfigs) {
        put(KEY_SORT_CONFIGS, Global.convertObjToString(sortConfigs));
    }

    public int getRulesUrl() {
        // Reads 0 when never set.
        return pref.getInt(KEY_RULES_URL, 0);
    }

    public void setRulesUrl(int privacyStatus) {
        put(KEY_RULES_URL, privacyStatus);
    }

    public boolean get_Percent_Active() {
        // Reads false on a fresh install.
        return pref.getBoolean(KEY_PERCENT_ACTIVE, false);
    }

    public void set_Percent_Active(boolean active) {
        put(KEY_PERCENT_ACTIVE, active);
    }

    public String get_file_url() {
        // Act_Story prepends this to each story's image path, so while it is empty the path is
        // loaded as given.
        return pref.getString(KEY_FILE_URL, "");
    }

    public void set_file_url(String url) {
        put(KEY_FILE_URL, url);
    }

    public String getExamLink() {
        return pref.getString(KEY_EXAM_LINK, "");
    }

    public void setExamLink(String link) {
        put(KEY_EXAM_LINK, link);
    }

    public void setExamText(String text) {
        put(KEY_EXAM_TEXT, text);
    }

    public String get_Ray_Chat_Url() {
        return pref.getString(KEY_CHAT_URL, "");
    }

    public void set_Ray_Chat_Url(String url) {
        put(KEY_CHAT_URL, url);
    }

    public void setVERSION_TEXT(String text) {
        put(KEY_VERSION_TEXT, text);
    }

    // the signed-in user

    public boolean isLoggedIn() {
        // The session counts as signed in exactly when a non-empty token is stored. The getter
        // defaults to "", so this reads false on a fresh install and after logoutUser removes the
        // token.
        return !get_api_token().equals("");
    }

    public String get_uuid() {
        return pref.getString(KEY_UUID, "");
    }

    public String get_api_token() {
        return pref.getString(KEY_API_TOKEN, "");
    }

    public String getName() {
        return pref.getString(KEY_NAME, "");
    }

    public String getFamily() {
        return pref.getString(KEY_FAMILY, "");
    }

    public String getPhotoProfile() {
        return pref.getString(KEY_PHOTO, "");
    }

    public String get_phone() {
        return pref.getString(KEY_PHONE, "");
    }

    /** Stores the session a sign-in answers with. */
    public void setLoginUser(String uuid, String api_token, String name, String family, String photo, String phone) {
        // One edit writes all six values together, so a later read never pairs a new token with an
        // older uuid or name.
        pref.edit().putString(KEY_UUID, uuid).putString(KEY_API_TOKEN, api_token).putString(KEY_NAME, name)
                .putString(KEY_FAMILY, family).putString(KEY_PHOTO, photo).putString(KEY_PHONE, phone).apply();
    }

    /** Forgets the session and everything stored for the user. */
    public void logoutUser() {
        // Clears the session keys plus the wallet, message count and current class. Server config,
        // wallet limits, watermark and player settings stay stored and survive a sign-out.
        pref.edit().remove(KEY_UUID).remove(KEY_API_TOKEN).remove(KEY_NAME).remove(KEY_FAMILY)
                .remove(KEY_PHOTO).remove(KEY_PHONE).remove(KEY_WALLET).remove(KEY_MESSAGE_COUNT)
                .remove(KEY_ID_CLASS_CURRENT).apply();
    }

    public String getwallet() {
        // The balance is kept as text and reads "0" when absent, unlike the other string getters,
        // which read "".
        return pref.getString(KEY_WALLET, "0");
    }

    public void setWallet(String wallet) {
        put(KEY_WALLET, wallet);
    }

    public void setWalletmin(String min) {
        put(KEY_WALLET_MIN, min);
    }

    public void setWalletMax(String max) {
        put(KEY_WALLET_MAX, max);
    }

    public int getMessageCount() {
        return pref.getInt(KEY_MESSAGE_COUNT, 0);
    }

    public void setMessageCount(int count) {
        put(KEY_MESSAGE_COUNT, count);
    }

    // watermark

    public long get_wm_time() {
        // Read as a long and returns 0 when nothing is stored.
        return pref.getLong(KEY_WM_TIME, 0);
    }

    public String get_wm_color() {
        return pref.getString(KEY_WM_COLOR, "");
    }

    public void set_wm_color(String color) {
        put(KEY_WM_COLOR, color);
    }

    public float get_wm_size() {
        // Watermark defaults are size 12 and position 1 while nothing is stored.
        return pref.getFloat(KEY_WM_SIZE, 12);
    }

    public void set_wm_size(float size) {
        put(KEY_WM_SIZE, size);
    }

    public int get_wm_position() {
        return pref.getInt(KEY_WM_POSITION, 1);
    }

    public void set_wm_position(int position) {
        put(KEY_WM_POSITION, position);
    }

    // home screen

    public boolean getSeenPermission() {
        return pref.getBoolean(KEY_SEEN_PERMISSION, false);
    }

    public void setSeenPermission(boolean seen) {
        put(KEY_SEEN_PERMISSION, seen);
    }

    public void setReload(boolean reload) {
        put(KEY_RELOAD, reload);
    }

    public boolean get_story_watch() {
        // Act_Story sets this to true each time it shows a story.
        return pref.getBoolean(KEY_STORY_WATCH, false);
    }

    public void set_Story_watch(boolean watched) {
        put(KEY_STORY_WATCH, watched);
    }

    // players

    public String getIdClassCurrent() {
        // Empty when no class is current; logoutUser removes it.
        return pref.getString(KEY_ID_CLASS_CURRENT, "");
    }

    public void setIdClassCurrent(String idClass) {
        put(KEY_ID_CLASS_CURRENT, idClass);
    }

    public int getLastResizeMode() {
        return pref.getInt(KEY_RESIZE_MODE, 0);
    }

    public void setLastResizeMode(int mode) {
        put(KEY_RESIZE_MODE, mode);
    }

    public float getLastSpeedVideoPlayer() {
        // Both speed keys default to a factor of 1f when nothing is stored.
        return pref.getFloat(KEY_SPEED_VIDEO, 1f);
    }

    public void setLastSpeedVideoPlayer(float speed) {
        put(KEY_SPEED_VIDEO, speed);
    }

    public boolean get_auto_play() {
        // Defaults to true, unlike the other boolean flags here, which default to false.
        return pref.getBoolean(KEY_AUTO_PLAY, true);
    }

    public boolean get_driving() {
        return pref.getBoolean(KEY_DRIVING, false);
    }

    public void set_driving(boolean driving) {
        put(KEY_DRIVING, driving);
    }

    public float get_play_speed_x() {
        return pref.getFloat(KEY_PLAY_SPEED, 1f);
    }

    public void set_play_speed_x(float speed) {
        put(KEY_PLAY_SPEED, speed);
    }

    /** 1 repeats the whole list, 2 repeats one file, 3 plays a single file. */
    public int get_repeat_check() {
        // Reads 1 when never set.
        return pref.getInt(KEY_REPEAT, 1);
    }

    public void set_repeat_check(int repeat) {
        put(KEY_REPEAT, repeat);
    }

    public boolean getStatusFavFile() {
        return pref.getBoolean(KEY_STATUS_FAV_FILE, false);
    }

    public void SetStatusFavFile(boolean status) {
        put(KEY_STATUS_FAV_FILE, status);
    }

    public String getLinkVoiceComment() {
        return pref.getString(KEY_LINK_VOICE_COMMENT, "");
    }

    public void setLinkVoiceComment(String link) {
        put(KEY_LINK_VOICE_COMMENT, link);
    }

    /**
     * Each of these three setters stores a reload flag for one course list under its own key.
     */
    public void set_list_course_all(boolean reload) {
        put(KEY_LIST_COURSE_ALL, reload);
    }

    public void set_list_course_doing(boolean reload) {
        put(KEY_LIST_COURSE_DOING, reload);
    }

    public void set_list_course_complete(boolean reload) {
        put(KEY_LIST_COURSE_COMPLETE, reload);
    }
}
