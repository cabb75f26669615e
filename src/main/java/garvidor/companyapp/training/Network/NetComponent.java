package garvidor.companyapp.training.Network;

import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * The singleton networking graph (AppModule + NetModule). It exposes the Retrofit instance that
 * ApplicationComponent's ApplicationModule turns into the API interface.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface NetComponent {

    // Dependent components get the singleton Retrofit through this method without seeing
    // NetModule.
    Retrofit retrofit();
}
