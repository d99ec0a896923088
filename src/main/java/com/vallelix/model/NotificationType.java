package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of notifications a user can switch per target (see UserSettings) and per device. Used as
 * a map key, which Gson writes with name(), hence the upper-case alternate.
 */
public enum NotificationType {
  @SerializedName(value = "new_timeline_update", alternate = {"NEW_TIMELINE_UPDATE"})
  NEW_TIMELINE_UPDATE
}
