/*
 * Maps the home-screen response onto fields that Gson fills. Top-level counters and the wallet sit
 * on the class itself, and the nested settings.general object maps through Settings into General.
 * Every field carries @Expose, so even a Gson that reads only exposed fields fills them. A field
 * the response lacks keeps its Java default: 0, 0.0 or null.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

/**
 * Response of getDataHome: the user's counters and wallet, the server time, and the general
 * settings of the home screen (update notice, wallet limits, watermark).
 */
public class Ser_First_Page {

    @Expose
    private int channel_count;
    /**
     * Held as a long, so values above 2147483647 fit, where an int would wrap.
     */
    @Expose
    private long current_time;
    /**
     * The wallet arrives as text, not a number, so any arithmetic on it must parse it first.
     */
    @Expose
    private String wallet;
    @Expose
    private int message_count;
    @Expose
    private int forum_count;
    /**
     * Null when the response has no settings object, so it must be checked before reaching
     * General.
     */
    @Expose
    private Settings settings;

    public int getChannel_count() {
        return channel_count;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public String getWallet() {
        return wallet;
    }

    public int getMessage_count() {
        return message_count;
    }

    public int getForum_count() {
        return forum_count;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {

        @Expose
        private General general;

        public General getGeneral() {
            return general;
        }
    }

    public static class General {

        @Expose
        private String update_msg;
        @Expose
        private int update_status;
        /**
         * Both wallet charge bounds are strings too, so a numeric comparison must parse each of
         * them first.
         */
        @Expose
        private String walletChargeMinimum;
        @Expose
        private String walletChargeMaximum;
        @Expose
        private String watermark_color;
        @Expose
        private float watermark_size;
        @Expose
        private int watermark_position;

        public String getUpdate_msg() {
            return update_msg;
        }

        public int getUpdate_status() {
            return update_status;
        }

        public String getWalletChargeMinimum() {
            return walletChargeMinimum;
        }

        public String getWalletChargeMaximum() {
            return walletChargeMaximum;
        }

        public String getWatermark_color() {
            return watermark_color;
        }

        public float getWatermark_size() {
            return watermark_size;
        }

        public int getWatermark_position() {
            return watermark_position;
        }
    }
}
