/*
 * Checks how Tools.setUserFlag and PropertiesUtil work together on the stored login. The tests
 * check which keys a stored profile lands under, and that clearProperties(1) removes the login
 * keys and resets ConstantValue.isLogin. They also check that clearProperties(0) empties the whole
 * store, and that Tools.isFastDoubleClick reports a call made right after another. Each store test
 * first saves the same fixed profile from loggedInUser.
 */
package com.draverix.wlha.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draverix.wlha.bean.UserBeanInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What a login stores is what auto-login (BranchActivity), the personal centre and the account
 * screens read back, and logging out removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PropertiesUtilTest {

    /** The profile as LoginActivity.processCustomersInfo builds it from the login reply. */
    private static UserBeanInfo loggedInUser() {
        // Most fields hold different values, so a key that returned another field's value would
        // fail its assertion.
        return new UserBeanInfo().setLoginName("13800000001").setPassword("123456").setId("1")
                .setHeader_url("/public/images/head.png").setNickname("张三").setScore("120")
                .setCommunity("西园社区").setAddress("西园路1号3栋101").setCommunitys("111111")
                .setCommunitysName("西园社区").setActiveCount("2").setIdNumber("110101199001011234");
    }

    @Test
    public void setUserFlagStoresTheProfileUnderTheKeysItsReadersUse() {
        Tools.setUserFlag(loggedInUser());

        assertEquals("13800000001", PropertiesUtil.getProperties("loginName"));
        assertEquals("123456", PropertiesUtil.getProperties("password"));
        // The profile's id is read back under "userID", not "id".
        assertEquals("1", PropertiesUtil.getProperties("userID"));
        assertEquals("张三", PropertiesUtil.getProperties("nickname"));
        assertEquals("/public/images/head.png", PropertiesUtil.getProperties("header_url"));
        assertEquals("111111", PropertiesUtil.getProperties("communitys"));
        assertEquals("西园社区", PropertiesUtil.getProperties("communitysName"));
        assertEquals("西园路1号3栋101", PropertiesUtil.getProperties("address"));
        assertEquals("110101199001011234", PropertiesUtil.getProperties("idNumber"));
        // MainTabActivity's exit dialog keeps the store only when isLogin is "true".
        assertEquals("true", PropertiesUtil.getProperties("isLogin"));
        // Besides the stored string, setUserFlag also sets the static flag that the logout test
        // expects to be false again.
        assertTrue(ConstantValue.isLogin);
    }

    @Test
    public void switchingAccountRemovesTheLogin() {
        Tools.setUserFlag(loggedInUser());

        // With 1 only the login keys are expected to go; the test below uses 0, which also removes
        // keys that are not part of the profile.
        PropertiesUtil.clearProperties(1);

        // BranchActivity.isAutoLogin finds no loginName and opens the login screen.
        assertNull(PropertiesUtil.getProperties("loginName"));
        assertNull(PropertiesUtil.getProperties("password"));
        assertNull(PropertiesUtil.getProperties("userID"));
        assertNull(PropertiesUtil.getProperties("nickname"));
        assertNull(PropertiesUtil.getProperties("isLogin"));
        assertFalse(ConstantValue.isLogin);
    }

    @Test
    public void clearingAllEmptiesTheStore() {
        Tools.setUserFlag(loggedInUser());
        // This key belongs to no profile field, so its absence after clearing shows that 0 removes
        // more than the login keys.
        PropertiesUtil.setProperties("other", "value");

        PropertiesUtil.clearProperties(0);

        assertNull(PropertiesUtil.getProperties("loginName"));
        assertNull(PropertiesUtil.getProperties("password"));
        assertNull(PropertiesUtil.getProperties("other"));
    }

    @Test
    public void aSecondTapRightAfterTheFirstIsIgnored() {
        // The first call's result is not checked. Only the call made immediately after it must
        // report a fast double click.
        Tools.isFastDoubleClick();

        assertTrue(Tools.isFastDoubleClick());
    }
}
