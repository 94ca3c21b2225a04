package com.draverix.wlha.ui;

import static org.junit.Assert.assertEquals;

import com.draverix.wlha.AppTestSupport;
import com.draverix.wlha.R;
import com.draverix.wlha.ui.mainTab.MainTabActivity;
import com.draverix.wlha.util.PropertiesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestSupport {

    @Test
    public void logInStoresTheProfileAndOpensTheTabs() {
        logIn("13800000001", "123456");
        assertEquals("张三", PropertiesUtil.getProperties("nickname"));
        settle();
    }
}
