/*
 * Dagger module that builds shared networking objects plus SharedPreferences and a Glide
 * RequestManager. Every provider is @Singleton, so within its component each consumer shares one
 * instance. Retrofit pulls in the Gson and the client, and the client pulls in the cache and the
 * preferences.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import garvidor.companyapp.training.Component.Global;

@dagger.Module
public class NetModule {

    /**
     * 30000 ms is 30 s, applied separately to connect, write and read, so one slow request can
     * take longer than 30 s in total.
     */
    public static final int CONNECT_TIMEOUT_IN_MS = 30000;
    public String baseurl = "";

    /**
     * Supplies the URL that createRetrofit passes to baseUrl. Retrofit rejects a URL whose path
     * does not end in '/'.
     */
    public NetModule(String baseurl) {
        this.baseurl = baseurl;
    }

    @Provides
    @Singleton
    public Gson createGson() {
        final GsonBuilder builder = new GsonBuilder();
        // With both settings, a field fooBar is read from and written as "foo_bar", and only
        // fields marked @Expose take part; other fields keep their defaults.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder.create();
    }

    @Provides
    @Singleton
    public OkHttpClient createOkHttpClient(Cache cache, SharedPreferences sharedPreferences) {


        // The BODY level logs full request and response bodies, including tokens sent to logout:
        // only a debuggable build logs them, a release build logs nothing.
        HttpLoggingInterceptor interceptorHttp = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // Reads Global.context, so that context must be set before the client is first created.
        interceptorHttp.setLevel((Global.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order added, so the logging interceptor sees each
        // call before ChuckInterceptor does.
        return new OkHttpClient.Builder()
                .writeTimeout(CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                .readTimeout(CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                .cache(cache)
                .addInterceptor(interceptorHttp)
                .addInterceptor(new ChuckInterceptor(Global.context))
                .build();
    }

    @Provides
    @Singleton
    public Retrofit createRetrofit(Gson gson, OkHttpClient client) {
        // With this call adapter a request runs on whichever thread subscribes, which is why
        // callers add subscribeOn(Schedulers.io()).
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseurl)
                .client(client)
                .build();
    }

    @Provides
    @Singleton
    public Cache createCache(Application application) {
        // 10 * 1024 * 1024 is 10485760 bytes in the app cache directory; past that, OkHttp evicts
        // the least recently used entries.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024); // 10MB
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    public RequestManager glide(Application application) {
        return Glide.with(application);
    }

}
