/*
 * Drives app-wide navigation and session changes: log out, open the activity for a tapped push
 * message, reset the chosen network, and switch networks. logOut tears down the session state step
 * by step and ends on the launcher screen. openPushNotification chooses the login screen, the main
 * screen or a conversation screen based on the refresh token and the push's network. The network
 * methods update the stored network id and mark the user offline or tear down the socket and React
 * instance.
 */
package com.vallelix.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebStorage;

import com.facebook.react.ReactInstanceManager;
import com.vallelix.controller.reactnative.VallelixReactPackage;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.ui.activities.ConversationActivity;
import com.vallelix.ui.activities.LauncherActivity;
import com.vallelix.ui.activities.LoginActivity;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.SelectNetworkActivity;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

public class NavigationService {
    private static final String TAG = "NavigationService";

    private final AuthRepository authRepository;
    private final EmitterSocket emitterSocket;
    private final NotificationBus notificationBus;
    private final ReactInstanceManager reactInstanceManager;
    private final SharedStorageUtils sharedStorageUtils;
    private final SubmitStatusUseCase submitStatusUseCase;
    private final IDBHandler dbHandler;

    /**
     * Package-private, so it is built from within this package, for example by
     * NavigationService_Factory.
     */
    NavigationService(
        AuthRepository authRepository,
        EmitterSocket emitterSocket,
        NotificationBus notificationBus,
        ReactInstanceManager reactInstanceManager,
        SharedStorageUtils sharedStorageUtils,
        SubmitStatusUseCase submitStatusUseCase,
        IDBHandler dbHandler
    ) {
        this.authRepository = authRepository;
        this.emitterSocket = emitterSocket;
        this.notificationBus = notificationBus;
        this.reactInstanceManager = reactInstanceManager;
        this.sharedStorageUtils = sharedStorageUtils;
        this.submitStatusUseCase = submitStatusUseCase;
        this.dbHandler = dbHandler;
    }

    public void logOut(Context context) {
        // The stored network is cleared first, before any other teardown step runs.
        sharedStorageUtils.storeNetworkEid("");

        // Token invalidation is asynchronous and its result is only logged. Logout continues at
        // once and does not wait for or depend on it.
        authRepository.invalidateToken(new AuthRepository.Listener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Success invalidating tokens.");
            }
        }, new AuthRepository.ErrorListener() {
            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "Error invalidating tokens.", error);
            }
        });

        VallelixReactPackage.destroyReactInstance(reactInstanceManager);

        emitterSocket.disconnect();

        notificationBus.destroy();

        // Push settings are turned off only when the Airship SDK is flying or taking off, so
        // UAirship.shared() is not reached otherwise.
        if(UAirship.isFlying() || UAirship.isTakingOff()) {
            UAirship.shared().getPushManager().setUserNotificationsEnabled(false);
            UAirship.shared().getPushManager().setPushEnabled(false);
        }

        // Local data is wiped after the socket and bus are torn down. Shared storage keeps only
        // what clearAllExceptNecessary retains.
        dbHandler.clearEntireDatabase();

        sharedStorageUtils.clearAllExceptNecessary();

        NetworkUtils.clearCookies();
        WebStorage.getInstance().deleteAllData();

        // Opened with CLEAR_TASK, so no activity from the signed-out session stays on the back
        // stack.
        openLauncherActivity(context);
    }

    public void openPushNotification(final Context context, final PushMessage pushMessage) {
        final Intent intent;

        // Without a valid refresh token the push always leads to LoginActivity with the message
        // attached.
        if (sharedStorageUtils.isRefreshTokenValid()) {
            final Bundle bundle = pushMessage.getPushBundle();
            // Missing keys default to "", so the comparisons below never see null values from the
            // bundle.
            final String pushType = bundle.getString("type", "");
            final String pushNetworkEid = bundle.getString("networkEID", "");
            final String networkEid = sharedStorageUtils.getNetworkEid();

            // if a push is received on a network independent from the current one, set the user to offline
            if (!pushNetworkEid.equals(networkEid)) {
                submitStatusUseCase.execute(new SubmitStatusUseCase.UserStatus.Offline(networkEid));
            }

            // A conversation push opens the conversation directly only when it belongs to the
            // current network and React has started creating its context. Otherwise it falls
            // through to MainActivity.
            if ("conversation".equals(pushType)
                    && TextUtils.equals(pushNetworkEid, networkEid)
                    && reactInstanceManager.hasStartedCreatingInitialContext()) {
                final String conversationEid = bundle.getString("conversationEID", null);

                if (conversationEid == null) {
                    // With no conversation id nothing is opened at all. The method returns before
                    // the MainActivity path.
                    return;
                }

                Logger.info(TAG, "Opening conversation within same network");
                // NEW_TASK is needed because the context may not be an Activity, which Android
                // requires for starting activities from such a context.
                context.startActivity(ConversationActivity.getStartIntent(context, pushNetworkEid, conversationEid)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }

            intent = new Intent(context, MainActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }

        // The receiving activity gets the whole PushMessage under "PUSH_MESSAGE" and starts on a
        // cleared task.
        intent.putExtra("PUSH_MESSAGE", pushMessage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        context.startActivity(intent);
    }

    public void resetNetwork(Context context) {
        openSelectNetworkActivity(context, true);
    }

    public void openSelectNetworkActivity(Context context, Boolean reset) {
        // reset is a Boolean and is unboxed here, so null would throw. When true, the user is
        // marked offline on the old network before the stored network is reset.
        if (reset) {
            submitStatusUseCase.execute(new SubmitStatusUseCase.UserStatus.Offline(sharedStorageUtils.getNetworkEid()));
            sharedStorageUtils.resetNetwork();
        }
        context.startActivity(SelectNetworkActivity.getStartIntent(context, false, reset));
    }

    /**
     * Only tears down and stores the new id. It starts no activity, so the caller must navigate.
     */
    public void switchToNetwork(String networkId) {
        emitterSocket.disconnect();

        sharedStorageUtils.storeNetworkEid(networkId);

        VallelixReactPackage.destroyReactInstance(reactInstanceManager);
    }

    private void openLauncherActivity(Context context) {
        final Intent intent = new Intent(context, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
