/*
 * Gson view of the network aggregate response, whose data sits under the "_embedded" key in the
 * nested Embedded object. getMyGroups, getUserAccountId and getFeatureAnnouncement return null
 * when their data is missing. The other getters need embedded to be present, and getNetwork also
 * needs the profile's own embedded network.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POJO for the network aggregate response.
 */
public class NetworkAggregate {
  @SerializedName(value = "_embedded")
  private Embedded embedded;

  public User getNetworkProfile() {
    return this.embedded.networkProfile;
  }

  /**
   * Reaches through the network profile's own embedded section, so both the profile and that
   * section must be present.
   */
  public Network getNetwork() { return this.embedded.networkProfile.getEmbedded().getNetwork(); }

  public List<GroupType> getGroupTypes() {
    return this.embedded.groupTypes;
  }

  public List<Group> getMyGroups() {
    return embedded != null ?  this.embedded.myGroups : null;
  }

  public List<Application> getApps() {
    return this.embedded.apps;
  }

  public static class Embedded {
    private User networkProfile;
    private List<GroupType> groupTypes;
    private List<Group> myGroups;
    private List<Application> apps;
    private WhoAmI whoami;

    /**
     * Filled from the JSON key "announcements" rather than from the field name.
     */
    @SerializedName("announcements")
    private List<FeatureAnnouncement> featureAnnouncements;
  }

  public String getUserAccountId() {
    if (this.embedded != null && this.embedded.whoami != null) {
      return this.embedded.whoami.getUserId();
    }else {
      return null;
    }
  }

  /**
   * Creates Embedded on demand, so groups can be attached to an instance parsed without
   * "_embedded". The other Embedded fields stay null in that case.
   */
  public void setMyGroups(List<Group> myGroups) {
    if (embedded == null) {
      embedded = new Embedded();
    }
    embedded.myGroups = myGroups;
  }

  public List<FeatureAnnouncement> getFeatureAnnouncement() {
    if (embedded != null && embedded.featureAnnouncements != null) {
      return this.embedded.featureAnnouncements;
    }else {
      return null;
    }
  }
}
