/*
 * Builds every server URL from the wlha.server system property or its default base.
 */
package com.draverix.wlha.util;

/**
 * 常量定义
 */
public class Config {
    /** 服务器地址, 由系统属性 wlha.server 设置 (以 "/" 结尾) */
    public static final String SERVER_ADDRESS_URL = System.getProperty("wlha.server", "http://203.0.113.10:9015/");
    public static final String SERVER_URL = SERVER_ADDRESS_URL + "app/terminalapi/call";
    public static final String IMG_URL = SERVER_ADDRESS_URL.substring(0, SERVER_ADDRESS_URL.length() - 1);

    public static final String UPDATE_DOWN_LOAD_URL = SERVER_ADDRESS_URL + "public/file/passionlife_wlha.apk";

    public static final String URL=SERVER_ADDRESS_URL + "app/pay/charge";
}
