package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

/**
 * A hashtag, shown under files and on the home screen.
 */
public class Obj_Carets {

    /**
     * Adapter_Carets passes uuid to the hashtag file list as the "uuid" extra.
     */
    @Expose
    private String uuid;
    @Expose
    private String title;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }
}
