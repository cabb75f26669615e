package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;

/**
 * A channel the user follows, as stored on the device: its uuid and the time of its last message.
 */
public class Ser_Single_Channel {

    /**
     * The channel's uuid, the key of the stored entry.
     */
    @Expose
    private String uuid;
    /**
     * Kept as the text the server sends; it is not parsed here.
     */
    @Expose
    private String last_update_message;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLast_update_message() {
        return last_update_message;
    }

    public void setLast_update_message(String last_update_message) {
        this.last_update_message = last_update_message;
    }
}
