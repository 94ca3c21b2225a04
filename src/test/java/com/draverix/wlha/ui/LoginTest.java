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
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, "13800000001");
        type(login, R.id.password, "123456");
        click(login, R.id.login_btn);
        MainTabActivity main = open(login, MainTabActivity.class);
        assertEquals("张三", PropertiesUtil.getProperties("nickname"));
        settle();
    }
}
