package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

/**
 * Response of Get_AboutUS: the school's contact details, which the contact screen shows.
 */
public class Ser_AboutUs {

    /**
     * All four fields are strings. Gson leaves any that the response omits as null, so the contact
     * screen must handle null.
     */
    @Expose
    private String description;
    @Expose
    private String phone;
    @Expose
    private String email;
    @Expose
    private String address;

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}
