/*
 * Wraps the response's data array of stories. getData returns it as read, or null when the field
 * is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Response of Get_Stories.
 */
public class Ser_Stories {

    @Expose
    private List<Obj_Story> data;

    public List<Obj_Story> getData() {
        return data;
    }
}
