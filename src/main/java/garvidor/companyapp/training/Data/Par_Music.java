/*
 * Carries one player tick across a process or component boundary as a Parcelable. The sender fills
 * a blank instance through the setters and writes it with writeToParcel. The receiver rebuilds it
 * through CREATOR and the Parcel constructor, then reads the getters. The two methods share one
 * field order, so a field must be added, removed or moved in both at the same place, or every
 * later value is read from the wrong slot.
 */
package garvidor.companyapp.training.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What PlayerService tells the player screen on each tick (the "musicpl" extra of its
 * "player_string" broadcast): the position and length in milliseconds, and the playing file with
 * its course and training.
 */
public class Par_Music implements Parcelable {

    /**
     * Kept as an int, while the two times are doubles; the Parcel carries each in its own type, so
     * changing a field's type means changing its read and write calls too.
     */
    private int progress;
    private double totalTime;
    private double currentTime;
    private String file_id;
    private String id_current_file;
    private String file_name;
    private String file_img;
    private String name_course;
    private int sort;
    private String name_train;
    private String train_img;
    private String course_img;
    private String token_file;

    /**
     * Blank instance for the sender: every String stays null and every number 0 until a setter
     * runs, and writeString and readString carry a null through the Parcel unchanged.
     */
    public Par_Music() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them: one int, two doubles,
     * five Strings, the int sort, then four Strings.
     */
    protected Par_Music(Parcel in) {
        progress = in.readInt();
        totalTime = in.readDouble();
        currentTime = in.readDouble();
        file_id = in.readString();
        id_current_file = in.readString();
        file_name = in.readString();
        file_img = in.readString();
        name_course = in.readString();
        sort = in.readInt();
        name_train = in.readString();
        train_img = in.readString();
        course_img = in.readString();
        token_file = in.readString();
    }

    /**
     * Android finds this static field by name when it unparcels a Par_Music, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<Par_Music> CREATOR = new Creator<Par_Music>() {
        @Override
        public Par_Music createFromParcel(Parcel in) {
            return new Par_Music(in);
        }

        @Override
        public Par_Music[] newArray(int size) {
            return new Par_Music[size];
        }
    };

    /**
     * 0 means no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor reads, so the two must change
        // together.
        dest.writeInt(progress);
        dest.writeDouble(totalTime);
        dest.writeDouble(currentTime);
        dest.writeString(file_id);
        dest.writeString(id_current_file);
        dest.writeString(file_name);
        dest.writeString(file_img);
        dest.writeString(name_course);
        dest.writeInt(sort);
        dest.writeString(name_train);
        dest.writeString(train_img);
        dest.writeString(course_img);
        dest.writeString(token_file);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(double currentTime) {
        this.currentTime = currentTime;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getId_current_file() {
        return id_current_file;
    }

    public void setId_current_file(String id_current_file) {
        this.id_current_file = id_current_file;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public String getName_course() {
        return name_course;
    }

    /**
     * PlayerService sets the course name with setFile_course and Act_PlayFile reads it with
     * getName_course: both name the one field name_course.
     */
    public void setFile_course(String name_course) {
        this.name_course = name_course;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getTrain_img() {
        return train_img;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getToken_file() {
        return token_file;
    }

    public void setToken_file(String token_file) {
        this.token_file = token_file;
    }
}
