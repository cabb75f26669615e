/*
 * Wraps the response's data array of blog posts. getData returns it as read, or null when the
 * field is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Response of Get_Blogs.
 */
public class Ser_Blogs {

    @Expose
    private List<Obj_blog> data;

    public List<Obj_blog> getData() {
        return data;
    }
}
