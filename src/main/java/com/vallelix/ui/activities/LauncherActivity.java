/*
 * Routes the app's start. onCreate injects its fields, logs the environment name and picks up any
 * push message that launched the app. It then hands that message on to whichever screen comes
 * next, chosen only by whether the stored refresh token is valid.
 */
package com.vallelix.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.vallelix.Environment;
import com.vallelix.service.NavigationService;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.util.Logger;
import com.vallelix.util.NavigationUtils;
import com.vallelix.util.SharedStorageUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The app's entry point. It shows nothing: a signed-in user (valid refresh token) goes on to the
 * main screen, or to the network list when no network is selected yet; anyone else goes to the
 * login flow. Terms and privacy statements still to accept are asked for on those screens.
 */
public class LauncherActivity extends Activity {

    private static final String TAG = LauncherActivity.class.getSimpleName();

    private static final String PUSH_MESSAGE_EXTRA = "PUSH_MESSAGE";

    @Inject AuthRepository authRepository;
    @Inject SharedStorageUtils sharedStorageUtils;
    @Inject NavigationService navigationService;
    @Inject Environment environment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate and before sharedStorageUtils and environment
        // are used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        Logger.debug(TAG, "Starting with environment " + environment.getName());

        // Null when the intent carries no push message; openLogin then adds no extra.
        Parcelable startingMessage = getIntent().getParcelableExtra(PUSH_MESSAGE_EXTRA);
        if (sharedStorageUtils.isRefreshTokenValid()) {
            NavigationUtils.openSelectNetworkOrMainActivity(this, startingMessage);
        } else {
            openLogin(startingMessage);
        }
    }

    /**
     * The login flow starts with the username lookup, which sends the user on to the password
     * login or the identity provider. The launcher is closed so Back leaves the app.
     */
    private void openLogin(Parcelable startingMessage) {
        Intent intent = new Intent(this, SamlLoginActivity.class);
        if (startingMessage != null) {
            intent.putExtra(PUSH_MESSAGE_EXTRA, startingMessage);
        }
        // NEW_TASK with CLEAR_TASK starts login in a fresh task, removing any activities already
        // in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
