/*
 * Presenter for the main screen: each public loader shows a wait state, issues one Retrofit call
 * that returns an RxJava Observable of a full HTTP Response, and reports the result back to a
 * view. The request runs on the io scheduler and the callbacks run on the Android main thread, so
 * view methods are always called on the UI thread. Content loaders report to mainView and branch
 * on the status code (200 success, 401 user blocked, 409 device blocked, anything else server
 * failure), while Logout reports to unauthorizedView and Send_PushToken reports nothing. Every
 * subscription is registered in one shared CompositeDisposable, and onDestroy must be called when
 * the screen goes away so that pending requests stop delivering callbacks to a dead view.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Holds no cached data between calls; the only state is the views, the API client and the
 * disposable container, so calling a loader twice starts two independent requests whose results
 * may arrive in either order, and neither cancels the other.
 */
public class MainPresenter {

    /**
     * Receives every callback of the content loaders, including blockUser and blockDevice; it is
     * never used by Logout or Send_PushToken.
     */
    public MainView mainView;
    /**
     * Each public method here makes exactly one call on this interface and subscribes to the
     * Observable it returns.
     */
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects the Disposable of every request at subscribe time; disposing it in onDestroy
     * cancels all requests still in flight at once.
     */
    public CompositeDisposable disposable;
    /**
     * Used only by Logout, for its wait indicator and its three outcome callbacks.
     */
    public UnauthorizedView unauthorizedView;


    /**
     * Creates the CompositeDisposable here, before any loader can run, because every onSubscribe
     * below adds to it and would fail on a null field.
     */
    public MainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView, MainView mainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.mainView = mainView;
        disposable = new CompositeDisposable();
    }


    /**
     * Sends a logout request with the given identity and device values and reports to
     * unauthorizedView; unlike the content loaders, success here is status 201, not 200. For
     * example, a 200 reply falls into the last branch and is reported as onServerFailure_logout.
     * It has no try/catch, so a synchronous exception while building the call propagates to the
     * caller.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int deactive) {

        // Shown before the request is built, so each outcome path below must remove it; both
        // onNext and onError do so before anything else.
        unauthorizedView.showWait_logout();
        // deactive is forwarded unchanged, and the trailing 6 is a fixed argument passed on every
        // call in this class except getDataHome.
        Observable<Response<Ser_Status_Change>> observable = retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, deactive, 6);
        // subscribeOn affects the upstream subscription wherever it sits in the chain, so the HTTP
        // call runs on an io thread even though observeOn is written first; observeOn then moves
        // onNext and onError to the main thread, where view methods may touch the UI.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe is called synchronously during subscribe(), before the request
                // starts, so the request is registered before it can finish. If onDestroy has
                // already disposed the container, RxJava disposes this request immediately and no
                // onNext or onError follows.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                // Cleared before branching so the indicator goes away whatever status code came
                // back.
                unauthorizedView.removeWait_logout();
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else if (response.code() == 401) {
                    // the token is already invalid: SetLogOut would send this logout again, without end
                    unauthorizedView.Responce_logout(response.body());
                } else {
                    // Retrofit parses a body only for 2xx statuses, so for a 4xx or 5xx status the
                    // value handed on here is null and the view must accept that.
                    unauthorizedView.onServerFailure_logout(response.body());
                }
            }

            // With an Observable of Response, HTTP error statuses arrive in onNext; this path is
            // reached only by transport or body-conversion failures such as no network or a
            // timeout.
            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                // getMessage() can return null for some exceptions, so the view may receive a null
                // message.
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends the push token to the server without any wait indicator or view callback, so the
     * caller learns nothing about whether it was accepted. The request is still added to the
     * shared container, so onDestroy cancels it if it has not finished.
     */
    public void Send_PushToken(String api_token, String uuid, String push_token, String device_id, String mac_address, int device_os) {

        // device_os is taken from the caller here, whereas the content loaders pass
        // Global.DIVICE_OS themselves.
        Observable<Response<Ser_User_Update>> observable = retrofitApiInterface.Send_PushToken(api_token, uuid, push_token, device_id, mac_address, device_os, 6);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Update>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            // The response, including its status code, is ignored.
            @Override
            public void onNext(Response<Ser_User_Update> response) {
            }

            // Left empty on purpose or not, this implemented onError absorbs network failures so
            // RxJava does not pass them to its global error handler; nothing is logged.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads the ad section; like the other mainView loaders it pairs a showWait_ad with a
     * removeWait_ad on every path that reaches onNext or onError. The call ends with
     * Global.DIVICE_OS and 6, the same trailing pair used by getBanner, getBlogs, getCategories,
     * getHashtags, getShopProducts, getSliders, getSliders2, getSpecialOffer, getStories,
     * getTeachers and getTrains.
     */
    public void getAd() {
        mainView.showWait_ad();
        // Only an exception thrown while building the call or subscribing can reach this catch;
        // anything that goes wrong during the request itself is delivered to onError instead.
        try {
            Observable<Response<Ser_Sliders>> observable = retrofitApiInterface.Get_Ad(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Sliders> response) {
                    mainView.removeWait_ad();
                    // The checks are exact matches, so a 2xx code other than 200, such as 204, is
                    // reported as a server failure and not as a result.
                    if (response.code() == 200) {
                        mainView.Responce_ad(response.body());
                    } else if (response.code() == 401) {
                        // 401 and 409 go to blockUser and blockDevice, which are shared by all the
                        // mainView loaders; when several loaders run together and all get 401,
                        // blockUser is called once per loader, so the view has to cope with
                        // repeated calls.
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        // For example, a 409 reply clears the ad indicator, then calls
                        // blockDevice, and neither Responce_ad nor onServerFailure_ad is called.
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_ad(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_ad();
                    mainView.onFailure_ad(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            // Logs only the tag with an empty message; the exception itself and its stack trace
            // are not recorded.
            Log.i("numberformat", "");
        }
    }


    /**
     * Same flow as getAd and the same Ser_Sliders model, but a different endpoint and the banner
     * set of callbacks, so the two results never mix in the view.
     */
    public void getBanner() {
        mainView.showWait_banner();
        try {
            Observable<Response<Ser_Sliders>> observable = retrofitApiInterface.Get_Banner(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Sliders> response) {
                    mainView.removeWait_banner();
                    if (response.code() == 200) {
                        mainView.Responce_banner(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_banner(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_banner();
                    mainView.onFailure_banner(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads blog entries as Ser_Blogs and reports through the blog callbacks; its status mapping
     * is identical to the other content loaders.
     */
    public void getBlogs() {
        mainView.showWait_blog();
        try {
            Observable<Response<Ser_Blogs>> observable = retrofitApiInterface.Get_Blogs(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Blogs>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Blogs> response) {
                    mainView.removeWait_blog();
                    if (response.code() == 200) {
                        mainView.Responce_blog(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_blog(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_blog();
                    mainView.onFailure_blog(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * The Ser_Category model comes from the Forum package, so a change to that class also changes
     * what Responce_category receives here.
     */
    public void getCategories() {
        mainView.showWait_category();
        try {
            Observable<Response<Ser_Category>> observable = retrofitApiInterface.Get_Categories(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Category>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Category> response) {
                    mainView.removeWait_category();
                    if (response.code() == 200) {
                        mainView.Responce_category(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_category(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_category();
                    mainView.onFailure_category(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the main page data, sending the full user and device profile with the request; it is
     * the only loader that uses the unsuffixed showWait, removeWait, Responce, onServerFailure and
     * onFailure callbacks.
     */
    public void getDataHome(String uuid, String api_token, String device_id, String device_name, int device_os, String os_version, String last_update, String push_token, int version_code, String mac_address) {
        mainView.showWait();
        try {
            // The arguments are passed in the same order as this method's parameters, with the
            // fixed string literal added last in place of the 6 the other calls use; reordering
            // the parameters here changes what the server receives.
            Observable<Response<Ser_First_Page>> observable = retrofitApiInterface.getDataHome(uuid, api_token, device_id, device_name, device_os, os_version, last_update, push_token, version_code, mac_address, "1.4.0");
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_First_Page>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_First_Page> response) {
                    // Runs before the status check, so the home indicator clears even when the
                    // reply leads to blockUser or blockDevice.
                    mainView.removeWait();
                    if (response.code() == 200) {
                        mainView.Responce(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait();
                    // As in the other loaders, no retry happens here; another attempt requires the
                    // view or caller to call getDataHome again.
                    mainView.onFailure(e.getMessage());

                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Unlike the other parameterless loaders, this one does not send Global.DIVICE_OS; it always
     * passes the fixed values 1 and 0 before the 6, so the same request is made on every call.
     */
    public void getFreeFiles() {
        mainView.showWait_free_files();
        try {
            Observable<Response<Ser_Trainings_Free>> observable = retrofitApiInterface.Get_Free_Files(1,0, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings_Free>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Trainings_Free> response) {
                    mainView.removeWait_free_files();
                    if (response.code() == 200) {
                        mainView.Responce_free_files(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_free_files(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_free_files();
                    mainView.onFailure_free_files(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the tag list, parsed as Ser_Carets, and reports through the tag callbacks.
     */
    public void getHashtags() {
        mainView.showWait_tag();
        try {
            Observable<Response<Ser_Carets>> observable = retrofitApiInterface.Get_HashTags(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Carets>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Carets> response) {
                    mainView.removeWait_tag();
                    if (response.code() == 200) {
                        mainView.Responce_tag(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_tag(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_tag();
                    mainView.onFailure_tag(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Parses into the same Ser_Trainings model as getTrains and both category loaders; the view
     * tells the results apart only by which Responce method is called, here Responce_shop_product.
     */
    public void getShopProducts() {
        mainView.showWait_shop_product();
        try {
            Observable<Response<Ser_Trainings>> observable = retrofitApiInterface.Get_ShopProducts(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Trainings> response) {
                    mainView.removeWait_shop_product();
                    if (response.code() == 200) {
                        mainView.Responce_shop_product(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_shop_product(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_shop_product();
                    mainView.onFailure_shop_product(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the first slider set as Ser_Sliders; getSliders2 uses a separate endpoint and separate
     * callbacks, so the two can load in parallel without overwriting each other.
     */
    public void getSliders() {
        mainView.showWait_slider();
        try {
            Observable<Response<Ser_Sliders>> observable = retrofitApiInterface.Get_Slider(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Sliders> response) {
                    mainView.removeWait_slider();
                    if (response.code() == 200) {
                        mainView.Responce_slider(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_slider(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_slider();
                    mainView.onFailure_slider(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Mirrors getSliders step for step with its own wait and result callbacks; a change to the
     * status handling in one should be made in the other as well.
     */
    public void getSliders2() {
        mainView.showWait_slider2();
        try {
            Observable<Response<Ser_Sliders>> observable = retrofitApiInterface.Get_Slider2(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Sliders> response) {
                    mainView.removeWait_slider2();
                    if (response.code() == 200) {
                        mainView.Responce_slider2(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_slider2(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_slider2();
                    mainView.onFailure_slider2(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * The special offer is parsed as Ser_Sliders, the same model as the ad, banner and slider
     * loaders, but it is delivered only to the special offer callbacks.
     */
    public void getSpecialOffer() {
        mainView.showWait_special_offer();
        try {
            Observable<Response<Ser_Sliders>> observable = retrofitApiInterface.Get_Special_Offer(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Sliders> response) {
                    mainView.removeWait_special_offer();
                    if (response.code() == 200) {
                        mainView.Responce_special_offer(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_special_offer(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_special_offer();
                    mainView.onFailure_special_offer(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Its callbacks use a capitalised Stories suffix, unlike the lowercase suffixes of the other
     * loaders; the view must implement exactly these names.
     */
    public void getStories() {
        mainView.showWait_Stories();
        try {
            Observable<Response<Ser_Stories>> observable = retrofitApiInterface.Get_Stories(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Stories>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Stories> response) {
                    mainView.removeWait_Stories();
                    if (response.code() == 200) {
                        mainView.Responce_Stories(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_Stories(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_Stories();
                    mainView.onFailure_Stories(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the teacher list as Ser_Teacher and reports through the teacher callbacks with the
     * shared status mapping.
     */
    public void getTeachers() {
        mainView.showWait_teacher();
        try {
            Observable<Response<Ser_Teacher>> observable = retrofitApiInterface.Get_Teachers(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Teacher>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Teacher> response) {
                    mainView.removeWait_teacher();
                    if (response.code() == 200) {
                        mainView.Responce_teacher(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_teacher(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_teacher();
                    mainView.onFailure_teacher(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Fetches trainings without a user token or category, unlike getTrains_cat1 and
     * getTrains_cat2, which send api_token, uuid and a category id.
     */
    public void getTrains() {
        mainView.showWait_training();
        try {
            Observable<Response<Ser_Trainings>> observable = retrofitApiInterface.Get_Trains(Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Trainings> response) {
                    mainView.removeWait_training();
                    if (response.code() == 200) {
                        mainView.Responce_training(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_training(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_training();
                    mainView.onFailure_training(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads trainings for one category id on behalf of a user. It passes the same fixed trailing
     * arguments (page 1, the device os, version 6) as getTrains_cat2, which differs only in its
     * endpoint and callbacks.
     */
    public void getTrains_cat1(String api_token, String uuid, String category_uuid) {
        mainView.showWait_training_cat1();
        try {
            // The three caller values go first, then the fixed page 1, Global.DIVICE_OS and 6;
            // none of the arguments is checked before the request is made.
            Observable<Response<Ser_Trainings>> observable = retrofitApiInterface.Get_Trains_cat1(api_token, uuid, category_uuid, 1, Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Trainings> response) {
                    // Only the cat1 indicator is cleared, so a cat2 request running at the same
                    // time keeps its own wait state.
                    mainView.removeWait_training_cat1();
                    if (response.code() == 200) {
                        mainView.Responce_training_cat1(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_training_cat1(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_training_cat1();
                    mainView.onFailure_training_cat1(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Same request shape as getTrains_cat1 but it goes to the cat2 endpoint and reports through
     * the cat2 callbacks, so two categories can be shown side by side.
     */
    public void getTrains_cat2(String api_token, String uuid, String category_uuid) {
        mainView.showWait_training_cat2();
        try {
            Observable<Response<Ser_Trainings>> observable = retrofitApiInterface.Get_Trains_cat2(api_token, uuid, category_uuid,1, Global.DIVICE_OS, 6);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(Response<Ser_Trainings> response) {
                    // A 401 or 409 here still clears the cat2 indicator before blockUser or
                    // blockDevice is called.
                    mainView.removeWait_training_cat2();
                    if (response.code() == 200) {
                        mainView.Responce_training_cat2(response.body());
                    } else if (response.code() == 401) {
                        mainView.blockUser();
                    } else if (response.code() == 409) {
                        mainView.blockDevice();
                    } else {
                        mainView.onServerFailure_training_cat2(response.body());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mainView.removeWait_training_cat2();
                    mainView.onFailure_training_cat2(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }



    /**
     * Must be called when the view is torn down; afterwards the presenter cannot be reused,
     * because any later loader call is disposed as soon as it subscribes.
     */
    public void onDestroy() {
        // Cancels every registered request still in flight, so no removeWait, result or failure
        // callback reaches the view after this point.
        disposable.dispose();
    }
}
