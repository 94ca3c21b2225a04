package com.draverix.wlha.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persistent key/value store: the logged-in account and its profile. It is kept in the
 * SharedPreferences file "properties" and written with commit(), so a value is on disk before the
 * call returns and survives an app restart (auto-login in BranchActivity reads loginName and
 * password on a cold start). Callers pass no Context, so the running Application is looked up on
 * each call.
 */
public class PropertiesUtil {

    private static final String PREFERENCES_NAME = "properties";

    /**
     * The keys that belong to the logged-in account: what Tools.setUserFlag writes at login and
     * what the profile screens update afterwards.
     */
    private static final String[] ACCOUNT_KEYS = {"userID", "loginName", "password", "isLogin",
            "nickname", "header_url", "communitys", "communitysName", "address", "idNumber"};

    /**
     * Returns the stored value, or null when the key was never set or has been cleared.
     */
    public static String getProperties(String key) {
        return preferences().getString(key, null);
    }

    /**
     * Stores the value under the key. A null value removes the key.
     */
    public static void setProperties(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    /**
     * Logs the account out of the store. Mode 0 empties the whole store (the exit dialog of
     * MainTabActivity, when no login is kept); mode 1 removes the account's keys (switching
     * account, or after the phone number changed) and leaves any other key. After either,
     * BranchActivity finds no loginName and opens the login screen instead of logging in again.
     */
    public static void clearProperties(int mode) {
        SharedPreferences.Editor editor = preferences().edit();
        if (mode == 0) {
            editor.clear();
        } else {
            for (String key : ACCOUNT_KEYS) {
                editor.remove(key);
            }
        }
        editor.commit();
        ConstantValue.isLogin = false;
    }

    private static SharedPreferences preferences() {
        return application().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The running Application, from ActivityThread.currentApplication(). It is not cached, so
     * every call sees the current process's Application.
     */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
