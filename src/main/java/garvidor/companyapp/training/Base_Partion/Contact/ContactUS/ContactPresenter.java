/*
 * Fetches about-us content from the server and passes the result to a ContactView. The constructor
 * stores the API interface and the view, builds a ClsSharedPreference from the context and creates
 * the CompositeDisposable. getAboutUs shows a wait indicator and runs the request on the io
 * scheduler. It delivers the outcome on the Android main thread, where removeWait is called before
 * either Response, onServerFailure or onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ContactPresenter {
    public ContactView contactView;
    public RetrofitApiInterface retrofitApiInterface;
    public ClsSharedPreference sharedPreference;
    /**
     * Collects each request's subscription as it starts, so they can all be disposed together from
     * one place.
     */
    public CompositeDisposable disposable;
    public Context contInst;



    public ContactPresenter(RetrofitApiInterface retrofitApiInterface, ContactView contactView, Context contInst) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.contactView = contactView;
        this.sharedPreference=new ClsSharedPreference(contInst);
        this.contInst=contInst;
        this.disposable= new CompositeDisposable();

    }
    public void getAboutUs() {
        contactView.showWait();
        try {
            // The request runs on Schedulers.io() while the callbacks run on the main thread, so
            // the view methods below can update widgets directly. The order of the observeOn and
            // subscribeOn calls does not change that.
            retrofitApiInterface.Get_AboutUS(Global.DIVICE_OS,6)
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribeOn( Schedulers.io() )
                    .subscribe( new Observer<retrofit2.Response<Ser_AboutUs>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add( d );
                        }

                        @Override
                        public void onNext(retrofit2.Response<Ser_AboutUs> response) {
                            contactView.removeWait();

                            // Only code 200 counts as success. Any other status, including other
                            // 2xx codes, goes to onServerFailure, and for non-2xx statuses
                            // Retrofit's body() is null.
                            if (response.code() == 200) {

                                contactView.Response(response.body());
                            }else{

                                contactView.onServerFailure(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            contactView.removeWait();
                            // Network and parsing errors arrive here, and getMessage() may be
                            // null.
                            contactView.onFailure(e.getMessage());

                        }

                        @Override
                        public void onComplete() {

                        }
                    } );
        }
        catch (NumberFormatException e){
            Log.i("numberformat" ,"");
        }
    }
}
