/*
 * Maps the sort-config response: a list of section placements and a settings.general object that
 * Gson reads into General, with the training categories nested inside it. Every field carries
 * @Expose. Any field the response omits stays null or 0.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Response of getSort_Config: the order of the home-screen sections and the general settings.
 */
public class Ser_SortConfigs {

    /**
     * Entries keep the order the server sent them in; each one also carries its own sort number
     * and status.
     */
    @Expose
    private List<Obj_SortConfigs> sort_config;
    @Expose
    private Settings settings;

    public List<Obj_SortConfigs> getSort_config() {
        return sort_config;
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
        private String file_url;
        @Expose
        private String raychat_link;
        @Expose
        private String version_text;
        @Expose
        private String new_app_url;
        /**
         * The version fields are text, so comparing them as strings puts "10" before "9"; numeric
         * comparison needs parsing.
         */
        @Expose
        private String version_app;
        @Expose
        private String exam_banner;
        @Expose
        private String exam_link;
        @Expose
        private String exam_button_text;
        @Expose
        private int privacy_status;
        /**
         * The categories come nested under general, not at the top level, and are null when the
         * response omits them.
         */
        @Expose
        private List<Category> categoriesList;

        public String getFile_url() {
            return file_url;
        }

        public String getRaychat_link() {
            return raychat_link;
        }

        public String getVersion_text() {
            return version_text;
        }

        public String getNew_app_url() {
            return new_app_url;
        }

        public String getVersion_app() {
            return version_app;
        }

        public String getExam_banner() {
            return exam_banner;
        }

        public String getExam_link() {
            return exam_link;
        }

        public String getExam_button_text() {
            return exam_button_text;
        }

        public int getPrivacy_status() {
            return privacy_status;
        }

        public List<Category> getCategoriesList() {
            return categoriesList;
        }
    }

    /** A training category shown as a row of the home screen. */
    public static class Category {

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
}
