package garvidor.companyapp.training.Network;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * Provides the school's API interface, built from NetComponent's Retrofit.
 */
@Module
public class ApplicationModule {

    @Provides
    @RetrofitScope
    public RetrofitApiInterface providesRetrofitApiInterface(Retrofit retrofit) {
        // Retrofit builds the implementation from the interface annotations, and @RetrofitScope
        // keeps one per component.
        return retrofit.create(RetrofitApiInterface.class);
    }
}
