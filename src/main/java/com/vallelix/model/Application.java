/*
 * Gson-filled view of an app: its id, localized name, icon thumbnail and a list of Entry records.
 * Each entry tells on which devices and in which position the app can be opened, with its URLs,
 * icon, menu flag and labels per locale. There are no setters, so instances are only filled by
 * parsing.
 */
package com.vallelix.model;

import java.util.List;
import java.util.Map;

/**
 * POJO for an app installed in the network, with the entries through which it can be opened.
 */
public class Application {
  private String EID;
  private String localName;
  private String iconThumbnailUrl;
  /**
   * Null when the response had no entries key, since nothing initializes the field.
   */
  private List<Entry> entries;

  public String getEid() {
    return EID;
  }

  /**
   * The app's name in the user's language.
   */
  public String getLocalName() {
    return localName;
  }

  public String getIconThumbnailUrl() {
    return iconThumbnailUrl;
  }

  public List<Entry> getEntries() {
    return entries;
  }

  /**
   * One way to open the app: devices is "android", "phone" or "all", position is "main" or
   * "external". labels maps a locale tag (for example "en" or "nl-NL") to the entry's label.
   */
  public static class Entry {
    private String devices;
    private String position;
    private String url;
    private String fallbackUrl;
    private String icon;
    /**
     * False when the key is absent.
     */
    private boolean hasMenuItem;
    /**
     * A locale without a label has no key here, so looking it up gives null.
     */
    private Map<String, String> labels;

    public String getDevices() {
      return devices;
    }

    public String getPosition() {
      return position;
    }

    public String getUrl() {
      return url;
    }

    public String getFallbackUrl() {
      return fallbackUrl;
    }

    public String getIcon() {
      return icon;
    }

    public boolean getHasMenuItem() {
      return hasMenuItem;
    }

    public Map<String, String> getLabels() {
      return labels;
    }
  }
}
