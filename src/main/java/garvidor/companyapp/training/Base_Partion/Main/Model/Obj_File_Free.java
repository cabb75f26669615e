package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

/**
 * A free file as the home screen lists it.
 */
public class Obj_File_Free {

    @Expose
    private String uuid;
    @Expose
    private String title;
    @Expose
    private String imagePath;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Adapter_Free_Files appends imagePath to the stored file URL with no separator of its own.
     */
    public String getImagePath() {
        return imagePath;
    }
}
