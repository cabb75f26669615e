package garvidor.companyapp.training.Base_Partion.Course.Model;

import com.google.gson.annotations.Expose;

/**
 * Answer of the course screen's calls (bookmark, free file, payment): status 1 done, 0 refused,
 * with a message; a bookmark call also gives the file's new bookmark state.
 */
public class Ser_Result {

    @Expose
    private int status;
    @Expose
    private String msg;
    /**
     * Only a bookmark call fills this; other answers leave 0, so it means nothing after a
     * free-file or payment call.
     */
    @Expose
    private int bookmark;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getBookmark() {
        return bookmark;
    }
}
