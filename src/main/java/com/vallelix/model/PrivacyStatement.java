/*
 * Gson fills the four fields from the JSON, and the object then passes between components in a
 * Parcel. writeToParcel and the Parcel constructor must write and read name, url, version and the
 * time in the same order, because a Parcel carries no field names. Equality covers all four
 * fields, with the date compared to the millisecond.
 */
package com.vallelix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

/**
 * The network's privacy statement: its title, where to read it, and the version the user has to
 * accept. Parcelable so it can be handed to the dialog and activity that show it.
 */
public class PrivacyStatement implements Parcelable {
  private String name;
  private String url;
  private String version;
  private Date effectuated;

  protected PrivacyStatement(Parcel in) {
    name = in.readString();
    url = in.readString();
    version = in.readString();
    // A written -1 becomes null again; any other value is the date's milliseconds since the epoch.
    long effectuatedTime = in.readLong();
    effectuated = effectuatedTime == -1 ? null : new Date(effectuatedTime);
  }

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
    PrivacyStatement that = (PrivacyStatement) o;
    return Objects.equals(name, that.name) && Objects.equals(url, that.url)
        && Objects.equals(version, that.version) && Objects.equals(effectuated, that.effectuated);
  }

  @Override public int hashCode() {
    return Objects.hash(name, url, version, effectuated);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(url);
    dest.writeString(version);
    // -1 stands for a missing date.
    dest.writeLong(effectuated != null ? effectuated.getTime() : -1);
  }

  /**
   * No file descriptors are written, so no content flags are set.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android looks this field up by the name CREATOR when unparcelling; newArray supplies typed
   * arrays.
   */
  public static final Creator<PrivacyStatement> CREATOR = new Creator<PrivacyStatement>() {
    @Override
    public PrivacyStatement createFromParcel(Parcel in) {
      return new PrivacyStatement(in);
    }

    @Override
    public PrivacyStatement[] newArray(int size) {
      return new PrivacyStatement[size];
    }
  };
}
