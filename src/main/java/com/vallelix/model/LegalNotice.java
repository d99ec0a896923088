/*
 * Gson-filled legal notice with no setters: its name, link, version string and the date it took
 * effect, as a java.util.Date. Any field missing from the JSON is null.
 */
package com.vallelix.model;

import java.util.Date;

/**
 * The network's legal notice: its title, where to read it, and the version the user has to accept.
 */
public class LegalNotice {
  private String name;
  private String url;
  private String version;
  private Date effectuated;

  public String getName() {
    return name;
  }

  public String getUrl() {
    return url;
  }

  public String getVersion() {
    return version;
  }

  public Date getEffectuated() {
    return effectuated;
  }
}
