/*
 * Supplies the REST client that talks to the server address in Config.
 */
package com.draverix.wlha.dagger.module;

import com.draverix.wlha.util.Config;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;

import timber.log.Timber;

@Module(injects = {}, complete = false, library = true)
public class NetModule {
    @Provides
    @Singleton
    RestAdapter getRestAdapter() {
        // Logging goes through Timber, but the level is NONE, so nothing is written until the
        // level is raised.
        return new RestAdapter.Builder()
                .setEndpoint(Config.SERVER_ADDRESS_URL)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setLog(message -> Timber.i(message))
                .build();
    }
}
