// Stand-in for Urban Airship's PushManager (push service SDK, not served): keeps the channel id and opt-in state in memory, builds and posts notifications for pushes handed to deliverPush, and tells AirshipReceivers by broadcast.
package com.urbanairship.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.urbanairship.UAirship;
import com.urbanairship.push.notifications.NotificationFactory;

import java.util.UUID;

public class PushManager {

    /** Broadcast actions an AirshipReceiver's intent-filter lists; broadcasts go to the app's own package. */
    public static final String ACTION_CHANNEL_UPDATED = "com.urbanairship.push.CHANNEL_UPDATED";
    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.push.RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "com.urbanairship.push.DISMISSED";

    public static final String EXTRA_CHANNEL_ID = "com.urbanairship.push.EXTRA_CHANNEL_ID";
    public static final String EXTRA_CHANNEL_CREATE_REQUEST = "com.urbanairship.push.EXTRA_CHANNEL_CREATE_REQUEST";
    public static final String EXTRA_ERROR = "com.urbanairship.push.EXTRA_ERROR";
    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";
    public static final String EXTRA_NOTIFICATION_ID = "com.urbanairship.push.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_BUTTON_ID = "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID";

    private static final String TAG = "PushManager";

    private final Context context;
    private final String channelId;
    private volatile boolean pushEnabled = true;
    private volatile boolean userNotificationsEnabled;
    private volatile NotificationFactory notificationFactory;

    /** Creates the channel at once (a fresh id per process) and announces it to receivers. */
    public PushManager(Context context) {
        this.context = context.getApplicationContext();
        // A random id is made in the process with no registration, whereas the SDK's channel id
        // comes from the Airship service and is kept across launches.
        this.channelId = UUID.randomUUID().toString();
        this.context.sendBroadcast(newIntent(ACTION_CHANNEL_UPDATED)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_CHANNEL_CREATE_REQUEST, true));
    }

    /**
     * Hands a push to the flying Airship as if it had arrived from the push service: unless push
     * is disabled, a notification is built by the notification factory and posted when user
     * notifications are enabled, and receivers get ACTION_PUSH_RECEIVED. Tapping or dismissing the
     * posted notification sends ACTION_NOTIFICATION_OPENED or ACTION_NOTIFICATION_DISMISSED.
     *
     * @return the posted notification's id, or null when none was posted.
     */
    public static Integer deliverPush(PushMessage message) {
        return UAirship.shared().getPushManager().onPushReceived(message);
    }

    private Integer onPushReceived(PushMessage message) {
        if (!pushEnabled) {
            Log.i(TAG, "Push received while push is disabled, ignoring it");
            return null;
        }
        Integer postedId = null;
        if (userNotificationsEnabled) {
            NotificationFactory factory = notificationFactory != null ? notificationFactory : new NotificationFactory(context);
            int notificationId = factory.getNextId(message);
            Notification notification = factory.createNotification(message, notificationId);
            if (notification != null) {
                if (notification.contentIntent == null) {
                    notification.contentIntent = pendingBroadcast(ACTION_NOTIFICATION_OPENED, message, notificationId);
                }
                if (notification.deleteIntent == null) {
                    notification.deleteIntent = pendingBroadcast(ACTION_NOTIFICATION_DISMISSED, message, notificationId);
                }
                NotificationManagerCompat.from(context).notify(notificationId, notification);
                postedId = notificationId;
            }
        }
        Intent received = newIntent(ACTION_PUSH_RECEIVED).putExtra(EXTRA_PUSH_MESSAGE_BUNDLE, message.getPushBundle());
        if (postedId != null) {
            received.putExtra(EXTRA_NOTIFICATION_ID, postedId.intValue());
        }
        context.sendBroadcast(received);
        return postedId;
    }

    private PendingIntent pendingBroadcast(String action, PushMessage message, int notificationId) {
        Intent intent = newIntent(action)
                .putExtra(EXTRA_PUSH_MESSAGE_BUNDLE, message.getPushBundle())
                .putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        return PendingIntent.getBroadcast(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private Intent newIntent(String action) {
        return new Intent(action).setPackage(context.getPackageName());
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public void setNotificationFactory(NotificationFactory factory) {
        notificationFactory = factory;
    }
}
