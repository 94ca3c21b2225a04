/*
 * Supplies the app update checker, built from the shared UpdateManager instance and the InforApi
 * obtained from the graph.
 */
package com.draverix.wlha.dagger.module;

import com.sharyuke.tool.update.UpdateManager;
import com.draverix.wlha.BuildConfig;
import com.draverix.wlha.R;
import com.draverix.wlha.net.information.InforApi;
import com.draverix.wlha.util.Config;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = {}, complete = false, library = true)
public class UtilModlue {
    @Provides
    @Singleton
    public UpdateManager getUpdateManager(InforApi inforApi) {
        // Configured with the version-check call from InforApi, the download URL from Config and
        // the running build's version code, then given the dialog theme; the result of the chain
        // is what the graph caches.
        return UpdateManager.getInstance()
                .initUpdateManager(inforApi.checkVersion(),
                        Config.UPDATE_DOWN_LOAD_URL,
                        BuildConfig.VERSION_CODE)
                .setDialogTheme(R.style.dialogTheme);
    }
}
