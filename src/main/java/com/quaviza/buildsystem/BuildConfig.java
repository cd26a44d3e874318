package com.quaviza.buildsystem;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.quaviza.buildsystem";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "pptxArmeabi";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  // Fields from product flavor: pptxArmeabi
  public static final String FLAVOR_ABI = "armeabi";
  public static final String FLAVOR_MODULE = "pptx";
}
