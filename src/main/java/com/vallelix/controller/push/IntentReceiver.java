/*
 * Receives Airship broadcast callbacks and routes them into the app. When a channel is created or
 * updated, the new channel ID goes to PushRegistrar for registration with the backend. Opening a
 * notification or one of its buttons hands the message to NavigationService. Opening or dismissing
 * a notification also clears the per-push count kept by CustomNotificationFactory. All
 * dependencies are fetched from the application component when the receiver is constructed.
 */
package com.vallelix.controller.push;

import android.content.Context;

import com.vallelix.VallelixApplication;
import com.vallelix.service.NavigationService;
import com.vallelix.util.Logger;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.push.PushMessage;

public class IntentReceiver extends AirshipReceiver {

    private static final String TAG = IntentReceiver.class.getSimpleName();

    /**
     * This field is initialised before the constructor body runs, so the application component
     * must already exist when Android instantiates the receiver.
     */
    Logger logger = VallelixApplication.getAppComponent().getLogger();

    NavigationService navigationService;

    PushRegistrar pushRegistrar;

    public IntentReceiver() {
        super();
        logger.setTag(TAG);

        navigationService = VallelixApplication.getAppComponent().getNavigationService();

        pushRegistrar = VallelixApplication.getAppComponent().getPushRegistrar();
    }

    @Override
    protected void onChannelCreated(Context context, String channelId) {
        logger.info("Channel registration created. Channel ID: " + channelId + ".");

        // PushRegistrar registers only while the access token is valid. A channel created before
        // login is sent later, from onLoggedIn or on app resume.
        pushRegistrar.onChannelIdUpdated(channelId);
    }

    @Override
    protected void onChannelUpdated(Context context, String channelId) {
        logger.info("Channel registration updated. Channel ID: " + channelId + ".");

        pushRegistrar.onChannelIdUpdated(channelId);
    }

    @Override
    protected void onChannelRegistrationFailed(Context context) {
        logger.report("Channel registration failed.");
    }

    @Override
    protected void onPushReceived(Context context, PushMessage message, boolean notificationPosted) {
        logger.info("Received push notification. Alert: "
                + message.getAlert() + ". Notification ID: " + message.getCanonicalPushId()
                + " notificationPosted: " + notificationPosted);
    }

    @Override
    protected void onNotificationPosted(Context context, NotificationInfo notificationInfo) {
        logger.info("Notification posted: " + notificationInfo.getMessage());
    }

    @Override
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        PushMessage message = notificationInfo.getMessage();

        logger.info("User clicked notification. Alert: " + message.getAlert());

        // Clearing the count before navigating means the next push with this key starts counting
        // from 1 again.
        CustomNotificationFactory.resetCount(message);
        navigationService.openPushNotification(context, message);

        // Return true here to prevent the default URL. If you do
        // not, UA will attempt to open the Home Activity for your application.
        return true;
    }

    @Override
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo,
                                           ActionButtonInfo actionButtonInfo) {
        logger.info("User clicked notification button. Button ID: " + actionButtonInfo.getButtonId()
                + " Alert: " + notificationInfo.getMessage().getAlert());

        // Unlike a plain tap, a tap on a button leaves the push count unchanged.
        navigationService.openPushNotification(context, notificationInfo.getMessage());

        return true;
    }

    @Override
    protected void onNotificationDismissed(Context context, NotificationInfo notificationInfo) {
        // Swiping the notification away also resets its counter, so its number restarts at 1.
        CustomNotificationFactory.resetCount(notificationInfo.getMessage());
    }

}
