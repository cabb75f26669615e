package garvidor.companyapp.training.Network;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the Application to NetModule's singletons (the HTTP cache, SharedPreferences, Glide).
 */
@Module
public class AppModule {

    Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        // With @Singleton, everything in NetComponent that asks for Application gets this one
        // instance.
        return mApplication;
    }
}
