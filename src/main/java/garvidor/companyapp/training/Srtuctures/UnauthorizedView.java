package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * A screen that logs the user out when the server refuses the session (HTTP 401): the presenter
 * calls SetLogOut, and the screen reports the logout request's outcome through the other methods.
 */
public interface UnauthorizedView {

    /**
     * Called on a 401. The implementer sends the logout request, and its result comes back through
     * the methods below.
     */
    void SetLogOut();

    void Responce_logout(Ser_Status_Change response);

    void onFailure_logout(String message);

    void onServerFailure_logout(Ser_Status_Change response);

    /**
     * showWait_logout and removeWait_logout bracket the logout request; they may do nothing.
     */
    void showWait_logout();

    void removeWait_logout();
}
