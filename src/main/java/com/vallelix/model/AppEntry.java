/*
 * Immutable description of how to open an app: its id, the URL to open, a fallback URL and an
 * AppType saying where the URL is handled. All four values come in through the constructor and are
 * only read afterwards. Nothing here checks them, so a null is passed on unchanged.
 */
package com.vallelix.model;

/**
 * Where an app opens: inside the app's web view, in the browser, or as an installed Android app.
 */
public class AppEntry {

  public enum AppType {
    INTERNAL_WEB,
    EXTERNAL_WEB,
    EXTERNAL_ANDROID
  }

  private final String appId;
  private final String externalUrl;
  private final String fallbackUrl;
  private final AppType appType;

  public AppEntry(String appId, String externalUrl, String fallbackUrl, AppType appType) {
    this.appId = appId;
    this.externalUrl = externalUrl;
    this.fallbackUrl = fallbackUrl;
    this.appType = appType;
  }

  public String getAppId() {
    return appId;
  }

  public String getExternalUrl() {
    return externalUrl;
  }

  /**
   * Opened when the external URL cannot be handled, for example when the Android app is not
   * installed.
   */
  public String getFallbackUrl() {
    return fallbackUrl;
  }

  public AppType getAppType() {
    return appType;
  }
}
