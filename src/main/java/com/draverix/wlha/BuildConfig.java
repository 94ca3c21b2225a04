package com.draverix.wlha;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draverix.wlha";
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.1";
  public static final int VERSION_CODE = 1100;
  public static final String GIT_SHA = "a42e920";
  public static final String BUILD_TIME = "2016-12-28 10:55:19";
  public static final String BUILD_NUMBER = "null";
}
