/*
 * Runs the launch screen. It plays a muted bundled video while it fetches the application config
 * from BASE_URL, builds the Dagger network graph from the API URL in that response, and then
 * fetches the sort configs through the injected API. Video completion and a 200 sort-config
 * response each add one to isDone, and try_open_main opens the main screen only when both have
 * happened. Without a network, a logged-in user goes to offline training. A failed config call
 * falls back to cached configs. A 401 or 409 on sort configs wipes local tables and folders and
 * leads to a logout, which restarts this screen in a cleared task.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApplicationModule;
import garvidor.companyapp.training.Network.DaggerApplicationComponent;
import garvidor.companyapp.training.Network.DaggerNetComponent;
import garvidor.companyapp.training.Network.NetComponent;
import garvidor.companyapp.training.Network.NetModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Splash extends AppCompatActivity implements UnauthorizedView {

    /**
     * Created and its database built in onCreate, so the 401 and 409 paths can open it, empty the
     * tables and close it again.
     */
    public DbAdapter dbAdapter;
    /**
     * Collects the subscription of every Rx call made here (sort configs and both logout paths)
     * through their onSubscribe callbacks.
     */
    public CompositeDisposable disposable;
    public ClsSharedPreference sharedPreference;
    public Ser_SortConfigs ser_sortConfigs;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.video_player)
    public VideoView video_player;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    public Context context;
    @Inject
    public RetrofitApiInterface injectedApi;
    public NetComponent mNetComponent;
    /**
     * Reads a system property and falls back to the built-in default. Only createRetrofit uses it,
     * for the config call. Every later call goes through injectedApi, whose base URL comes from
     * the config response instead.
     */
    public final String BASE_URL = System.getProperty("splash.base_url", "https://panel.example/api/");
    /**
     * Request codes handed to ActivityCompat.requestPermissions, one for each storage permission.
     */
    public final int PERMISSION_WRITE_REQUEST_CODE = 1;
    public final int PERMISSION_READ_REQUEST_CODE = 3;
    /**
     * Static, so it is shared by every caller of GetConfigs. getConfig and
     * setDefultConfigIfFailure refill it in place rather than replacing it.
     */
    public static List<Obj_Configs> CONFIGS = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own click listener can reach it and dismiss it.
     */
    public Dialog_Custom Dialog_CustomeInst;
    /**
     * Built on BASE_URL in onCreate. Only getConfig uses it, because injectedApi does not exist
     * until the config response has arrived.
     */
    public RetrofitApiInterface retrofitApi;
    // counts finished steps (video done, sort configs loaded); main opens at 2
    public int isDone = 0;
    /**
     * A null context falls back to Global.context. The list is reloaded from shared preferences
     * only when it is null or empty; otherwise the cached static list is returned as it is.
     */
    public static List<Obj_Configs> GetConfigs(Context context) {
        if (context == null)
            context = Global.context;

        if (CONFIGS == null || CONFIGS.size() == 0) {
            ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
            CONFIGS = sharedPreference.getListConfigs();
        }
        return CONFIGS;
    }
    /**
     * Uses 60 second connect and read timeouts. Gson is set to lenient so slightly malformed JSON
     * still parses.
     */
    public Retrofit createRetrofit() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        return new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient).build();
    }
    /**
     * Both retry controls restart the whole chain from the config call, not just the step that
     * failed.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tryConnection})
    public void clicktvAll_tryconnection() {
        getConfig();
    }
    /**
     * The order here matters. Views must be bound before tv_version is set. retrofitApi and
     * sharedPreference must exist before getConfig runs. The video starts before the network call
     * so the two run side by side.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        context = Splash.this;
        retrofitApi = createRetrofit().create(RetrofitApiInterface.class);
        disposable = new CompositeDisposable();
        sharedPreference = new ClsSharedPreference(context);
        tv_version.setText("V 1.4.0_b 6");

        dbAdapter = new DbAdapter(context);
        // Builds the database before anything opens it, since the 401 and 409 branches open it to
        // delete tables.
        dbAdapter.createDatabase();

        playVideo();

        getConfig();
    }
    /**
     * Asks for the config with the fixed app id and version 6. A 200 response with status 1 wires
     * up the network graph and continues to getSortConfigs. Any other HTTP code, or a network
     * failure, goes to setDefultConfigIfFailure.
     */
    private void getConfig() {
        try {
            if (Global.NetworkConnection()) {
                retrofitApi.getConfig("YOUR_APP_ID", 6).enqueue(new Callback<Ser_ApplicationConfig>() {
                    @Override
                    public void onResponse(Call<Ser_ApplicationConfig> call, Response<Ser_ApplicationConfig> response) {
                        // A 200 with a status other than 1 shows the server's message and closes
                        // the screen. A non-200 code takes the fallback path.
                        if (response.code() == 200) {
                            if (response.body().getStatus() == 1) {
                                // The graph is built from the API URL in the response. injectedApi
                                // is only set once inject_splash runs below, which is why
                                // getSortConfigs must come after it.
                                mNetComponent = DaggerNetComponent.builder()
                                        // list of modules that are part of this component need to be created here too
                                        .appModule(Global.appModule)
                                        .netModule(new NetModule(response.body().getApiUrl()))
                                        .build();
                                sharedPreference.setApiUrl(response.body().getApiUrl());
                                Global.applicationComponent = DaggerApplicationComponent.builder()
                                        .netComponent(mNetComponent)
                                        .applicationModule(new ApplicationModule()).build();
                                (((Global) Splash.this.getApplication()).getApplicationComponent()).inject_splash(Splash.this);
                                // Reads the entry at index 24 and acts only when its type is 25.
                                // Its status then sets the percent flag: 1 turns it on, anything
                                // else turns it off.
                                if (response.body().getConfigs().get(24).getType() == 25) {
                                    if (response.body().getConfigs().get(24).getStatus() == 1) {
                                        sharedPreference.set_Percent_Active(true);
                                    } else
                                        sharedPreference.set_Percent_Active(false);
                                }
                                // Clearing and refilling keeps the same list object, so anyone
                                // already holding a reference from GetConfigs sees the new
                                // entries.
                                CONFIGS.clear();
                                CONFIGS.addAll(response.body().getConfigs());
                                sharedPreference.setListConfigs(response.body().getConfigs());
                                Log.e("db => ", "db");
                                getSortConfigs();
                            } else {
                                Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else
                            setDefultConfigIfFailure();
                    }

                    @Override
                    public void onFailure(Call<Ser_ApplicationConfig> call, Throwable t) {
                        setDefultConfigIfFailure();
                    }
                });
            }
            else {
                // isDone is set to 1 here, so the else-if that follows is always true for a
                // logged-in user, who goes to offline training. A user who is not logged in only
                // sees a toast. The screen finishes in both cases.
                isDone = 1;
                if (!sharedPreference.isLoggedIn()) {
                    Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
                } else if (isDone == 1) {
                    Intent intent = new Intent(context, Act_Offline_Train.class);
                    intent.putExtra("type", "train");
                    context.startActivity(intent);
                } else {
                    return;
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs injectedApi, which is set by inject_splash; both callers run that injection before
     * calling this method. With no network it shows the no-wifi panel instead.
     */
    public void getSortConfigs() {
        try {
            if (Global.NetworkConnection()) {
                try {
                    // The request runs on the io scheduler and its results come back on the main
                    // thread, so the callbacks can update views and show toasts.
                    injectedApi.getSort_Config( Global.DIVICE_OS, 6)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Response<Ser_SortConfigs>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposable.add(d);
                                }

                                @Override
                                public void onNext(Response<Ser_SortConfigs> Response) {
                                    if (Response.code() == 200) {
                                        // The response is stored and then read back from
                                        // preferences. The privacy status from its general
                                        // settings is saved as the rules URL.
                                        sharedPreference.setSortConfigs(Response.body());
                                        ser_sortConfigs = sharedPreference.getSortConfigs();
                                        sharedPreference.setRulesUrl(ser_sortConfigs.getSettings().getGeneral().getPrivacy_status());
                                        Log.e("sortconfig => ", ser_sortConfigs.toString());
                                        // This is the second counted step. If the video has
                                        // already finished, isDone reaches 2 here and the main
                                        // screen opens; otherwise try_open_main waits for the
                                        // video.
                                        isDone += 1;
                                        Log.e("isDone2", String.valueOf(isDone));
                                        try_open_main();
                                    } else if (Response.code() == 401) {
                                        removeWait();
                                        Permission();
                                        dbAdapter.open();
                                        dbAdapter.DELETE_ALL_DATA_TABLE("files");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("story");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("channel");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
                                        dbAdapter.close();
                                        showdialogSingle();
                                    } else if (Response.code() == 409) {
                                        removeWait();
                                        Permission();
                                        dbAdapter.open();
                                        dbAdapter.DELETE_ALL_DATA_TABLE("files");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("story");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("channel");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
                                        dbAdapter.close();
                                        SetLogOut();
                                        Toast.makeText(context, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                                        rlRetry.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    removeWait();
                                    Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
                                    rlRetry.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } catch (NumberFormatException e) {
                    Log.i("numberformat", "");
                }
            } else
                rlNoWifi.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }
    /**
     * Plays the bundled raw video through an android.resource URI, muted once it is prepared. On
     * completion it counts a step, shows the loader while the sort configs are still pending, and
     * calls try_open_main.
     */
    private void playVideo() {
        video_player.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));
        video_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0, 0);
                video_player.start();

            }
        });
        video_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isDone += 1;
                Log.e("isDone1", String.valueOf(isDone));
                rlLoading.setVisibility(View.VISIBLE);
                try_open_main();
            }
        });
        // On API 26 and later, AUDIOFOCUS_NONE stops the silent video from taking audio focus from
        // other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            video_player.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
    }
    /**
     * Both completion paths call this. It acts only when isDone is exactly 2: for example, the
     * video ends (1) and then sort configs arrive (2). It forwards the two deep-link extras, which
     * are null if the launching intent lacked them.
     */
    private void try_open_main() {
        Log.e("isDone3", String.valueOf(isDone));
        if (isDone == 2) {
            Intent intent = new Intent(context, Act_Main.class);
            intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
            intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
            startActivity(intent);
            finish();

        }
    }

    /**
     * Hides the no-wifi, retry and loading panels together.
     */
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Returns true only on SUCCESS. For a user-recoverable status it also shows the Play services
     * error dialog, using request code 1.
     */
    private boolean checkGooglePlayServicesAvailable() {
        final int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (status != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                final Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(status, this, 1);
                if (errorDialog != null)
                    errorDialog.show();
            }
            return false;
        }
        return true;
    }

    /**
     * Handles one permission per call: it requests read first, then write. The three storage
     * directories are deleted only when both permissions are already granted at the moment of the
     * call.
     */
    private void Permission() {
        if (!checkPermissionReadEx())
            requestPermissionReadEx();
        else {
            if (!checkPermissionWriteEx())
                requestPermissionWriteEx();
            else {
                Act_Setting.deleteDirectory(new File(Global.GET_DIRECTORY_FILE_DELETE));
                Act_Setting.deleteDirectory(new File(Global.GET_DIRECTORY_FILE_VIDEO));
                Act_Setting.deleteDirectory(new File(Global.GET_DIRECTORY_FILE_CHANNEL));
            }
        }
    }
    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(Splash.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(Splash.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }
    /**
     * Returns true only when the permission is granted; every other result returns false.
     */
    private boolean checkPermissionWriteEx() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This fallback runs when the config call fails or returns a non-200 code. It keeps any stored
     * API URL, switches the percent flag off, and reloads the cached config list. When nothing is
     * cached it builds 50 placeholder entries with types 1 to 50 and status 0, so code that reads
     * entry 24 still finds type 25. It injects this screen through the graph built from the stored API
     * URL and continues to the sort configs either way.
     */
    private void setDefultConfigIfFailure() {
        // An empty stored API URL is replaced with a default, so the injection below always has a
        // URL to work from.
        if (sharedPreference.getApiUrl().equals(""))
            sharedPreference.setApiUrl("https://app.client.example/api/");
        sharedPreference.set_Percent_Active(false);
        CONFIGS.clear();
        // A stored list is used whenever one exists; the 50 placeholders are built only when
        // preferences return null.
        if (sharedPreference.getListConfigs() != null)
            CONFIGS.addAll(sharedPreference.getListConfigs());
        else {
            for (int i = 0; i < 50; i++) {
                Obj_Configs obj_configs = new Obj_Configs();
                obj_configs.setStatus(0);
                obj_configs.setType(i + 1);
                CONFIGS.add(obj_configs);
            }
        }
        ((Global) getApplication()).getApplicationComponent().inject_splash(this);
        getSortConfigs();
    }
    @Override
    public void onFailure_logout(String str) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }
    /**
     * Sends a logout with the given credentials. 201 goes to Responce_logout. 401 goes to
     * SetLogOut, which sends a logout again using the stored credentials. Any other code goes to
     * onServerFailure_logout, and a network error goes to onFailure_logout.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int deactive) {
        injectedApi.logout(uuid, api_token, device_id, mac_address, deactive, 6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        if (response.code() == 201)
                            Responce_logout(response.body());
                        else if (response.code() == 401)
                            SetLogOut();
                        else
                            onServerFailure_logout(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void SetLogOut() {
        showWait();
        injectedApi.logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0, 6)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        // The loader is hidden on any response, before the code is checked.
                        removeWait();
                        if (response.code() == 201)
                            Responce_logout(response.body());
                        else if (response.code() == 401)
                            // the stored token is already invalid: sending it again would loop
                            Responce_logout(response.body());
                        else {
                            sharedPreference.logoutUser();
                            Intent intent = new Intent(context, Splash.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error also logs out locally, so the user is never left stuck
                        // on this screen.
                        removeWait();
                        sharedPreference.logoutUser();
                        Intent intent = new Intent(context, Splash.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation for this activity passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    /**
     * Shows the blocked-account dialog. Its only button dismisses it, sends the logout and
     * finishes this screen at once with a scale animation. The logout callbacks then start a fresh
     * Splash.
     */
    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
                Splash.this.finish();
                Splash.this.overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, 2);
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("خٌب");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        // Non-cancelable, so the back button cannot close it and the only way out is the logout
        // button.
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }
}
