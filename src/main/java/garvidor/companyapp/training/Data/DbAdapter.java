/*
 * Keeps the app's offline data in one SQLite database, opened through a SQLiteOpenHelper. open()
 * puts the writable database into the db field that every read and write uses, so no query works
 * before it has run. fileValues, readFile and stories convert between rows and model objects.
 * Because files and fav_file share the same file columns, one pair of mappers serves both tables.
 * List queries go through files() and single values through firstString(), and both close their
 * cursors before returning.
 */
package garvidor.companyapp.training.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.utils.TYPE_DECRYPT;

/**
 * The app's local database: downloaded files (files), bookmarked positions (fav_file), stories and
 * their watched state (story), followed channels (channel), the watched-file log (view_file) and
 * the last position of each played video (file_position). Callers open() before and close() after
 * their queries.
 */
public class DbAdapter {

    private static final String DATABASE_NAME = "training.db";
    /**
     * onCreate runs only when the database file does not exist yet, so a changed schema reaches
     * existing installs only through a raised version and onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Shared by files and fav_file; these names must match the keys used in fileValues and
     * readFile.
     */
    private static final String FILE_COLUMNS = "id TEXT, id_course TEXT, id_train TEXT, user_id TEXT, name TEXT, "
            + "name_course TEXT, name_train TEXT, token TEXT, img TEXT, img_train TEXT, course_img TEXT, "
            + "description TEXT, time TEXT, size INTEGER, type INTEGER, sort INTEGER, status INTEGER, "
            + "is_free INTEGER, watermarkable INTEGER";

    private final DatabaseHelper helper;
    /**
     * Null until open() is first called, and every query method reads it.
     */
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        helper = new DatabaseHelper(context);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT ids start at 1 and only grow, so _id keeps download order and is never
            // 0.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + FILE_COLUMNS + ")");
            db.execSQL("CREATE TABLE fav_file (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + FILE_COLUMNS
                    + ", time_file TEXT, final_time TEXT)");
            // story and channel are keyed by uuid and file_position by token, so a REPLACE insert
            // keeps one row per key.
            db.execSQL("CREATE TABLE story (uuid TEXT PRIMARY KEY, img_path TEXT, is_watch INTEGER)");
            db.execSQL("CREATE TABLE channel (uuid TEXT PRIMARY KEY, last_update_message TEXT)");
            db.execSQL("CREATE TABLE view_file (_id INTEGER PRIMARY KEY AUTOINCREMENT, id_file TEXT, id_user TEXT, "
                    + "time TEXT, type_file TEXT, start_date TEXT, end_date TEXT)");
            db.execSQL("CREATE TABLE file_position (token TEXT PRIMARY KEY, final_time TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** Creates the tables on first use. */
    public void createDatabase() {
        // getWritableDatabase creates the file and runs onCreate when the file is missing; the
        // returned database is not kept.
        helper.getWritableDatabase();
    }

    public DbAdapter open() {
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closes the helper's database; open() must run again before the next query.
        helper.close();
    }

    /** Empties one of the tables named above. */
    public void DELETE_ALL_DATA_TABLE(String table) {
        // Removes all rows, while the table itself and its AUTOINCREMENT counter remain.
        db.delete(table, null, null);
    }

    // downloaded files

    private static ContentValues fileValues(Obj_File file) {
        // Fills every file column except _id, which SQLite assigns.
        ContentValues values = new ContentValues();
        values.put("id", file.getId());
        values.put("id_course", file.getId_course());
        values.put("id_train", file.getId_train());
        values.put("user_id", file.getUser_id());
        values.put("name", file.getName());
        values.put("name_course", file.getName_course());
        values.put("name_train", file.getName_train());
        values.put("token", file.getToken());
        values.put("img", file.getImg());
        values.put("img_train", file.getImg_train());
        values.put("course_img", file.getCourse_img());
        values.put("description", file.getDescription());
        values.put("time", file.getTime());
        values.put("size", file.getSize());
        values.put("type", file.getType());
        values.put("sort", file.getSort());
        values.put("status", file.getStatus());
        values.put("is_free", file.getIs_free());
        values.put("watermarkable", file.getWatermarkable());
        return values;
    }

    private static Obj_File readFile(Cursor c) {
        Obj_File file = new Obj_File();
        // getColumnIndexOrThrow throws if a column is missing from the cursor.
        file.setId(c.getString(c.getColumnIndexOrThrow("id")));
        file.setId_course(c.getString(c.getColumnIndexOrThrow("id_course")));
        file.setId_train(c.getString(c.getColumnIndexOrThrow("id_train")));
        file.setUser_id(c.getString(c.getColumnIndexOrThrow("user_id")));
        file.setName(c.getString(c.getColumnIndexOrThrow("name")));
        file.setName_course(c.getString(c.getColumnIndexOrThrow("name_course")));
        file.setName_train(c.getString(c.getColumnIndexOrThrow("name_train")));
        file.setToken(c.getString(c.getColumnIndexOrThrow("token")));
        file.setImg(c.getString(c.getColumnIndexOrThrow("img")));
        file.setImg_train(c.getString(c.getColumnIndexOrThrow("img_train")));
        file.setCourse_img(c.getString(c.getColumnIndexOrThrow("course_img")));
        file.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
        file.setTime(c.getString(c.getColumnIndexOrThrow("time")));
        file.setSize(c.getLong(c.getColumnIndexOrThrow("size")));
        file.setType(c.getInt(c.getColumnIndexOrThrow("type")));
        file.setSort(c.getInt(c.getColumnIndexOrThrow("sort")));
        file.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
        file.setIs_free(c.getInt(c.getColumnIndexOrThrow("is_free")));
        file.setWatermarkable(c.getInt(c.getColumnIndexOrThrow("watermarkable")));
        return file;
    }

    private List<Obj_File> files(String table, String where, String orderBy, String... args) {
        List<Obj_File> list = new ArrayList<>();
        // Passing null for the columns selects all of them, so the extra fav_file columns are read
        // too, but readFile ignores them.
        Cursor c = db.query(table, null, where, args, null, null, orderBy);
        while (c.moveToNext())
            list.add(readFile(c));
        c.close();
        return list;
    }

    /**
     * Reads every matching row and keeps only the first; returns null when no row matches.
     */
    private Obj_File firstFile(String table, String where, String orderBy, String... args) {
        List<Obj_File> list = files(table, where, orderBy, args);
        return list.isEmpty() ? null : list.get(0);
    }

    private String firstString(String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        // Returns null both when no row matches and when the first value is NULL.
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    public void INSERT_Files(Obj_File file) {
        db.insert("files", null, fileValues(file));
    }

    /** The row number of the downloaded file stored under this link, 0 when there is none. */
    public int getIdFileMediaByLink(String token) {
        // The _id comes back as text and is parsed; AUTOINCREMENT never produces 0, so 0 cannot
        // clash with a real row.
        String id = firstString("SELECT _id FROM files WHERE token = ?", token);
        return id == null ? 0 : Integer.parseInt(id);
    }

    public void UPDATE_FILE(String token, int watermarkable) {
        ContentValues values = new ContentValues();
        values.put("watermarkable", watermarkable);
        // Changes every row with this token, and inserts nothing when there is no such row.
        db.update("files", values, "token = ?", new String[]{token});
    }

    public void UPDATE_STATUS_DOWNLOAD(String token, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        db.update("files", values, "token = ?", new String[]{token});
    }

    public void DELETE_BYID_File(String id) {
        db.delete("files", "id = ?", new String[]{id});
    }

    public void DELETE_BYID_DOWNLOAD(String id) {
        DELETE_BYID_File(id);
    }

    public Obj_File SELECT_ITEM_DOWNLOAD(String id) {
        return firstFile("files", "id = ?", null, id);
    }

    /** The user's download queue: files queued (0), paused (1) or downloading (3), oldest first. */
    public List<Obj_File> SELECT_List_Download(String userId) {
        // The condition status != 2 leaves out only finished downloads.
        return files("files", "user_id = ? AND status != 2", "_id ASC", userId);
    }

    /**
     * The signed-in user's downloaded files. idTypeCourse is the course whose files are listed;
     * null lists the files of every course, as Act_Offline_Train ("my downloads") asks.
     */
    public List<Obj_File> SELECT_LISTFile(String idTypeCourse, String userId) {
        if (idTypeCourse == null)
            return files("files", "user_id = ? AND status = 2", "_id DESC", userId);
        return files("files", "user_id = ? AND status = 2 AND id_course = ?", "_id DESC", userId, idTypeCourse);
    }

    /**
     * As SELECT_LISTFile, only the files of one type (0 image, 1 video, 2 voice, 3 PDF); type 3 takes
     * in type 4 too, the other PDF type that Adapter_Offline_Files opens as PDF.
     */
    public List<Obj_File> SELECT_LISTFile_Type(String idTypeCourse, int type, String userId) {
        String t = String.valueOf(type);
        // For PDF the second argument is the SLIDE type; for any other type it repeats the first,
        // so the OR tests a single value (type 1 binds 1 and 1).
        String t2 = type == TYPE_DECRYPT.PDF.getValue() ? String.valueOf(TYPE_DECRYPT.SLIDE.getValue()) : t;
        if (idTypeCourse == null)
            return files("files", "user_id = ? AND status = 2 AND (type = ? OR type = ?)", "_id DESC", userId, t, t2);
        return files("files", "user_id = ? AND status = 2 AND (type = ? OR type = ?) AND id_course = ?", "_id DESC", userId, t, t2, idTypeCourse);
    }

    /** The downloaded voice files of a course, in the course's order (files of equal sort as downloaded). */
    public List<Obj_File> Select_Player_List(String idCourse) {
        return files("files", "id_course = ? AND status = 2 AND type = 2", "sort ASC, _id ASC", idCourse);
    }

    /** The first voice file of a course. */
    public Obj_File Select_Item_Play_File(String idCourse) {
        // Uses the same filter and order as Select_Player_List and takes the first row; returns
        // null for a course without downloaded voice files.
        return firstFile("files", "id_course = ? AND status = 2 AND type = 2", "sort ASC, _id ASC", idCourse);
    }

    /** The last voice file of a course, where playing back from the first one wraps around. */
    public Obj_File Select_Item_Play_File_ASC(String idCourse) {
        // The reversed order makes the first row the list's last file.
        return firstFile("files", "id_course = ? AND status = 2 AND type = 2", "sort DESC, _id DESC", idCourse);
    }

    /** The id of the course's voice file after this one in the list's order, null when it is the last. */
    public String Player_NextFile(String id, int sort, String idCourse) {
        // sort is bound as text, and SQLite compares it with the INTEGER column as a number. With
        // sorts 1, 2, 2, 3 on _id 5, 6, 7, 8, the file at _id 6 finds row 8 through sort and row 7
        // through the tie on _id; ORDER BY then picks row 7.
        return firstString("SELECT id FROM files WHERE id_course = ? AND status = 2 AND type = 2 AND (sort > ? "
                + "OR (sort = ? AND _id > (SELECT _id FROM files WHERE id = ? LIMIT 1))) ORDER BY sort ASC, _id ASC LIMIT 1",
                idCourse, String.valueOf(sort), String.valueOf(sort), id);
    }

    /** The id of the course's voice file before this one in the list's order, null when it is the first. */
    public String Player_BeforeFile(String id, int sort, String idCourse) {
        // Mirrors Player_NextFile: for the file at _id 6 in that example, row 5 is the only
        // candidate.
        return firstString("SELECT id FROM files WHERE id_course = ? AND status = 2 AND type = 2 AND (sort < ? "
                + "OR (sort = ? AND _id < (SELECT _id FROM files WHERE id = ? LIMIT 1))) ORDER BY sort DESC, _id DESC LIMIT 1",
                idCourse, String.valueOf(sort), String.valueOf(sort), id);
    }

    public String Select_Id_Course(String idFile) {
        // Returns null when the file is not stored.
        return firstString("SELECT id_course FROM files WHERE id = ?", idFile);
    }

    public String Select_Id_Train(String idCourse) {
        // Takes id_train from whichever file of the course SQLite returns first.
        return firstString("SELECT id_train FROM files WHERE id_course = ?", idCourse);
    }

    // bookmarked positions

    /** Bookmarks a position (time_file, in ms) of a file; finalTime is the file's length in ms. */
    public void INSERT_FavFile(Obj_File file, String timeFile, String finalTime) {
        // Each call adds a new row, so the same position can be bookmarked more than once.
        ContentValues values = fileValues(file);
        values.put("time_file", timeFile);
        values.put("final_time", finalTime);
        db.insert("fav_file", null, values);
    }

    public Obj_File SELECT_FavFile(String userId, String idFile) {
        // Returns this user's newest bookmark of the file. The returned Obj_File does not carry
        // time_file or final_time, because readFile reads only the file columns.
        return firstFile("fav_file", "user_id = ? AND id = ?", "_id DESC", userId, idFile);
    }

    public List<Obj_File> Select_Player_Listfavfile(String userId, String idFile, String timeFile) {
        // An empty list means this exact position is not bookmarked.
        return files("fav_file", "user_id = ? AND id = ? AND time_file = ?", null, userId, idFile, timeFile);
    }

    // played positions and the watch log

    public String Select_Pos_By_Id(String token) {
        // Returns null when no position was ever saved for this token.
        return firstString("SELECT final_time FROM file_position WHERE token = ?", token);
    }

    public void UPDATE_Final_Time(String token, String finalTime) {
        ContentValues values = new ContentValues();
        values.put("token", token);
        values.put("final_time", finalTime);
        // REPLACE on the token key turns this into insert-or-update: there is one row per token,
        // and the latest value wins.
        db.insertWithOnConflict("file_position", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void INSERT_ViewFile(Obj_ViewFile viewFile) {
        ContentValues values = new ContentValues();
        values.put("id_file", viewFile.getId_file());
        values.put("id_user", viewFile.getId_user());
        values.put("time", viewFile.getTime());
        values.put("type_file", viewFile.getType_file());
        values.put("start_date", viewFile.getStart_date());
        values.put("end_date", viewFile.getEnd_date());
        // Each call appends a log row, and duplicates are kept.
        db.insert("view_file", null, values);
    }

    // stories and channels

    public void INSERT_Story(Obj_Story story) {
        ContentValues values = new ContentValues();
        values.put("uuid", story.getUuid());
        values.put("img_path", story.getImgPath());
        values.put("is_watch", story.getIs_watch());
        // REPLACE deletes the stored row and inserts the new one. The passed is_watch therefore
        // overwrites the watched state, and the story gets a new rowid after those already stored.
        db.insertWithOnConflict("story", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Marks the story watched (Act_Story, when the story is shown). */
    public void UPDATE_Story_watch(String uuid) {
        ContentValues values = new ContentValues();
        values.put("is_watch", 1);
        // Does nothing for an unknown uuid.
        db.update("story", values, "uuid = ?", new String[]{uuid});
    }

    private List<Obj_Story> stories(String where) {
        List<Obj_Story> list = new ArrayList<>();
        // The where text is used as it is, with no arguments. Ordering by rowid gives insertion
        // order, and a replaced story counts as new.
        Cursor c = db.query("story", null, where, null, null, null, "rowid ASC");
        while (c.moveToNext()) {
            Obj_Story story = new Obj_Story();
            story.setUuid(c.getString(c.getColumnIndexOrThrow("uuid")));
            story.setImgPath(c.getString(c.getColumnIndexOrThrow("img_path")));
            story.setIs_watch(c.getInt(c.getColumnIndexOrThrow("is_watch")));
            list.add(story);
        }
        c.close();
        return list;
    }

    public List<Obj_Story> SELECT_List_Story() {
        return stories(null);
    }

    public List<Obj_Story> SELECT_List_Story_not_watch() {
        return stories("is_watch = 0");
    }

    public List<Ser_Single_Channel> SELECT_List_CHANNEL() {
        List<Ser_Single_Channel> list = new ArrayList<>();
        // There is no ORDER BY, so SQLite promises no row order.
        Cursor c = db.query("channel", null, null, null, null, null, null);
        while (c.moveToNext()) {
            Ser_Single_Channel channel = new Ser_Single_Channel();
            channel.setUuid(c.getString(c.getColumnIndexOrThrow("uuid")));
            channel.setLast_update_message(c.getString(c.getColumnIndexOrThrow("last_update_message")));
            list.add(channel);
        }
        c.close();
        return list;
    }
}
