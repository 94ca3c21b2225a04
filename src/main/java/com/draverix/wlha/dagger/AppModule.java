/*
 * Root module: it holds the application object given at construction and exposes it as a singleton
 * binding, while its includes bring in the network, activity, fragment and utility modules.
 */
package com.draverix.wlha.dagger;

import com.draverix.wlha.DraverixApplication;
import com.draverix.wlha.dagger.module.ActivityModule;
import com.draverix.wlha.dagger.module.FragmentModule;
import com.draverix.wlha.dagger.module.NetModule;
import com.draverix.wlha.dagger.module.UtilModlue;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = DraverixApplication.class, includes = {NetModule.class, ActivityModule.class, FragmentModule.class, UtilModlue.class})
public class AppModule {

    // Set once by the constructor; getApp returns this same reference on every call.
    private DraverixApplication app;

    public AppModule(DraverixApplication app) {
        this.app = app;
    }

    @Provides
    @Singleton
    DraverixApplication getApp() {
        return app;
    }
}
