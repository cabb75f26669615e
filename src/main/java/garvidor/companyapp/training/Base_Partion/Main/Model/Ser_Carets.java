/*
 * Wraps the response's data array of hashtags. getData returns it as read, or null when the field
 * is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Response of Get_HashTags.
 */
public class Ser_Carets {

    @Expose
    private List<Obj_Carets> data;

    public List<Obj_Carets> getData() {
        return data;
    }
}
