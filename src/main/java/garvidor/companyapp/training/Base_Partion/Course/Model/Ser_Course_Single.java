package garvidor.companyapp.training.Base_Partion.Course.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;

/**
 * A course as the course screen loads it: the course and its training, the description, whether
 * its files are sold singly (active_price 1), the preview file shown in the header, the header's
 * slides and the lesson files.
 */
public class Ser_Course_Single {

    @Expose
    private int status;
    @Expose
    private Obj_Model course;
    @Expose
    private Obj_Model train;
    @Expose
    private String description;
    /**
     * An answer without this field leaves 0, which reads as not sold singly.
     */
    @Expose
    private int active_price;
    @Expose
    private Obj_Data preview;
    /**
     * Lists absent from the answer stay null rather than empty, so readers must check before
     * iterating.
     */
    @Expose
    private List<Obj_Slider> sliders;
    @Expose
    private List<Obj_Data> files;

    public int getStatus() {
        return status;
    }

    public Obj_Model getCourse() {
        return course;
    }

    public Obj_Model getTrain() {
        return train;
    }

    public String getDescription() {
        return description;
    }

    public int getActive_price() {
        return active_price;
    }

    public Obj_Data getPreview() {
        return preview;
    }

    public List<Obj_Slider> getSliders() {
        return sliders;
    }

    public List<Obj_Data> getFiles() {
        return files;
    }
}
