/*
 * Holds one category's uuid, title and image as Gson reads them; only the image can be changed
 * after parsing.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;

/**
 * A training category as the home screen lists it.
 */
public class Obj_Category {

    @Expose
    private String uuid;
    @Expose
    private String title;
    @Expose
    private String image;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
