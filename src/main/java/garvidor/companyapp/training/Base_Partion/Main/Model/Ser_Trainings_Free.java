/*
 * Wraps the response's data array of free files. getData returns it as read, or null when the
 * field is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Response of Get_Free_Files.
 */
public class Ser_Trainings_Free {

    @Expose
    private List<Obj_File_Free> data;

    public List<Obj_File_Free> getData() {
        return data;
    }
}
