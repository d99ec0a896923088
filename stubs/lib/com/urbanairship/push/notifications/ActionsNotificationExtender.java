// Stand-in for Urban Airship's ActionsNotificationExtender (push service SDK, not served): would add the push's interactive action buttons; no button groups exist here, so it adds none.
package com.urbanairship.push.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.urbanairship.push.PushMessage;

public class ActionsNotificationExtender implements NotificationCompat.Extender {

    /**
     * All three arguments are ignored.
     */
    public ActionsNotificationExtender(Context context, PushMessage message, int notificationId) {
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder;
    }
}
