/*
 * Callbacks through which FreeFilePresenter hands a list request's wait state, result and failures
 * to its screen.
 */
package garvidor.companyapp.training.Free_File;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

public interface FreeFileView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Trainings_Free body);

    void Response(Ser_Trainings_Free body);
}
