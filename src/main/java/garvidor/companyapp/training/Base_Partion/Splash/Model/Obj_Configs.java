package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;

/**
 * One feature switch of the app config: the feature's type number and its status (1 on, 0 off).
 */
public class Obj_Configs {

    @Expose
    private int type;
    @Expose
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
