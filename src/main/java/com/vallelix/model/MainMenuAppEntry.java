/*
 * Mutable holder filled through its setters, describing one app in the main menu: a view id, a
 * name, an icon and the AppEntry that says how to open it. All fields stay at 0 or null until the
 * setters run.
 */
package com.vallelix.model;

/**
 * An app shown in the main menu; uiId is the view id of its menu item.
 */
public class MainMenuAppEntry {
  private int uiId;
  private String name;
  private String icon;
  private AppEntry appEntry;

  public int getUiId() {
    return uiId;
  }

  public void setUiId(int uiId) {
    this.uiId = uiId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public AppEntry getAppEntry() {
    return appEntry;
  }

  public void setAppEntry(AppEntry appEntry) {
    this.appEntry = appEntry;
  }
}
