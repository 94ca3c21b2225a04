package com.draverix.wlha.util;

/**
 * 常量定义
 */
public class Config {
    public static final String SERVER_ADDRESS_URL = "http://203.0.113.10:9015/";
    public static final String SERVER_URL = SERVER_ADDRESS_URL + "app/terminalapi/call";
    public static final String IMG_URL = "http://203.0.113.10:9015";

    public static final String UPDATE_DOWN_LOAD_URL = SERVER_ADDRESS_URL + "public/file/passionlife_wlha.apk";

    public static final String URL="http://203.0.113.10:9015/app/pay/charge";
}
