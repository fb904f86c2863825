package com.cyletix.lasting.shared;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cyletix.lasting.shared";
  public static final String BUILD_TYPE = "release";
  public static final String SERVER_URL = "https://api-prod.example/api/v1/";
  public static final boolean MOCK = false ;
  public static final boolean DEV_BUILD = false;
  public static final String AZURE_SERVER_URL = "https://connect-service.example/api/";
  public static final String FLAVOR = "live" ;
}
