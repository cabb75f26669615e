/*
 * Holds one stored lesson row as plain fields, each with a getter and a setter and no logic of its
 * own. Act_Course_Single.readStatus gets one of these per lesson uuid from DbAdapter and copies
 * its status onto the matching Obj_Data, which is how a course screen learns that a file is
 * queued, paused, downloading or already on the device.
 */
package garvidor.companyapp.training.BaseModel;

/**
 * A lesson file as the app keeps it on the device (the downloads and bookmarks tables): the file, its
 * course and training, its local link (token), its download status (0 queued, 1 paused, 2 downloaded,
 * 3 downloading), whether it is playing (statusPlay 1), and its price code (is_free).
 */
public class Obj_File {

    /**
     * The lesson file's own id; the course and training it belongs to are kept next to it in
     * id_course and id_train.
     */
    private String id;
    private String id_course;
    private String id_train;
    private String user_id;
    private String name;
    private String name_course;
    private String name_train;
    /**
     * The stored link of the file. A downloaded file is looked up on disk under a name derived
     * from a link like this one, so changing it makes the file unreachable.
     */
    private String token;
    private String img;
    private String img_train;
    private String course_img;
    private String description;
    private String time;
    /**
     * A boxed Long, so a missing size stays null rather than 0; any caller that unboxes it must
     * check for null first.
     */
    private Long size;
    private int type;
    private int sort;
    /**
     * Copied straight into Obj_Data.status by Act_Course_Single.readStatus. A lesson that has no
     * row at all gets -1 there instead, so a row only ever carries the queued, paused, downloaded
     * or downloading codes.
     */
    private int status;
    /**
     * Kept separate from status, so a file can be playing whatever its download state is.
     */
    private int statusPlay;
    /**
     * An int here, while Obj_Data keeps the price code as a String such as "0" or "-2", so the
     * value has to be converted when a row is built from server data.
     */
    private int is_free;
    private int watermarkable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_course() {
        return id_course;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public String getId_train() {
        return id_train;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_course() {
        return name_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg_train() {
        return img_train;
    }

    public void setImg_train(String img_train) {
        this.img_train = img_train;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusPlay() {
        return statusPlay;
    }

    public void setStatusPlay(int statusPlay) {
        this.statusPlay = statusPlay;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getWatermarkable() {
        return watermarkable;
    }

    public void setWatermarkable(int watermarkable) {
        this.watermarkable = watermarkable;
    }
}
