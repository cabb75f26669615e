package garvidor.companyapp.training.Base_Partion.Course.Model;

import com.google.gson.annotations.Expose;

/**
 * A training or one of its courses: title, uuid, image and price code ("-1" not sold singly,
 * "-3" earlier classes to buy first).
 */
public class Obj_Model {

    @Expose
    private String title;
    @Expose
    private String uuid;
    @Expose
    private String image_path;
    /**
     * Kept as text and compared with codes such as "-1" and "-3"; a price missing from the answer
     * leaves it null.
     */
    @Expose
    private String price;

    public String get_title() {
        return title;
    }

    public String get_uuid() {
        return uuid;
    }

    public String get_image_path() {
        return image_path;
    }

    public String getPrice() {
        return price;
    }
}
