/*
 * Runs the password sign-in form. onCreate fills in the passed username and wires the buttons.
 * attemptLogin checks the fields and calls LoginUseCase with success and failure lambdas. The
 * result goes either to onLoggedIn, which stores the username, logs the login event and moves on,
 * or to handleError. showProgress swaps the form for the progress view around the request, so the
 * button cannot start a second request while one runs.
 */
package com.vallelix.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelix.VallelixApplication;
import com.vallelix.api.error.ApiError;
import com.vallelix.api.error.AuthenticationError;
import com.vallelix.usecase.LoginUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.kvi.Event;
import com.vallelix.util.NavigationUtils;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UiUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import kotlin.Unit;
import nl.vallelix.mymolex.R;

/**
 * Password login for a username whose identity provider is the default one (SamlLoginActivity
 * looks that up and passes the username in "USERNAME"). A push message that started the login is
 * handed on once signed in.
 */
public class LoginActivity extends Activity {

    private static final String USERNAME_EXTRA = "USERNAME";
    private static final String PUSH_MESSAGE_EXTRA = "PUSH_MESSAGE";

    @Inject LoginUseCase loginUseCase;
    @Inject SharedStorageUtils sharedStorageUtils;
    @Inject AnalyticsWrapper analyticsWrapper;

    private EditText usernameEditText;
    private EditText passwordEditText;
    private Button loginButton;
    private View loginFormView;
    private View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        usernameEditText = findViewById(R.id.login_username);
        passwordEditText = findViewById(R.id.login_password);
        loginButton = findViewById(R.id.login_button);
        loginFormView = findViewById(R.id.login_form);
        progressView = findViewById(R.id.login_progress);
        TextView forgotPasswordView = findViewById(R.id.login_forgot_password);

        String username = getIntent().getStringExtra(USERNAME_EXTRA);
        if (username != null) {
            // With a known username the cursor goes straight to the password field.
            usernameEditText.setText(username);
            passwordEditText.requestFocus();
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is passed as typed, untrimmed, so the reset screen starts from the
                // same text.
                startActivity(ForgotPasswordActivity.getStartIntent(LoginActivity.this,
                        usernameEditText.getText().toString()));
            }
        });
    }

    /**
     * Both fields are required; an empty one gets an error and nothing is sent.
     */
    private void attemptLogin() {
        UiUtils.hideSoftKeyboard(this);

        // The username is trimmed, so an input of only spaces counts as empty; the password is
        // kept exactly as typed, spaces included.
        final String username = usernameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();

        // Clears errors left by an earlier attempt; the checks then stop at the first empty field,
        // username first, so at most one error shows.
        usernameEditText.setError(null);
        passwordEditText.setError(null);
        if (TextUtils.isEmpty(username)) {
            usernameEditText.setError(getString(R.string.ERROR_FIELD_REQUIRED));
            usernameEditText.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            passwordEditText.setError(getString(R.string.ERROR_FIELD_REQUIRED));
            passwordEditText.requestFocus();
            return;
        }

        showProgress(true);
        // Only the failure lambda hides the progress again; on success the progress view stays up.
        loginUseCase.login(username, password, () -> {
            onLoggedIn(username);
            return Unit.INSTANCE;
        }, throwable -> {
            showProgress(false);
            handleError(throwable);
            return Unit.INSTANCE;
        });
    }

    private void onLoggedIn(String username) {
        // The trimmed username is stored as the last one used.
        sharedStorageUtils.storeLastUsername(username);
        analyticsWrapper.logEvent(Event.Login.INSTANCE, false);

        // Null when no push message was passed; it is handed on either way.
        Parcelable startingMessage = getIntent().getParcelableExtra(PUSH_MESSAGE_EXTRA);
        NavigationUtils.openSelectNetworkOrMainActivity(this, startingMessage);
    }

    private void showProgress(boolean show) {
        loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        loginButton.setEnabled(!show);
    }

    /**
     * A rejected password gets its own message; no connection offers a retry; anything else the
     * generic login error.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof ApiError && ((ApiError) throwable).getCode() == ApiError.Code.NO_CONNECTION) {
            // The snackbar's retry runs attemptLogin again, which rereads both fields.
            NetworkUtils.showNoConnectionSnackbar(findViewById(android.R.id.content), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attemptLogin();
                }
            });
        } else if (throwable instanceof AuthenticationError
                && ((AuthenticationError) throwable).getError() == AuthenticationError.Type.INVALID_GRANT) {
            // INVALID_GRANT marks the password field, so the user can correct it there.
            passwordEditText.setError(getString(R.string.ERROR_INVALID_CREDENTIALS));
            passwordEditText.requestFocus();
        } else {
            // Uses the application context, so the toast does not depend on this activity still
            // being shown.
            Toast.makeText(VallelixApplication.getApplication(), R.string.ERROR_LOGGING_IN, Toast.LENGTH_LONG).show();
        }
    }
}
