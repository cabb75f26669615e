package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Response of Get_Comments: a training's comments, each with the caller's vote status.
 */
public class Ser_Comments {

    @Expose
    private List<Obj_Message> data;

    /**
     * Frg_Comments copies this list into its own list on every load.
     */
    public List<Obj_Message> getData() {
        return data;
    }
}
