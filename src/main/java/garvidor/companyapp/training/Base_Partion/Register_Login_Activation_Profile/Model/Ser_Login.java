/*
 * Gson fills this from the login reply. Act_Login reads status first: on 1 it passes the session
 * fields to setLoginUser, and on any other value it shows msg.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;

/**
 * Response of login: status 1 with the signed-in user's session, or status 0 and the refusal in
 * msg.
 */
public class Ser_Login {

    /**
     * Act_Login compares only with 1, so every other value, including the 0 an absent field
     * leaves, counts as a refusal.
     */
    @Expose
    private int status;
    @Expose
    private String msg;
    @Expose
    private String uuid;
    @Expose
    private String api_token;
    @Expose
    private String name;
    @Expose
    private String family;
    @Expose
    private String photo;
    @Expose
    private String phone;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUuid() {
        return uuid;
    }

    public String getApi_token() {
        return api_token;
    }

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhone() {
        return phone;
    }
}
