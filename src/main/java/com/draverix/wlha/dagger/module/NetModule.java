package com.draverix.wlha.dagger.module;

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
        return new RestAdapter.Builder()
                .setEndpoint("http://203.0.113.10:9015/")
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setLog(s -> Timber.i(s))
                .build();
    }
}
