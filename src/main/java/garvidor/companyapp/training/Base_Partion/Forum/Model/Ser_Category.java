/*
 * Wraps the category list read from the response's data field.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Response of Get_Categories.
 */
public class Ser_Category {

    @Expose
    private List<Obj_Category> data;

    /**
     * Null when the response has no data field.
     */
    public List<Obj_Category> getData() {
        return data;
    }
}
