/*
 * Read-only teacher record for lists. Only image has a setter, so the image path can be replaced
 * after reading while uuid and name stay as received.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

/**
 * A teacher as the home screen lists them.
 */
public class Obj_Teacher {

    @Expose
    private String uuid;
    @Expose
    private String name;
    @Expose
    private String image;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
