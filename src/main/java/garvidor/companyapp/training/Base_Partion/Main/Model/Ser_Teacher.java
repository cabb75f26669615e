/*
 * Wraps the response's data array of teachers. getData returns it as read, or null when the field
 * is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Response of Get_Teachers.
 */
public class Ser_Teacher {

    @Expose
    private List<Obj_Teacher> data;

    public List<Obj_Teacher> getData() {
        return data;
    }
}
