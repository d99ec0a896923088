/*
 * Runs the first login step, where the user enters a username, with stored usernames offered as
 * autocomplete suggestions. attemptLogin checks that the username is not empty, then asks
 * AuthRepository which identity provider handles it. While that request runs, showProgress swaps
 * the form for a spinner, and both callbacks restore the form before acting. The reply's provider
 * picks the next screen: LoginActivity for DEFAULT or SamlWebViewActivity for SAML2, with any
 * PUSH_MESSAGE extra passed on. Failures go to handleError, which offers a retry snackbar when
 * offline and shows a toast otherwise.
 */
package com.vallelix.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelix.VallelixApplication;
import com.vallelix.api.error.ApiError;
import com.vallelix.api.error.AuthenticationError;
import com.vallelix.extensions.FrameworkExtensionsKt;
import com.vallelix.model.LoginInfoResponse;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.util.Logger;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UiUtils;

import dagger.android.AndroidInjection;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import nl.vallelix.mymolex.R;

/**
 * A login screen that offers SAML login.
 */
public class SamlLoginActivity extends Activity {

  private static String TAG = SamlLoginActivity.class.getSimpleName();

  /**
   * AndroidInjection.inject fills in both injected fields in onCreate, and they stay null until
   * that call.
   */
  @Inject SharedStorageUtils sharedStorageUtils;
  @Inject AuthRepository authRepository;

  // UI references.
  private View loginFormView;
  private AutoCompleteTextView usernameTextView;
  private TextInputLayout usernameInputLayout;
  private Button nextButton;
  private View progressView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate and before addEmailsToAutoComplete reads
    // sharedStorageUtils below, which would still be null otherwise.
    AndroidInjection.inject(this);

    super.onCreate(savedInstanceState);
    FrameworkExtensionsKt.makeStatusBarTransparent(this);

    setContentView(R.layout.activity_saml_login);

    usernameInputLayout = (TextInputLayout) findViewById(R.id.saml_login_username_textinputlayout);
    // Error display is turned on once here so that later setUsernameError calls can show their
    // message under the field.
    usernameInputLayout.setErrorEnabled(true);

    usernameTextView = (AppCompatAutoCompleteTextView) findViewById(R.id.saml_login_username);
    addEmailsToAutoComplete(sharedStorageUtils.getUsernamesForLoginAutocomplete());

    // Starts the field in the no-error state, which clears any error text and applies the neutral
    // background filter.
    setUsernameError(null);

    nextButton = (Button) findViewById(R.id.saml_next_button);
    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        attemptLogin();
      }
    });

    loginFormView = findViewById(R.id.saml_login_form_scrall);
    progressView = findViewById(R.id.saml_login_progress);
  }

  /**
   * The adapter shows the given usernames as one-line dropdown suggestions that match the typed
   * text.
   */
  private void addEmailsToAutoComplete(List<String> usernames) {
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(SamlLoginActivity.this,
            android.R.layout.simple_dropdown_item_1line, usernames);

    usernameTextView.setAdapter(adapter);
  }

  /**
   * Attempts to look up the login method for the username in the login form.
   * If the username is empty, the error is presented and no lookup is made.
   */
  public void attemptLogin() {
    // Hide the keyboard
    UiUtils.hideSoftKeyboard(SamlLoginActivity.this);

    boolean cancel = false;

    String username = usernameTextView.getText().toString();

    View focusView = null;

    // Check that a username was entered.
    if (TextUtils.isEmpty(username)) {
      setUsernameError(getString(R.string.ERROR_FIELD_REQUIRED));
      cancel = true;
    } else {
      setUsernameError(null);
    }

    // When the username is empty, only the focus moves to the field: no request is made and the
    // spinner stays hidden.
    if (cancel) {
      // There was an error; don't attempt login and focus the first
      // form field with an error.
      focusView = usernameTextView;
      focusView.requestFocus();
    } else {
      // Show a progress spinner, and kick off a background task to
      // perform the user login attempt.
      showProgress(true);

      // The request is asynchronous, and the spinner is hidden again in whichever callback runs.
      getLoginInfo(username);
    }
  }

  /**
   * The username is final so that the success callback can pass it to onLoginInfo together with
   * the reply.
   */
  private void getLoginInfo(final String username) {
    authRepository.loginInfoForUsername(username,
        new AuthRepository.LoginInfoListener() {
          @Override public void onSuccess(LoginInfoResponse loginInfoResponse) {
            // The form is restored before navigating, so it is visible again when the user comes
            // back to this screen.
            showProgress(false);
            onLoginInfo(username, loginInfoResponse);
          }
        }, new AuthRepository.ErrorListener() {
          @Override public void onError(Throwable t) {
            showProgress(false);
            handleError(t);
          }
        });
  }

  /**
   * The reply's identity provider decides the next step, and UNKNOWN is logged and then handled
   * like an authentication error.
   */
  private void onLoginInfo(String username, LoginInfoResponse loginInfoResponse) {
    switch (loginInfoResponse.getIdentityProvider()) {
      case UNKNOWN:
        Logger.reportWarning(TAG, "Unknown identity provider");
        handleError(new AuthenticationError(AuthenticationError.Type.UNKNOWN, null));
        break;
      case DEFAULT:
        navigateToLoginActivity(username);
        break;
      case SAML2:
        navigateToSamlWebViewActivity(username, loginInfoResponse);
        break;
    }
  }

  private void navigateToSamlWebViewActivity(String email, LoginInfoResponse loginInfoResponse) {
    Intent samlIntent = new Intent(this, SamlWebViewActivity.class);
    samlIntent.putExtra("USERNAME", email);
    samlIntent.putExtra("IPD_URL", loginInfoResponse.getIdpUrl());

    // The form goes in as a Serializable, and SamlWebViewActivity reads it back under FORM_JSON as
    // a map of strings and posts it to the IPD_URL address.
    samlIntent.putExtra("FORM_JSON", (Serializable) loginInfoResponse.getForm());

    // A push message that came with this activity's intent is copied to the next intent only when
    // present, in both navigation paths.
    Parcelable startingMessage = getIntent().getParcelableExtra("PUSH_MESSAGE");
    if (startingMessage != null) {
      samlIntent.putExtra("PUSH_MESSAGE", startingMessage);
    }

    startActivity(samlIntent);
  }

  private void navigateToLoginActivity(String email) {
    Intent loginIntent = new Intent(this, LoginActivity.class);
    loginIntent.putExtra("USERNAME", email);

    Parcelable startingMessage = getIntent().getParcelableExtra("PUSH_MESSAGE");
    if (startingMessage != null) {
      loginIntent.putExtra("PUSH_MESSAGE", startingMessage);
    }

    startActivity(loginIntent);
  }

  /**
   * Visibility is set at once and set again when each fade ends, so the final state is right
   * whatever the animation does. Passing true hides the form and shows the spinner, and false does
   * the reverse.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
  public void showProgress(final boolean show) {
    // Fade the login form and the progress spinner in or out with ViewPropertyAnimator.
    int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

    loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
    loginFormView.animate().setDuration(shortAnimTime).alpha(
        show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
      }
    });

    progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    progressView.animate().setDuration(shortAnimTime).alpha(
        show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
      }
    });
  }

  /**
   * A null message clears the error text and neutralises the tint, while any other message is
   * shown under the field and the field background is tinted with the error color.
   */
  private void setUsernameError(String message) {
    usernameInputLayout.setError(message);

    // if there is no error, keep the white background
    // if there is an error, tint the background with the error color
    if (message == null) {
      // As a color int, -1 is opaque white, and multiplying by white leaves every pixel unchanged,
      // so the background keeps its own color.
      usernameTextView.getBackground().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
    } else {
      usernameTextView.getBackground().setColorFilter(ContextCompat
          .getColor(this, R.color.error), PorterDuff.Mode.SRC_ATOP);
    }
  }

  /**
   * Only an ApiError with code NO_CONNECTION gets a snackbar, and its action calls attemptLogin
   * again, re-reading whatever username is in the field. Any other throwable, including one that
   * is not an ApiError, shows the generic login-error toast.
   */
  public void handleError(Throwable t) {
    if (t instanceof ApiError && ((ApiError) t).getCode() == ApiError.Code.NO_CONNECTION) {
      View rootView = findViewById(android.R.id.content);
      NetworkUtils.showNoConnectionSnackbar(rootView, new View.OnClickListener() {
        @Override public void onClick(View v) {
          attemptLogin();
        }
      });
    } else {
      // The toast is built with the application context rather than this activity.
      Toast toast = Toast.makeText(VallelixApplication.getApplication(),
          getString(R.string.ERROR_LOGGING_IN), Toast.LENGTH_LONG);
      toast.show();
    }
  }
}
