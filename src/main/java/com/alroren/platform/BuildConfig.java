package com.alroren.platform;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.alroren.platform";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "6.2.0";
  public static final int ALROREN_LIBRARY_VERSION_CODE = 22;
}
