package jp.elteFen.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.elmeno.mobileApp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 50;
  public static final String VERSION_NAME = "7.13.1";
  public static final int APP_VERSION_CODE = 50;
  public static final String APP_VERSION_NAME = "7.13.1";
  public static final String REVISION = "";
}
