package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;

/**
 * A slide, banner, offer or ad: its cover image, the file it shows, and what a tap opens
 * (action_type, target, action_uuid, as Global.IntentMain takes them).
 */
public class Obj_Slider {

    @Expose
    private String cover;
    /**
     * This FileInfo holds only type and path; it is not Obj_Data.FileInfo.
     */
    @Expose
    private FileInfo file;
    /**
     * action_type, target and action_uuid go together to Global.IntentMain, which decides what a
     * tap opens.
     */
    @Expose
    private int action_type;
    @Expose
    private String target;
    @Expose
    private String action_uuid;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public FileInfo getFile() {
        return file;
    }

    public int getAction_type() {
        return action_type;
    }

    public String getTarget() {
        return target;
    }

    public String getAction_uuid() {
        return action_uuid;
    }

    /** The file behind the slide: its type and path. */
    public static class FileInfo {

        @Expose
        private int type;
        @Expose
        private String path;

        public int getType() {
            return type;
        }

        public String getPath() {
            return path;
        }
    }
}
