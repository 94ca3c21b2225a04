package com.draverix.wlha.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.draverix.wlha.bean.UserBeanInfo;

public class Tools {

    /**
     * Two taps closer together than this count as one.
     */
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True for a non-null, non-empty string.
     */
    public static boolean stringIsValid(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * The full address of a server image: Config.IMG_URL followed by the path the server sent
     * (a null path counts as empty). width and height are the thumbnail size the screen wants;
     * they do not go into the address, and Picasso scales the picture into its view.
     */
    public static String getPicUrl(String path, String width, String height) {
        return Config.IMG_URL + (path == null ? "" : path);
    }

    /**
     * Warns with a toast when the device has no connected network.
     */
    public static void checkNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True when called again within DOUBLE_CLICK_INTERVAL of the last call that returned false,
     * so a burst of taps is handled once.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Marks the user as logged in and stores the profile under the keys its readers use:
     * BranchActivity's auto-login (loginName, password), the personal centre and account screens
     * (nickname, header_url, communitysName, idNumber, address), and the requests that send the
     * user id and community (userID, communitys). isLogin "true" keeps the store when the app is
     * left through MainTabActivity's exit dialog.
     */
    public static void setUserFlag(UserBeanInfo userBeanInfo) {
        ConstantValue.isLogin = true;
        PropertiesUtil.setProperties("userID", userBeanInfo.getId());
        PropertiesUtil.setProperties("loginName", userBeanInfo.getLoginName());
        PropertiesUtil.setProperties("password", userBeanInfo.getPassword());
        PropertiesUtil.setProperties("nickname", userBeanInfo.getNickname());
        PropertiesUtil.setProperties("header_url", userBeanInfo.getHeader_url());
        PropertiesUtil.setProperties("communitys", userBeanInfo.getCommunitys());
        PropertiesUtil.setProperties("communitysName", userBeanInfo.getCommunitysName());
        PropertiesUtil.setProperties("address", userBeanInfo.getAddress());
        PropertiesUtil.setProperties("idNumber", userBeanInfo.getIdNumber());
        PropertiesUtil.setProperties("isLogin", "true");
    }
}
