/*
 * Configures the Airship push SDK at start-up and prepares Android notification channels.
 * createAirshipConfigOptions builds the keys, production flag, icon and accent colour from the
 * current Environment. Once the SDK is ready, onAirshipReady turns on user notifications and
 * installs CustomNotificationFactory. On Android 8.0 and later it also registers the two channels
 * whose IDs the factory assigns to each notification.
 */
package com.vallelix.controller.push;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.vallelix.Environment;
import com.vallelix.EnvironmentType;
import com.vallelix.dagger.modules.NetworkModule;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;

import java.util.Arrays;
import java.util.List;

import nl.vallelix.mymolex.R;

/**
 * Custom Autopilot for the Urban Airship Library.
 */
public class CustomAutoPilot extends Autopilot {

    /**
     * These channel IDs are shared with CustomNotificationFactory, which picks one per
     * notification. Android keys channels by ID, so renaming an ID creates a new channel and
     * leaves the user's settings behind on the old one.
     */
    public static String GENERAL_CHANNEL = "general_channel";
    public static String PRIVATE_MESSAGES_CHANNEL = "private_messages_channel";

    @Override
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {

        int pushNotificationBackgroundColor = ContextCompat.getColor(context, R.color.push_notification_background);

        Environment environment = NetworkModule.getEnvironment(context);

        AirshipConfigOptions.Builder builder = new AirshipConfigOptions.Builder();
        // The same key and secret fill both the development and the production slots, so only
        // setInProduction decides which mode the SDK runs in.
        builder.setDevelopmentAppKey(environment.getPushKey());
        builder.setDevelopmentAppSecret(environment.getPushSecret());
        builder.setProductionAppKey(environment.getPushKey());
        builder.setProductionAppSecret(environment.getPushSecret());
        // Production mode is used only when the environment type equals PRODUCTION. Every other
        // type runs in development mode and logs at DEBUG level.
        builder.setInProduction(environment.getType().equals(EnvironmentType.PRODUCTION));
        builder.setFcmSenderId("YOUR_FCM_SENDER_ID");
        builder.setNotificationIcon(R.drawable.ic_notification);
        builder.setNotificationAccentColor(pushNotificationBackgroundColor);
        builder.setDevelopmentLogLevel(Log.DEBUG);
        builder.setProductionLogLevel(Log.ERROR);
        return builder.build();
    }

    @Override
    public void onAirshipReady(UAirship airship) {
        // Enable user notifications or defer user notification opt-in.
        airship.getPushManager().setUserNotificationsEnabled(true);

        // Customize notification behavior here by overriding Push Notifications methods.
        final CustomNotificationFactory factory = new CustomNotificationFactory(UAirship.getApplicationContext());
        airship.getPushManager().setNotificationFactory(factory);

        // Create channels for Android 8.0+ devices.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. This guard keeps the @TargetApi method from running
            // on older devices, where NotificationChannel is not available.
            setChannels();
        }

        // Service telling vallelix API to update deviceId is triggered from
        // onChannelCreated and onChannelUpdated in class IntentReceiver
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void setChannels() {
        Context context = UAirship.getApplicationContext();
        List<NotificationChannel> channels = getChannels(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null; when it does, channel creation is skipped without any
        // error.
        if (notificationManager != null) {
            // Creating channels with IDs that already exist only updates their names. The
            // importance set below therefore takes effect only the first time each channel is
            // created on a device.
            notificationManager.createNotificationChannels(channels);
        }
    }

    /**
     * Retrieves all the notification channels for the current app.
     *
     * @param context Application context.
     * @return List of notification channels.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private List<NotificationChannel> getChannels(Context context) {
        // Private messages get high importance so they can appear as heads-up alerts; everything
        // else uses default importance.
        List<NotificationChannel> channels = Arrays.asList(
            new NotificationChannel(PRIVATE_MESSAGES_CHANNEL, context.getString(R.string.NOTIFICATION_CHANNEL_PRIVATE_MESSAGES), NotificationManager.IMPORTANCE_HIGH),
            new NotificationChannel(GENERAL_CHANNEL, context.getString(R.string.NOTIFICATION_CHANNEL_GENERAL), NotificationManager.IMPORTANCE_DEFAULT)
        );
        return channels;
    }
}
