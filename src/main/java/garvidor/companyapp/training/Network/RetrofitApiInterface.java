package garvidor.companyapp.training.Network;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_Course_Single;
import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_Result;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Comments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;

/**
 * The school's API. Every call is a form POST to the path named like the method, with one field
 * per parameter, named like the parameter. device_os is Global.DIVICE_OS (0) and version_code the
 * app's build number (6) on every call that sends them.
 */
public interface RetrofitApiInterface {

    /** App config; called on Splash's own Retrofit, which has no Rx adapter. */
    @FormUrlEncoded
    @POST("getConfig")
    Call<Ser_ApplicationConfig> getConfig(@Field("app_id") String app_id, @Field("version_code") int version_code);

    /**
     * Wrapping the body in Response lets callers read the HTTP code, such as 401 or logout's 201.
     * A non-2xx answer arrives as a value rather than as an Rx error, so each caller has to check
     * the code itself. This call sends no session fields.
     */
    @FormUrlEncoded
    @POST("getSort_Config")
    Observable<Response<Ser_SortConfigs>> getSort_Config(@Field("device_os") int device_os, @Field("version_code") int version_code);

    /** Signs in with the phone number; a number the server does not know gets status 0 and msg. */
    @FormUrlEncoded
    @POST("login")
    Observable<Response<Ser_Login>> login(@Field("phone") String phone, @Field("version_code") int version_code);

    /** Success is 201. */
    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("device_id") String device_id, @Field("mac_address") String mac_address, @Field("deactive") int deactive, @Field("version_code") int version_code);

    @FormUrlEncoded
    @POST("Send_PushToken")
    Observable<Response<Ser_User_Update>> Send_PushToken(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("push_token") String push_token, @Field("device_id") String device_id, @Field("mac_address") String mac_address, @Field("device_os") int device_os, @Field("version_code") int version_code);

    /** last_update is a JSON array of {channel_uuid, updated_at}; version_name is "1.4.0". */
    @FormUrlEncoded
    @POST("getDataHome")
    Observable<Response<Ser_First_Page>> getDataHome(@Field("uuid") String uuid, @Field("api_token") String api_token, @Field("device_id") String device_id, @Field("device_name") String device_name, @Field("device_os") int device_os, @Field("os_version") String os_version, @Field("last_update") String last_update, @Field("push_token") String push_token, @Field("version_code") int version_code, @Field("mac_address") String mac_address, @Field("version_name") String version_name);

    /**
     * Get_Ad through Get_Teachers below share one shape: only device_os and version_code, with no
     * session fields. Several of them return the same model (Ser_Sliders or Ser_Trainings), so a
     * model change affects them all.
     */
    @FormUrlEncoded
    @POST("Get_Ad")
    Observable<Response<Ser_Sliders>> Get_Ad(@Field("device_os") int device_os, @Field("version_code") int version_code);

    /**
     * Same fields as Get_Ad and the same Ser_Sliders model.
     */
    @FormUrlEncoded
    @POST("Get_Banner")
    Observable<Response<Ser_Sliders>> Get_Banner(@Field("device_os") int device_os, @Field("version_code") int version_code);

    @FormUrlEncoded
    @POST("Get_Slider")
    Observable<Response<Ser_Sliders>> Get_Slider(@Field("device_os") int device_os, @Field("version_code") int version_code);

    /**
     * Same fields and model as Get_Slider; only the path differs.
     */
    @FormUrlEncoded
    @POST("Get_Slider2")
    Observable<Response<Ser_Sliders>> Get_Slider2(@Field("device_os") int device_os, @Field("version_code") int version_code);

    /**
     * Also answers with Ser_Sliders.
     */
    @FormUrlEncoded
    @POST("Get_Special_Offer")
    Observable<Response<Ser_Sliders>> Get_Special_Offer(@Field("device_os") int device_os, @Field("version_code") int version_code);

    @FormUrlEncoded
    @POST("Get_Blogs")
    Observable<Response<Ser_Blogs>> Get_Blogs(@Field("device_os") int device_os, @Field("version_code") int version_code);

    @FormUrlEncoded
    @POST("Get_Categories")
    Observable<Response<Ser_Category>> Get_Categories(@Field("device_os") int device_os, @Field("version_code") int version_code);

    @FormUrlEncoded
    @POST("Get_HashTags")
    Observable<Response<Ser_Carets>> Get_HashTags(@Field("device_os") int device_os, @Field("version_code") int version_code);

    /**
     * Shares Ser_Trainings with Get_Trains, Get_Trains_cat1/cat2 and Get_HashTag_Files.
     */
    @FormUrlEncoded
    @POST("Get_ShopProducts")
    Observable<Response<Ser_Trainings>> Get_ShopProducts(@Field("device_os") int device_os, @Field("version_code") int version_code);

    @FormUrlEncoded
    @POST("Get_Stories")
    Observable<Response<Ser_Stories>> Get_Stories(@Field("device_os") int device_os, @Field("version_code") int version_code);

    @FormUrlEncoded
    @POST("Get_Teachers")
    Observable<Response<Ser_Teacher>> Get_Teachers(@Field("device_os") int device_os, @Field("version_code") int version_code);

    /**
     * Not paged, unlike Get_Trains_cat1 and cat2, which take a page number and the session.
     */
    @FormUrlEncoded
    @POST("Get_Trains")
    Observable<Response<Ser_Trainings>> Get_Trains(@Field("device_os") int device_os, @Field("version_code") int version_code);

    /** Trainings of the category named by category_uuid (the first category of the sort settings). */
    @FormUrlEncoded
    @POST("Get_Trains_cat1")
    Observable<Response<Ser_Trainings>> Get_Trains_cat1(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("category_uuid") String category_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version_code") int version_code);

    /** Trainings of the category named by category_uuid (the second category of the sort settings). */
    @FormUrlEncoded
    @POST("Get_Trains_cat2")
    Observable<Response<Ser_Trainings>> Get_Trains_cat2(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("category_uuid") String category_uuid, @Field("page") int page, @Field("device_os") int device_os, @Field("version_code") int version_code);

    /**
     * The one list call without device_os. category_id and free_files are plain ints, passed as
     * the caller gives them.
     */
    @FormUrlEncoded
    @POST("Get_Free_Files")
    Observable<Response<Ser_Trainings_Free>> Get_Free_Files(@Field("category_id") int category_id, @Field("free_files") int free_files, @Field("version_code") int version_code);

    /**
     * Only device_os and version_code.
     */
    @FormUrlEncoded
    @POST("Get_AboutUS")
    Observable<Response<Ser_AboutUs>> Get_AboutUS(@Field("device_os") int device_os, @Field("version_code") int version_code);

    /** A training's comments; vote_status is the signed-in user's (0 for a guest). */
    @FormUrlEncoded
    @POST("Get_Comments")
    Observable<Response<Ser_Comments>> Get_Comments(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("device_os") int device_os, @Field("version_code") int version_code);

    /** vote_status 1 likes the comment, 0 takes the like back. */
    @FormUrlEncoded
    @POST("Like_Comment")
    Observable<Response<Ser_Status_Change>> Like_Comment(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("message_uuid") String message_uuid, @Field("vote_status") int vote_status, @Field("version_code") int version_code);

    /** The files tagged with the hashtag tag_uuid. */
    @FormUrlEncoded
    @POST("Get_HashTag_Files")
    Observable<Response<Ser_Trainings>> Get_HashTag_Files(@Field("tag_uuid") String tag_uuid, @Field("device_os") int device_os, @Field("version_code") int version_code);
    /** The course of product_uuid: its training, description, preview file, slides and lesson files. */
    @FormUrlEncoded
    @POST("Get_Course_Single")
    Observable<Response<Ser_Course_Single>> Get_Course_Single(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("product_uuid") String product_uuid, @Field("device_os") int device_os, @Field("version_code") int version_code);

    /** Turns a lesson file's bookmark on or off; the answer holds the new state. */
    @FormUrlEncoded
    @POST("Bookmark_File")
    Observable<Response<Ser_Result>> Bookmark_File(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("file_uuid") String file_uuid, @Field("version_code") int version_code);

    /** A free lesson file taken for download or online play (type "download" / "online"). */
    @FormUrlEncoded
    @POST("Req_Free_File")
    Observable<Response<Ser_Result>> Req_Free_File(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("file_uuid") String file_uuid, @Field("type") String type, @Field("version_code") int version_code);

    /** Pays for uuid_value (a file or a course, type_param) online; status 1 when paid. */
    @FormUrlEncoded
    @POST("Payment_Online")
    Observable<Response<Ser_Result>> Payment_Online(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("uuid_value") String uuid_value, @Field("product_uuid") String product_uuid, @Field("price") String price, @Field("type_param") String type_param, @Field("code_off") String code_off, @Field("version_code") int version_code);

    /** Pays for uuid_value from the wallet; status 1 when paid. */
    @FormUrlEncoded
    @POST("Payment_Wallet")
    Observable<Response<Ser_Result>> Payment_Wallet(@Field("api_token") String api_token, @Field("uuid") String uuid, @Field("uuid_value") String uuid_value, @Field("product_uuid") String product_uuid, @Field("price") String price, @Field("type_param") String type_param, @Field("code_off") String code_off, @Field("version_code") int version_code);
}
