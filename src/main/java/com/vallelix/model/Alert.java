/*
 * Holds one alert as Gson reads it from the alert list: its id, kind, creation time, read flag,
 * text, app data and counts. It also carries the embedded originators and the message, group or
 * app involved. There are no setters, so withIsRead, which builds a changed copy, is the only way
 * to get an alert with other state. Lists of alerts arrive through AlertsCollectionResponse.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

import java.util.List;

/**
 * POJO for the alert API model: one entry of the user's alert list. Alerts of the same kind on the
 * same object may be coalesced into one, counted by numCoalesced.
 */
public class Alert {

  /**
   * What the alert is about; the JSON value is the lower-case constant name. A type the app does
   * not know is read as null.
   */
  public enum AlertType {
    @SerializedName("app")
    APP,
    @SerializedName("added_to_groups")
    ADDED_TO_GROUPS,
    @SerializedName("removed_from_groups")
    REMOVED_FROM_GROUPS,
    @SerializedName("group_invitation")
    GROUP_INVITATION,
    @SerializedName("group_invitation_acceptation")
    GROUP_INVITATION_ACCEPTATION,
    @SerializedName("group_invitation_declination")
    GROUP_INVITATION_DECLINATION,
    @SerializedName("group_membership_request")
    GROUP_MEMBERSHIP_REQUEST,
    @SerializedName("group_membership_approval")
    GROUP_MEMBERSHIP_APPROVAL,
    @SerializedName("group_membership_denial")
    GROUP_MEMBERSHIP_DENIAL,
    @SerializedName("orphaned_group")
    ORPHANED_GROUP,
    @SerializedName("like")
    LIKE,
    @SerializedName("mention")
    MENTION,
    @SerializedName("new_comment")
    NEW_COMMENT,
    @SerializedName("also_commented")
    ALSO_COMMENTED,
    @SerializedName("new_update_to_user")
    NEW_UPDATE_TO_USER,
    @SerializedName("message_activity_comment")
    MESSAGE_ACTIVITY_COMMENT,
    @SerializedName("video_processing_complete")
    VIDEO_PROCESSING_COMPLETE,
    @SerializedName("event_invitation")
    EVENT_INVITATION,
    @SerializedName("event_canceled")
    EVENT_CANCELED,
    @SerializedName("event_details_changed")
    EVENT_DETAILS_CHANGED,
    @SerializedName("event_date_time_changed")
    EVENT_DATE_TIME_CHANGED,
    @SerializedName("event_location_changed")
    EVENT_LOCATION_CHANGED,
    @SerializedName("event_reminder_notification")
    EVENT_REMINDER_NOTIFICATION,
    @SerializedName("alert_message_pin_changed")
    ALERT_MESSAGE_PIN_CHANGED,
    @SerializedName("alert_message_unpinned")
    ALERT_MESSAGE_UNPINNED,
    @SerializedName("alert_poll_created")
    ALERT_POLL_CREATED,
    @SerializedName("alert_poll_ended")
    ALERT_POLL_ENDED
  }

  /**
   * The field name is the JSON key; getEid exposes it in camel case.
   */
  private String EID;
  /**
   * The entity type, "alert".
   */
  private String type;
  private AlertType alertType;
  /**
   * Carries its zone offset, unlike the java.util.Date fields used by Message.
   */
  private ZonedDateTime created;
  /**
   * False when the JSON omits it, since Gson leaves primitives at their Java default; the counts
   * below read as 0 in the same case.
   */
  private boolean read;
  private String body;
  /**
   * For app alerts: the data handed to the app when it is opened.
   */
  private String appData;
  private int numOriginators;
  private int numCoalesced;

  /**
   * The JSON object is named _embedded; the annotation maps it onto this field.
   */
  @SerializedName(value = "_embedded")
  private Embedded embedded;

  public String getEid() {
    return EID;
  }

  public String getType() {
    return type;
  }

  public AlertType getAlertType() {
    return alertType;
  }

  public ZonedDateTime getCreated() {
    return created;
  }

  public boolean isRead() {
    return read;
  }

  public String getBody() {
    return body;
  }

  public String getAppData() {
    return appData;
  }

  public int getNumOriginators() {
    return numOriginators;
  }

  public int getNumCoalesced() {
    return numCoalesced;
  }

  public Embedded getEmbedded() {
    return embedded;
  }

  /**
   * A copy with the read flag changed; this alert is left as it is.
   */
  public Alert withIsRead(boolean isRead) {
    // The copy is built with the no-argument constructor and filled field by field, so a field
    // added to Alert must be copied here too or the copy loses it.
    Alert copy = new Alert();
    copy.EID = EID;
    copy.type = type;
    copy.alertType = alertType;
    copy.created = created;
    copy.read = isRead;
    copy.body = body;
    copy.appData = appData;
    copy.numOriginators = numOriginators;
    copy.numCoalesced = numCoalesced;
    // embedded is shared by reference, so the copy and the original point at the same originators
    // list and objects.
    copy.embedded = embedded;
    return copy;
  }

  /**
   * The objects the alert refers to: who caused it and the message, group or app concerned.
   */
  public static class Embedded {
    /**
     * Each of these stays null when the server embedded nothing of that kind.
     */
    private List<User> originators;
    private Message message;
    private Group group;
    private Application app;

    public List<User> getOriginators() {
      return originators;
    }

    public Message getMessage() {
      return message;
    }

    public Group getGroup() {
      return group;
    }

    public Application getApp() {
      return app;
    }
  }
}
