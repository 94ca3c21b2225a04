package com.draverix.wlha.dagger.module;

import com.sharyuke.tool.update.UpdateManager;
import com.draverix.wlha.R;
import com.draverix.wlha.net.information.InforApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = {}, complete = false, library = true)
public class UtilModlue {
    @Provides
    @Singleton
    public UpdateManager getUpdateManager(InforApi inforApi) {
        return UpdateManager.getInstance()
                .initUpdateManager(inforApi.checkVersion(),
                        "http://203.0.113.10:9015/public/file/passionlife_wlha.apk",
                        1100)
                .setDialogTheme(R.style.dialogTheme);
    }
}
