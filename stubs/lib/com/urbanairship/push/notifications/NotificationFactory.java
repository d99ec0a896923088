// Stand-in for Urban Airship's NotificationFactory (push service SDK, not served): builds the notification PushManager posts for a push; apps subclass it.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;
import com.urbanairship.util.NotificationIdGenerator;
import com.urbanairship.util.UAStringUtil;

public class NotificationFactory {

    /** Channel of the builder from createNotificationBuilder, unless the caller sets another. */
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default";

    private final Context context;

    public NotificationFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** Null means no notification is shown; the default shows pushes that have alert text. */
    public Notification createNotification(PushMessage message, int notificationId) {
        if (UAStringUtil.isEmpty(message.getAlert())) {
            return null;
        }
        return createNotificationBuilder(message, notificationId, null).build();
    }

    public int getNextId(PushMessage message) {
        return NotificationIdGenerator.nextID();
    }

    /** A builder with the alert text, auto-cancel, and the icon and accent colour from the take-off options. */
    public NotificationCompat.Builder createNotificationBuilder(PushMessage message, int notificationId, NotificationCompat.Style defaultStyle) {
        // Unlike the SDK's builder, this one leaves out the push's title, priority, style and
        // action buttons.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DEFAULT_NOTIFICATION_CHANNEL)
                .setContentText(message.getAlert())
                .setAutoCancel(true);
        AirshipConfigOptions options = UAirship.isFlying() ? UAirship.shared().getAirshipConfigOptions() : null;
        int icon = options != null && options.notificationIcon != 0 ? options.notificationIcon : context.getApplicationInfo().icon;
        builder.setSmallIcon(icon);
        if (options != null && options.notificationAccentColor != 0) {
            builder.setColor(options.notificationAccentColor);
        }
        if (defaultStyle != null) {
            builder.setStyle(defaultStyle);
        }
        return builder;
    }
}
