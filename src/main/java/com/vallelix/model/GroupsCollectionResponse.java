/*
 * Wraps the groups list response: the groups under _embedded and the optional Meta counts.
 * getGroups never returns null and falls back to a fresh list. getEmbedded and getMeta return
 * whatever was parsed, null included.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO that corresponds to the groups API model; meta is only sent when asked for (meta=true).
 */
public class GroupsCollectionResponse {
  @SerializedName(value = "_embedded")
  private Embedded embedded;

  private Meta meta;

  public static class Embedded {
    /**
     * Starts empty, so a missing groups key gives an empty list.
     */
    private List<Group> groups = new ArrayList<>(0);

    public List<Group> getGroups() {
      return groups;
    }
  }

  /**
   * Counts over all the user's group memberships of the requested kind.
   */
  public static class Meta {
    private int totalMemberships;
    private int numDisabledNotifications;

    public int getTotalMemberships() {
      return totalMemberships;
    }

    public int getNumDisabledNotifications() {
      return numDisabledNotifications;
    }
  }

  public Embedded getEmbedded() {
    return embedded;
  }

  /**
   * A fresh empty list when _embedded is missing.
   */
  public List<Group> getGroups() {
    // The fallback list is new on each call, so adding to it changes nothing stored in this
    // response.
    return embedded != null ? embedded.getGroups() : new ArrayList<Group>(0);
  }

  public Meta getMeta() {
    return meta;
  }
}
