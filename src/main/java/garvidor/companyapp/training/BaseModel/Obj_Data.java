package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

/**
 * A training, a shop product, or a lesson file of a course, as the server lists it. Price codes:
 * "0" free, "-1" not sold singly, "-2" paid, "-3" earlier classes to buy first, else the price.
 * The download status (-1 none, 0 queued, 1 paused, 2 downloaded, 3 downloading) and the two
 * loading flags are the app's own state and are not read from the server.
 */
public class Obj_Data {

    @Expose
    private String uuid;
    @Expose
    private String parent_uuid;
    @Expose
    private String title;
    @Expose
    private String description;
    @Expose
    private String imagePath;
    /**
     * The price code as text, compared as a string: tv_online in the course screen treats exactly
     * "0" as free.
     */
    @Expose
    private String price;
    @Expose
    private int sort;
    @Expose
    private int bookmark;
    @Expose
    private int percent;
    @Expose
    private List<Obj_Carets> tags;
    /**
     * The lesson file; each file-type filter in the course screen calls getFile() on it.
     */
    @Expose
    private FileInfo file;
    /**
     * Starts at -1 (no download row) until readStatus in the course screen sets it from the
     * download table.
     */
    private int status = -1;
    /**
     * True from a free-file request for online play until its answer or error; the course screen
     * redraws the file lists on each change.
     */
    private boolean loadingOnline;
    /**
     * The same flag for a free-file request to download.
     */
    private boolean loadingDownload;

    public String getUuid() {
        return uuid;
    }

    public String getParent_uuid() {
        return parent_uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPrice() {
        return price;
    }

    public int getSort() {
        return sort;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public int getPercent() {
        return percent;
    }

    public List<Obj_Carets> getTags() {
        return tags;
    }

    public FileInfo getFile() {
        return file;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isLoadingOnline() {
        return loadingOnline;
    }

    public void setLoadingOnline(boolean loadingOnline) {
        this.loadingOnline = loadingOnline;
    }

    public boolean isLoadingDownload() {
        return loadingDownload;
    }

    public void setLoadingDownload(boolean loadingDownload) {
        this.loadingDownload = loadingDownload;
    }

    /**
     * The lesson file: path (encrypted link), type (0 image, 1 video, 2 voice, 3 pdf, 4 slide),
     * size in bytes, duration, whether it gets a watermark and may be saved, and its streaming
     * links.
     */
    public static class FileInfo {

        /**
         * Stored encrypted; the course screen decrypts it through the lesson adapter before use.
         */
        @Expose
        private String path;
        @Expose
        private int type;
        /**
         * Boxed, so it is null when the server sends no size.
         */
        @Expose
        private Long size;
        @Expose
        private String time;
        @Expose
        private int watermarkable;
        @Expose
        private int downloadable;
        /**
         * The course screen streams this link when it is non-null and non-empty, else online_path.
         */
        @Expose
        private String hls_path;
        @Expose
        private String online_path;

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }

        public Long getSize() {
            return size;
        }

        public String getTime() {
            return time;
        }

        public int getWatermarkable() {
            return watermarkable;
        }

        public int getDownloadable() {
            return downloadable;
        }

        public String getHls_path() {
            return hls_path;
        }

        public String getOnline_path() {
            return online_path;
        }
    }
}
