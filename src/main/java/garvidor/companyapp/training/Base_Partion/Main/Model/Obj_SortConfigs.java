package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

/**
 * Place of one home-screen section: its type, whether it is shown (status 1) and its sort order.
 */
public class Obj_SortConfigs {

    @Expose
    private int type;
    /**
     * Only status 1 shows the section. Any other value hides it.
     */
    @Expose
    private int status;
    /**
     * Sections are ordered by this value, not by their place in the response list.
     */
    @Expose
    private int sort;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getSort() {
        return sort;
    }
}
