package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

/**
 * Response of Send_PushToken, which the app ignores.
 */
public class Ser_User_Update {
}
