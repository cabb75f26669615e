/*
 * Declares the Dagger component whose generated implementation fills the @Inject fields of the
 * app's activities, fragments and dialogs. Each method takes one concrete screen type and injects
 * it using bindings from ApplicationModule plus those NetComponent exposes. A screen calls its
 * method on each instance before it reads any injected field.
 */
package garvidor.companyapp.training.Network;

import dagger.Component;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity.Act_CreateFactor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.Act_Single_order;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Description.Frg_Description;
import garvidor.companyapp.training.Base_Partion.Course.Fragment.Type_File.Frg_Type_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Second;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_Third;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Act_Single_Post_Hashtag.Act_Single_post_Hashtag;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagChannel.Frg_Hashtag_channel;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagFile.Frg_Hashtag_File;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagForum.Frg_Hashtag_Forum;
import garvidor.companyapp.training.Base_Partion.Hashtag.Fragment.HashtagTrain.Frg_Hashtag_Train;
import garvidor.companyapp.training.Base_Partion.Introduce.Activity.Act_Introduce_List;
import garvidor.companyapp.training.Base_Partion.Introduce.Dialog.Dialog_SendPhone;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_AllDiscuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Fasl;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_File;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Product;
import garvidor.companyapp.training.Base_Partion.Search.Fragment.Frg_Train;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Dialog.Dialog_vote_product;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Dialog.Dialog_Vote;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle.Act_Teachers_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train_Percent.Frg_Training_Percent;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Type_Trains.Frg_Training_Type;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Free_File.Act_FreeFileList;

/**
 * RetrofitScope ties any ApplicationModule binding marked with that scope to one instance per
 * component instance, while unscoped bindings are created anew for each injection. Dagger checks
 * every method below at build time. If a screen asks for a type that ApplicationModule does not
 * provide and NetComponent does not expose through a provision method, compilation fails rather
 * than leaving a null field.
 */
@RetrofitScope
@Component(dependencies = NetComponent.class,modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * This method and inject_splash take the same parameter type, so both inject the same Splash
     * fields. Dagger keys a members-injection method by its parameter type, not its name, and
     * calling both simply injects twice.
     */
    void inject_check_code(Splash splash);

    void inject_splash(Splash splash);

    /**
     * The name is only for callers. Renaming a method changes nothing Dagger does, but changing
     * the parameter type changes which fields are filled.
     */
    void inject_activation(Act_Activation act_Activation);

    void inject_first_page(Act_Main act_main);

    void inject_learning_app(Act_Learning_App act_learning_app);

    void inject_mytrains_list(Act_MyTrains act_mytrains);

    void inject_Trainlist(Act_Category_Single act_category_single);

    void inject_teacher_single(Act_Teachers_Single act_teachers_single);

    void inject_single_blog(Act_BlogSingle act_blogsingle);

    void inject_blog_list(Act_List_All_blog act_list_all_blog);

    /**
     * Fragments get their own methods. Injecting the host activity never reaches a fragment's
     * fields, and each new fragment instance, including one the system recreates, needs this call
     * again.
     */
    void inject_course_info(Frg_Training frg_training);


    void inject_create_factor(Act_CreateFactor actCreateFactor);

    void inject_introduce_list(Act_Introduce_List actIntroduceList);

    void inject_new_address(Act_add_new_address actAddNewAddress);

    void inject_alltrain_list(Act_List_All_Train act_list_all_train);

    void inject_Single_Post_Hashtag(Act_Single_post_Hashtag actSinglePostHashtag);

    /**
     * Dagger injects only fields declared in the parameter's static type and its superclasses, so
     * each search fragment needs its own exact-type method. Passing a subclass to a supertype's
     * method would leave the subclass's own fields null.
     */
    void inject_frg_product(Frg_Product frgProduct);

    void inject_frg_fasl(Frg_Fasl frgFasl);

    void inject_frg_file(Frg_File frgFile);

    void inject_frg_train(Frg_Train frgTrain);

    void inject_Myquestion(Frg_MyDiscuss frgMyquestion);

    void inject_question(Frg_AllDiscuss frgQuestions);

    void inject_Addcomment(Act_AddComment addComment);

    void inject_Message(Act_Message actMessage);

    void inject_message_single(Act_Message_Single actMessageSingle);

    void inject_list_comments(Frg_Comments frgListComments);

    void inject_single_question(Act_DiscussSingle actSingleQuestion);

    void inject_upload_question(Act_UploadMessage actAddQuestion);

    /**
     * Dialogs follow the same rule as activities and fragments: Dialog_EditProfile's fields stay
     * empty until this runs on that dialog instance.
     */
    void inject_edit_profile(Dialog_EditProfile dialogEditProfile);

    void inject_forum_first(Frg_Forum_First forum_first);

    void inject_forum_second(Frg_Forum_Second frg_forum_second);

    void inject_forum_third(Frg_Forum_Third frg_forum_third);

    /**
     * Adding a screen means adding a method with its exact type here. The generated component only
     * reflects it after the annotation processor runs again.
     */
    void inject_forum_create(Act_Forum_Create actForumCreate);
    void inject_frg_hashtag_forum(Frg_Hashtag_Forum frgHashtagForum);

    void inject_froum_single(Act_ForumSingle actForumSingle);

    void inject_allshop_list(Act_List_All_Shop act_list_all_shop);

    /**
     * Each call injects a fresh set of unscoped dependencies, so two Act_ShopProductSingle
     * instances share only the scoped ones.
     */
    void inject_ShopProductSingle(Act_ShopProductSingle act_shopproductsingle);

    void inject_course_info_percent(Frg_Training_Percent frg_training_percent);

    /**
     * Fills the fields of Act_FreeFileList, the only Free_File class this component injects.
     */
    void inject_free_file(Act_FreeFileList act_freeFiles);

    void inject_myPayments(Frg_MyPayments frgMyPayments);

    void inject_favorite_list(Act_FavProduct actFavProduct);

    void inject_user_favorite_course(Frg_User_Favorite frgUserFavorite);

    void inject_user_favorite(Act_User_Favorite act_user_favorite);

    void inject_push(Act_Setting_Push act_setting_push);

    void inject_MoreTeacher(Act_MoreTeacher act_more_teacher);

    void inject_video_file(Frg_Type_File frg_type_file);

    void inject_about_us(Act_contact f_about_us);

    /**
     * Dialog_Codeoff and Dialog_Codeoffe_wallet are separate types, so each needs its own method,
     * and neither call covers the other.
     */
    void inject_payment(Dialog_Codeoff dialog_codeoff);

    void inject_payment_wallet(Dialog_Codeoffe_wallet dialog_codeoffe_wallet);

    void inject_commentproduct(Act_CommentProduct act_commentProduct);

    /**
     * Both inject_Order_list methods share a name and differ only by parameter type, so Java
     * overloading picks the one matching the argument's static type. An argument declared as some
     * other common supertype would not compile.
     */
    void inject_Order_list(Act_OrderList act_orderList);

    void inject_Order_list(Act_Single_order act_single_order);

    void inject_packet_list(Act_List_Buy_Packet act_list_buy_packet);

    void inject_cource_single(Act_Course_Single_New act_course_single_new);

    void inject_allchannel_list(Act_List_All_Channel act_list_all_channel);

    /**
     * Calling an inject method more than once on the same instance overwrites its fields with
     * fresh unscoped values.
     */
    void inject_channel_single(Act_ChannelSingle act_channelsingle);

    void inject_channel_comment(Act_ChannelComment act_channelcomment);

    void inject_compelete_info(Act_CompeleteInfo act_compeleteInfo);

    void inject_category(Act_Category act_category);

    void inject_dialog_vote(Dialog_Vote dialog_vote);

    void inject_dialog_voteproduct(Dialog_vote_product dialog_vote_product);

    /**
     * Frg_Profile is injected separately from Act_Profile_with_fragment, and the activity's
     * injection leaves this fragment untouched.
     */
    void inject_profile(Frg_Profile frg_profile);

    void inject_frg_hashtag_channel(Frg_Hashtag_channel frg_hashtag_channel);

    void inject_frg_hashtag_train(Frg_Hashtag_Train frg_hashtag_train);

    void inject_allcarets_list(Act_List_All_Caters act_list_all_caters);

    void inject_frg_hashtag_file(Frg_Hashtag_File frg_hashtag_file);

    void inject_fav_blog(Act_FavBlog actFavBlog);


    void inject_training_type(Frg_Training_Type frg_training_type);

    /**
     * Every method here returns void and takes one argument, so all are members-injection methods.
     * The component declares no provision methods, so a component depending on it could draw no
     * bindings from it.
     */
    void inject_introduce_Add_Check(Dialog_SendPhone dialogSendPhone);

    void inject_profilewith_fragment(Act_Profile_with_fragment actProfileWithFragment);

    void inject_login(Act_Login actlogin);

    void inject_walletcharge(Act_WalletCharge actWalletCharge);

    void inject_dialog_select_category(Dialog_SelectCategory dialogSelectCategory);

    void inject_register(Act_Register actRegister);

    /**
     * Any class that still calls a method removed from here stops compiling, so removing a method
     * means removing its caller too.
     */
    void inject_course_description(Frg_Description frg_Description);
}
