/*
 * Builds the app's push notifications and keeps an in-memory count of pushes per conversation or
 * push type. getPushId derives a key from the push bundle: the conversationEID for conversation
 * pushes, otherwise the type. getNextId hashes that key, so repeated pushes with the same key
 * replace one notification. createNotification bumps the key's count and shows it as the
 * notification number, and IntentReceiver resets the count when a notification is opened or
 * dismissed. The counts live in a static map, so every instance shares them and they are lost when
 * the process ends.
 */
package com.vallelix.controller.push;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.urbanairship.push.PushMessage;
import com.urbanairship.push.notifications.ActionsNotificationExtender;
import com.urbanairship.push.notifications.NotificationFactory;
import com.urbanairship.util.NotificationIdGenerator;
import com.urbanairship.util.UAStringUtil;

import java.util.HashMap;
import java.util.Map;

import nl.vallelix.mymolex.R;

/**
 * NotificationFactory subclass for generating customized notifications.
 */
public class CustomNotificationFactory extends NotificationFactory {

    public static final String TAG = "com.vallelix.controller.push.CustomNotificationFactory";

    /**
     * Counts per push key for the life of the process. HashMap accepts a null key, so pushes with
     * no type share a single counter.
     */
    private static Map<String, Integer> messageCounts = new HashMap<>();

    /**
     * Default constructor.
     *
     * @param context The application context.
     */
    public CustomNotificationFactory(Context context) {
        super(context);
    }

    // For 'conversation' pushes the conversationEID identifies the push, otherwise the type does
    public static String getPushId(PushMessage message) {
        String type = message.getPushBundle().getString("type");
        // Example: type "conversation" with conversationEID "abc" yields "abc", type "news" yields
        // "news", and a bundle with no type yields null.
        if ("conversation".equals(type)) {
            return message.getPushBundle().getString("conversationEID");
        }
        return type;
    }

    public static int incrementCount(String key) {
        // Example: the first call for "abc" stores and returns 1, the next returns 2. After
        // resetCount stores 0, the following call returns 1 again.
        Integer count = messageCounts.get(key);
        if (count == null) {
            count = 1;
        } else {
            count++;
        }
        messageCounts.put(key, count);
        return count;
    }

    public static void resetCount(String key) {
        messageCounts.put(key, 0);
    }

    public static void resetCount(PushMessage message) {
        try {
            messageCounts.put(getPushId(message), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the final Notification.
     *
     * @param message            The PushMessage.
     * @param notificationId     The notification ID.
     * @return The custom notification, or null if a notification should not be shown.
     */
    @Override
    public Notification createNotification(PushMessage message, int notificationId) {

        // Returning null suppresses the notification, so a push without alert text produces
        // nothing visible.
        if (UAStringUtil.isEmpty(message.getAlert())) {
            return null;
        }

        NotificationCompat.Builder nb = createNotificationBuilder(message, notificationId, null);
        nb.setContentTitle(getContext().getString(R.string.app_name));
        nb.setContentText(message.getAlert());
        // Private visibility hides the alert text on a secure lock screen. The screen then shows
        // the public version set below, which carries only the app name and icon.
        nb.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);

        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message.getAlert());
        nb.setStyle(bigTextStyle);
        nb.setAutoCancel(true);
        int pushNotificationBackgroundColor = ContextCompat.getColor(getContext(), R.color.push_notification_background);
        nb.setColor(pushNotificationBackgroundColor);
        // -1 is NotificationCompat.DEFAULT_ALL, which turns on default sound, vibration and lights
        // where channels do not control them.
        nb.setDefaults(-1);

        // Any exception while reading extras or building the public version is only logged. The
        // notification is still built with the settings applied above.
        try {
            Bundle extras = message.getPushBundle();
            String type = extras.getString("type");
            if ("conversation".equals(type)) {
                // Switches the counting key to the conversation ID, matching getPushId, so each
                // conversation keeps its own counter.
                type = extras.getString("conversationEID");
                nb.setSmallIcon(R.drawable.ic_notification_message);
                nb.setChannelId(CustomAutoPilot.PRIVATE_MESSAGES_CHANNEL);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Before Android 8.0, priority stands in for channel importance; from 8.0 on,
                    // the high-importance channel does the same job.
                    nb.setPriority(NotificationCompat.PRIORITY_MAX);
                }

                NotificationCompat.Builder nbPrivate = new NotificationCompat.Builder(getContext(), CustomAutoPilot.PRIVATE_MESSAGES_CHANNEL);
                nbPrivate.setSmallIcon(R.drawable.ic_notification_message);
                nbPrivate.setContentTitle(getContext().getString(R.string.app_name));
                nb.setPublicVersion(nbPrivate.build());
            } else {
                nb.setSmallIcon(R.drawable.ic_notification);
                nb.setChannelId(CustomAutoPilot.GENERAL_CHANNEL);

                NotificationCompat.Builder nbPrivate = new NotificationCompat.Builder(getContext(), CustomAutoPilot.GENERAL_CHANNEL);
                nbPrivate.setSmallIcon(R.drawable.ic_notification);
                nbPrivate.setContentTitle(getContext().getString(R.string.app_name));
                nb.setPublicVersion(nbPrivate.build());
            }
            // The running count for this key becomes the notification number.
            nb.setNumber(incrementCount(type));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Apply any notification extenders
        nb.extend(new ActionsNotificationExtender(getContext(), message, notificationId));

        return nb.build();
    }

    /**
     * Generate a unique notification ID from the message.
     */
    @Override
    public int getNextId(PushMessage message) {
        try {
            // Equal keys give equal IDs, so a new push for the same conversation or type updates
            // the existing notification instead of adding another. A null key throws here, and the
            // method falls back to a freshly generated ID.
            return getPushId(message).hashCode();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return NotificationIdGenerator.nextID();
    }
}
