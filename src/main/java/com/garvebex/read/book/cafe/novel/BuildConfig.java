package com.garvebex.read.book.cafe.novel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.garvebex.read.book.cafe.novel";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 138;

  public static final String VERSION_NAME = "1.3.8";
}
