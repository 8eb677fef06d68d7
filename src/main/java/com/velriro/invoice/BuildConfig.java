package com.velriro.invoice;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.velriro.invoice";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 336;
  public static final String VERSION_NAME = "4.3.4";
}
