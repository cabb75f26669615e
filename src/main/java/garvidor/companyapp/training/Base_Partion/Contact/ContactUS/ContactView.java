package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;

/**
 * The contact screen as ContactPresenter reports to it.
 */
public interface ContactView {

    /**
     * Act_contact shows its spinner here and hides it in removeWait.
     */
    void showWait();

    void removeWait();

    void Response(Ser_AboutUs response);

    void onServerFailure(Ser_AboutUs response);

    void onFailure(String message);
}
