/*
 * Lists the ten notification kinds with their lower-case JSON names. When reading, Gson accepts
 * either spelling, so "mention" and "MENTION" both become MENTION, and the lower-case name is
 * written when the type is a plain value. A new constant needs the value and its upper-case
 * alternate, or keys written by name() will not read back.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of notifications a user can switch per target (see UserSettings) and per device. Used as
 * a map key, which Gson writes with name(), hence the upper-case alternate.
 */
public enum NotificationType {
  @SerializedName(value = "new_timeline_update", alternate = {"NEW_TIMELINE_UPDATE"})
  NEW_TIMELINE_UPDATE,
  @SerializedName(value = "new_private_message", alternate = {"NEW_PRIVATE_MESSAGE"})
  NEW_PRIVATE_MESSAGE,
  @SerializedName(value = "mention", alternate = {"MENTION"})
  MENTION,
  @SerializedName(value = "comment_on_own_update", alternate = {"COMMENT_ON_OWN_UPDATE"})
  COMMENT_ON_OWN_UPDATE,
  @SerializedName(value = "comment_on_other_update", alternate = {"COMMENT_ON_OTHER_UPDATE"})
  COMMENT_ON_OTHER_UPDATE,
  @SerializedName(value = "new_profile_update", alternate = {"NEW_PROFILE_UPDATE"})
  NEW_PROFILE_UPDATE,
  @SerializedName(value = "new_news", alternate = {"NEW_NEWS"})
  NEW_NEWS,
  @SerializedName(value = "group_membership_change", alternate = {"GROUP_MEMBERSHIP_CHANGE"})
  GROUP_MEMBERSHIP_CHANGE,
  @SerializedName(value = "event_change", alternate = {"EVENT_CHANGE"})
  EVENT_CHANGE,
  @SerializedName(value = "poll_change", alternate = {"POLL_CHANGE"})
  POLL_CHANGE
}
