package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getConfig. Splash parses it with its own plain Gson (no naming policy), so the keys
 * are the field names except api_url.
 */
public class Ser_ApplicationConfig {

    /**
     * There are getters only; every value comes from parsing the response.
     */
    @Expose
    private int status;
    @Expose
    private String msg;
    @Expose
    @SerializedName("api_url")
    private String apiUrl;
    @Expose
    private List<Obj_Configs> configs;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public List<Obj_Configs> getConfigs() {
        return configs;
    }
}
