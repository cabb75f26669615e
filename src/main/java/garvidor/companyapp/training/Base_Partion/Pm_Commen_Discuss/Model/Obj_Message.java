/*
 * Holds one item from the server as Gson fills it, with the nested User and FileInfo for the
 * author and the attachment. Only vote_status and likes_count have setters; Frg_Comments uses them
 * to update a liked comment in place once the server has accepted the vote.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;

/**
 * A post or comment: its text, author, likes and attachment.
 */
public class Obj_Message {

    @Expose
    private String uuid;
    @Expose
    private String title;
    @Expose
    private String description;
    /**
     * Frg_Comments reads 1 as liked by the caller and any other value as not liked.
     */
    @Expose
    private int vote_status;
    /**
     * Changed locally by plus or minus one after a like request succeeds, not reloaded from the
     * server.
     */
    @Expose
    private int likes_count;
    /**
     * Kept as the raw string from the server; it is not parsed here.
     */
    @Expose
    private String created_at;
    @Expose
    private User user;
    @Expose
    private FileInfo file;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public User getUser() {
        return user;
    }

    public FileInfo getFile() {
        return file;
    }

    /** The author. */
    public static class User {

        @Expose
        private String avatar;
        @Expose
        private String name;
        @Expose
        private String family;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getFamily() {
            return family;
        }
    }

    /** The attachment: type 1 video, 2 voice; its path and duration. */
    public static class FileInfo {

        @Expose
        private int type;
        @Expose
        private String path;
        /**
         * A string as sent, not a number; it is not parsed here.
         */
        @Expose
        private String time;

        public int getType() {
            return type;
        }

        public String getPath() {
            return path;
        }

        public String getTime() {
            return time;
        }
    }
}
