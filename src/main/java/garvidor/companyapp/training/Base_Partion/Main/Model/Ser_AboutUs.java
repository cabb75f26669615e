package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * Response of Get_AboutUS. The presenter only passes it on to the view.
 */
public class Ser_AboutUs {
}
