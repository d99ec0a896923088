/*
 * Holds notification preferences as a map from NotificationOptions to an on/off flag, along with a
 * PrivacyLevel. getDefaultSettings turns every option on and uses SHOW_ALL.
 * withFilledMissingValues returns a copy in which options absent from the map are added as off,
 * while existing entries and the privacy level are kept.
 */
package com.vallelix.usecase.model.notification;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("java:S1488") // this rule says to don't use temporary variable before returning, this warning is suppressed on this explicitly
public class NotificationSettings {

    /**
     * Fill value for options missing from a map; unlike the defaults, an absent option counts as
     * switched off.
     */
    private static final boolean NOTIFICATIONS_EMPTY_VALUE = false;

    /**
     * Can be null when passed to the constructor, and the getter returns this same map, so changes
     * made by callers reach this object.
     */
    private Map<NotificationOptions, Boolean> notifications;

    private PrivacyLevel privacyLevel;

    public NotificationSettings(Map<NotificationOptions, Boolean> notifications, PrivacyLevel privacyLevel) {
        this.notifications = notifications;
        this.privacyLevel = privacyLevel;
    }

    public static NotificationSettings getDefaultSettings() {
        Map<NotificationOptions, Boolean> notifications = new HashMap<>();
        for (NotificationOptions option : NotificationOptions.values()) {
            notifications.put(option, true);
        }

        return new NotificationSettings(notifications, PrivacyLevel.SHOW_ALL);
    }

    public PrivacyLevel getPrivacyLevel() {
        return privacyLevel;
    }

    public Map<NotificationOptions, Boolean> getNotifications() {
        return notifications;
    }

    /**
     * Method will backfill settings that are missing to the settings object.
     */
    public NotificationSettings withFilledMissingValues() {
        // The null map is replaced on this object itself, so the call also changes the receiver,
        // not only the copy it returns.
        if (notifications == null) {
            notifications = new HashMap<>();
        }
        Map<NotificationOptions, Boolean> notificationsWithEmptyValuesForMissing = getNotificationsWithEmptyValuesForMissing(notifications);
        return new NotificationSettings(notificationsWithEmptyValuesForMissing, getPrivacyLevel());
    }

    private Map<NotificationOptions, Boolean> getNotificationsWithEmptyValuesForMissing(Map<NotificationOptions, Boolean> original) {

        // Copying the original first lets entries that are already set, including an explicit
        // false, win over the fill value; for example {TIMELINE_NEWS=true} becomes that entry plus
        // the other nine options set to false.
        Map<NotificationOptions, Boolean> filledNotifications = new HashMap<>(NotificationOptions.values().length);
        filledNotifications.putAll(original);

        for (NotificationOptions notificationOption : NotificationOptions.values()) {
            if (!filledNotifications.containsKey(notificationOption)) {
                filledNotifications.put(notificationOption, NOTIFICATIONS_EMPTY_VALUE);
            }
        }
        return filledNotifications;
    }

    public enum PrivacyLevel {
        SHOW_NOTHING, SHOW_AUTHOR, SHOW_ALL
    }

    public enum NotificationOptions {
        TIMELINE_NETWORK_UPDATES,
        TIMELINE_PROFILE_UPDATES,
        TIMELINE_NEWS,
        TIMELINE_MENTIONS,
        COMMENTS_OWN_UPDATES,
        COMMENTS_OTHER_UPDATES,
        PRIVATE_MESSAGES,
        GROUP_MEMBERSHIP_CHANGES,
        EVENTS_CHANGES,
        POLLS_CHANGES
    }
}
