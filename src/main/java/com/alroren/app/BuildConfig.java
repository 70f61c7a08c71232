package com.alroren.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.radio.station.WBAV.FM";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wbav";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "11.5.5";
  public static final int ALROREN_LIBRARY_VERSION_CODE = 22;
}
