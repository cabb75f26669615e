/*
 * Runs two network requests for one screen and routes each outcome to view callbacks. Get_List
 * fetches a Ser_Trainings_Free body for FreeFileView, and Logout reports to UnauthorizedView. Each
 * request runs on the io scheduler, delivers on the Android main thread and registers its
 * subscription in one shared CompositeDisposable. A 401 on the list request hands off to
 * UnauthorizedView.SetLogOut.
 */
package garvidor.companyapp.training.Free_File;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class FreeFilePresenter {

    public RetrofitApiInterface retrofitApiInterface ;
    /**
     * Shared by both requests. After onDestroy disposes it, anything added later is disposed at
     * once, so the presenter cannot be reused after onDestroy.
     */
    public CompositeDisposable disposable ;
    public FreeFileView freeFileView;
    public UnauthorizedView unauthorizedView;

    public FreeFilePresenter(RetrofitApiInterface retrofitApiInterface, FreeFileView freeFileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.freeFileView = freeFileView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Every call shows the wait state, and removeWait follows in onNext or onError, but not if the
     * subscription is disposed first. Repeated calls start separate requests, each with its own
     * callbacks.
     */
    public void Get_List(int category_id, int free_files) {
        freeFileView.showWait();

        // subscribeOn takes effect wherever it sits in the chain, so the HTTP call runs on an io
        // thread while observeOn moves the callbacks to the main thread, where view methods may
        // touch UI.
        retrofitApiInterface.Get_Free_Files(category_id,free_files,6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Trainings_Free>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Trainings_Free> response) {
                        freeFileView.removeWait();

                        // With a Response<T> wrapper Retrofit delivers every HTTP status here
                        // rather than in onError, so codes are sorted by hand. For example, 200
                        // goes to Response, 401 ends the session, and 404 or 500 go to
                        // onServerFailure.
                        if (response.code()==200) {
                            freeFileView.Response(response.body());
                        }
                        else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        }
                        else {
                            freeFileView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for failures without an HTTP response, such as a timeout or an
                        // unreachable host. e.getMessage() may be null.
                        freeFileView.removeWait();
                        freeFileView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void Logout(String uuid,String api_token,String deviceId,String mac_address,int deactive) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid,api_token ,deviceId,mac_address,deactive,6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();

                        // Success here is 201, not 200, so a 200 would fall through to
                        // onServerFailure_logout.
                        if (response.code()==201) {
                            unauthorizedView.Responce_logout(response.body());

                        }else if (response.code()==401){
                            // the token is already invalid: SetLogOut would send this logout again, without end
                            unauthorizedView.Responce_logout(response.body());

                        }else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Call this when the view goes away, so no callback reaches a destroyed screen.
     */
    public void onDestroy(){
        disposable.dispose();
    }

}
