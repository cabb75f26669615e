/*
 * Declares the callbacks a main-screen view must implement to show the loading state, errors and
 * results of each section it loads. Sections include tags, trainings, blog, sliders, stories, shop
 * products, free files, ads, banners, special offers, categories, teachers and two training
 * categories. Almost every section has four kinds of callback: a showWait/removeWait pair, an
 * onFailure method taking a message string, a Responce method taking the parsed reply, and an
 * onServerFailure method taking that same reply type. The methods have no default bodies, so an
 * implementer must supply every one of them.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

public interface MainView {

        /**
         * The unsuffixed wait pair belongs to the same section as onFailure, Responce and
         * onServerFailure, which carry Ser_First_Page.
         */
        void showWait();
        void removeWait();
        void showWait_tag();
        void removeWait_tag();
        void showWait_training();
        void removeWait_training();
        void showWait_blog();
        void removeWait_blog();
        void showWait_slider();
        void removeWait_slider();


        void showWait_Stories();
        void removeWait_Stories();

        void showWait_shop_product();
        void removeWait_shop_product();

        void showWait_slider2();
        void removeWait_slider2();
        void showWait_free_files();
        void removeWait_free_files();

        void showWait_ad();
        void removeWait_ad();

        void showWait_banner();
        void removeWait_banner();


        void showWait_special_offer();
        void removeWait_special_offer();

        void showWait_category();
        void removeWait_category();
        void showWait_training_cat1();
        void removeWait_training_cat1();

        void showWait_teacher();
        void removeWait_teacher();
        void showWait_training_cat2();
        void removeWait_training_cat2();

        /**
         * onFailure methods receive only a message string. The matching onServerFailure methods
         * receive a whole parsed reply object, so a handler can read fields from a rejected reply.
         */
        void onFailure(String appErrorMessage);
        void onFailure_Stories(String appErrorMessage);
        void onFailure_tag(String appErrorMessage);
        void onFailure_category(String appErrorMessage);
        void onFailure_training_cat1(String appErrorMessage);
        void onFailure_teacher(String appErrorMessage);
        void onFailure_training_cat2(String appErrorMessage);

        void onFailure_shop_product(String appErrorMessage);
        void onFailure_training(String appErrorMessage);
        void onFailure_blog(String appErrorMessage);
        void onFailure_slider(String appErrorMessage);
        void onFailure_slider2(String appErrorMessage);
        void onFailure_free_files(String appErrorMessage);
        void onFailure_special_offer(String appErrorMessage);

        void onFailure_ad(String appErrorMessage);

        void onFailure_banner(String appErrorMessage);

        /**
         * SortConfigs has failure and response callbacks but is the only section with no
         * showWait/removeWait pair.
         */
        void onFailure_SortConfigs(String appErrorMessage);

        /**
         * Responce and onServerFailure take the same type, so one Ser_First_Page model serves both
         * the success reply and the failure reply.
         */
        void Responce(Ser_First_Page loginResponse);
        void onServerFailure(Ser_First_Page ser_appResponse);


        void Responce_SortConfigs(Ser_SortConfigs loginResponse);
        void onServerFailure_SortConfigs(Ser_SortConfigs ser_appResponse);

        void Responce_tag(Ser_Carets loginResponse);
        void onServerFailure_tag(Ser_Carets ser_appResponse);

        void Responce_training(Ser_Trainings loginResponse);
        void onServerFailure_training(Ser_Trainings ser_appResponse);

        void Responce_blog(Ser_Blogs loginResponse);
        void onServerFailure_blog(Ser_Blogs ser_appResponse);

        /**
         * Five sections pass Ser_Sliders: slider, slider2, ad, banner and special_offer. Only the
         * method name, not the argument type, tells an implementer which section the data is for.
         */
        void Responce_slider(Ser_Sliders loginResponse);
        void onServerFailure_slider(Ser_Sliders ser_appResponse);

        void Responce_slider2(Ser_Sliders loginResponse);
        void onServerFailure_slider2(Ser_Sliders ser_appResponse);

        void Responce_Stories(Ser_Stories loginResponse);
        void onServerFailure_Stories(Ser_Stories ser_appResponse);

        void Responce_free_files(Ser_Trainings_Free loginResponse);
        void onServerFailure_free_files(Ser_Trainings_Free ser_appResponse);


        /**
         * shop_product reuses Ser_Trainings, which training, training_cat1 and training_cat2 also
         * use, so these handlers get the same model shape.
         */
        void Responce_shop_product(Ser_Trainings loginResponse);
        void onServerFailure_shop_product(Ser_Trainings ser_appResponse);


        void Responce_ad(Ser_Sliders loginResponse);
        void onServerFailure_ad(Ser_Sliders ser_appResponse);

        void Responce_banner(Ser_Sliders loginResponse);
        void onServerFailure_banner(Ser_Sliders ser_appResponse);

        void Responce_special_offer(Ser_Sliders loginResponse);
        void onServerFailure_special_offer(Ser_Sliders ser_appResponse);


        void Responce_category(Ser_Category loginResponse);
        void onServerFailure_category(Ser_Category ser_appResponse);

        void Responce_training_cat1(Ser_Trainings loginResponse);
        void onServerFailure_training_cat1(Ser_Trainings ser_appResponse);

        void Responce_teacher(Ser_Teacher loginResponse);
        void onServerFailure_teacher(Ser_Teacher ser_appResponse);

        void Responce_training_cat2(Ser_Trainings loginResponse);
        void onServerFailure_training_cat2(Ser_Trainings ser_appResponse);

        /**
         * Both block callbacks take no arguments, so the implementer must act on a block without
         * any detail about its cause.
         */
        void blockDevice();
        void blockUser();
}
