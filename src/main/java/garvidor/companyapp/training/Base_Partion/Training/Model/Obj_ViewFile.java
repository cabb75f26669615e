package garvidor.companyapp.training.Base_Partion.Training.Model;

/**
 * One watch of a video, logged on the device: the file, the user, the position reached,
 * the file type ("1" video), and when the watch started and ended ("yyyy-MM-dd HH:mm:ss").
 */
public class Obj_ViewFile {

    private String id_file;
    private String id_user;
    /**
     * The position is kept as a string, like the dates, and is stored and sent as given without
     * parsing.
     */
    private String time;
    private String type_file;
    /**
     * Both dates use "yyyy-MM-dd HH:mm:ss", so plain string order matches time order.
     */
    private String start_date;
    private String end_date;

    public String getId_file() {
        return id_file;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType_file() {
        return type_file;
    }

    public void setType_file(String type_file) {
        this.type_file = type_file;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
