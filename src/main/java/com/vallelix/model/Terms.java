/*
 * Gson model of the network's terms, read by field name; it has the same fields as
 * PrivacyStatement but is not Parcelable. Equality covers all four fields, so a new version string
 * or effectuation date makes otherwise identical terms differ, and with them the Network that
 * holds them.
 */
package com.vallelix.model;

import java.util.Date;
import java.util.Objects;

/**
 * The network's terms of use: its title, where to read it, and the version the user has to accept.
 */
public class Terms {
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

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Terms that = (Terms) o;
    return Objects.equals(name, that.name) && Objects.equals(url, that.url)
        && Objects.equals(version, that.version) && Objects.equals(effectuated, that.effectuated);
  }

  @Override public int hashCode() {
    return Objects.hash(name, url, version, effectuated);
  }
}
