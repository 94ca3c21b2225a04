/*
 * Sets up the request queue and the Dagger object graph when the process starts. Other components
 * reach this instance through get() and call inject() to receive their dependencies.
 */
package com.draverix.wlha;

import android.app.Application;
import android.content.Context;

import com.draverix.wlha.dagger.ModuleList;
import com.draverix.wlha.volley.RequestManager;

import dagger.ObjectGraph;

public class DraverixApplication extends Application {

    ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * 初始化
     */
    void init() {

        RequestManager.init(this);
        // Built before inject(this) so the graph already exists when the application injects
        // itself.
        objectGraph = ObjectGraph.create(ModuleList.list(this));
        inject(this);
    }

    public static DraverixApplication get(Context context) {

        return (DraverixApplication) context.getApplicationContext();
    }

    public void inject(Object object) {

        objectGraph.inject(object);
    }
}
