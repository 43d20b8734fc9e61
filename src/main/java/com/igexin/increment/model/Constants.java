/*
 * Holds mutable static settings shared across the SDK; serverHost and accessToken start null, and
 * buildNumber starts at zero.
 */
package com.igexin.increment.model;

/**
 * 常量
 */
public final class Constants {

  public static String sdkVersion = "1.1.2";

  public static String serverHost = null;

  public static String accessToken = null;

  public static String appKey = "YOUR_APP_KEY";

  public static int buildNumber;
}
