package com.draverix.wlha.ui;

import static org.junit.Assert.assertTrue;

import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.DraverixApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestSupport {

    @Test
    public void freshInstallGoesFromSplashToLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DraverixApplication);
        BranchActivity splash = Robolectric.buildActivity(BranchActivity.class).setup().get();
        open(splash, LoginActivity.class);
    }
}
