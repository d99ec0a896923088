/*
 * Collects one email address, checks it locally and sends it to UserRepository.forgotPassword.
 * While the request runs, setLoading shows the progress view and disables the send button, and
 * both callbacks clear that state first. Success shows a toast and closes the screen. A missing
 * connection offers a snackbar that retries the request, and any other failure shows a generic
 * toast and keeps the screen open.
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.vallelix.api.error.ApiError;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UiUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import nl.vallelix.mymolex.R;

/**
 * Asks the server to mail a password reset link to an email address. The address starts with
 * the username typed on the login screen, or else the last one used.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    private static final String EMAIL_EXTRA = "EMAIL";

    @Inject UserRepository userRepository;
    @Inject SharedStorageUtils sharedStorageUtils;

    private EditText emailEditText;
    private Button sendButton;
    private View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.FORGOT_PASSWORD_TITLE);

        emailEditText = findViewById(R.id.forgot_password_email);
        sendButton = findViewById(R.id.forgot_password_send_button);
        progressView = findViewById(R.id.forgot_password_progress);

        String email = getIntent().getStringExtra(EMAIL_EXTRA);
        if (TextUtils.isEmpty(email)) {
            // The first stored username is the fallback; with an empty list the field starts
            // empty, since setText(null) shows no text.
            java.util.List<String> usernames = sharedStorageUtils.getUsernamesForLoginAutocomplete();
            email = usernames.isEmpty() ? null : usernames.get(0);
        }
        emailEditText.setText(email);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPasswordReset();
            }
        });
    }

    private void requestPasswordReset() {
        UiUtils.hideSoftKeyboard(this);
        // Trimmed so surrounding spaces do not fail the checks; the trimmed text is what gets
        // sent, while the field keeps what was typed.
        String email = emailEditText.getText().toString().trim();
        // An empty field and a malformed address each put an error on the field itself and return
        // before any request is made.
        if (TextUtils.isEmpty(email)) {
            emailEditText.setError(getString(R.string.ERROR_FIELD_REQUIRED));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEditText.setError(getString(R.string.ERROR_INVALID_EMAIL));
            return;
        }

        setLoading(true);
        // Each listener turns loading off before anything else, so the button is enabled again
        // whatever the outcome.
        userRepository.forgotPassword(email, new UserRepository.PasswordRequestListener() {
            @Override
            public void onSuccess() {
                setLoading(false);
                // Uses the application context, so the toast does not depend on this activity,
                // which finish() closes right after.
                Toast.makeText(getApplicationContext(), R.string.FORGOT_PASSWORD_SENT, Toast.LENGTH_LONG).show();
                finish();
            }
        }, new UserRepository.ErrorListener() {
            @Override
            public void onFailure(Throwable throwable) {
                setLoading(false);
                // Only an ApiError with code NO_CONNECTION gets the retry snackbar; any other
                // throwable, including other ApiErrors, gets the generic toast.
                if (throwable instanceof ApiError && ((ApiError) throwable).getCode() == ApiError.Code.NO_CONNECTION) {
                    NetworkUtils.showNoConnectionSnackbar(findViewById(android.R.id.content), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry runs the whole method again, so the field is read and
                            // validated anew instead of reusing the address from the failed try.
                            requestPasswordReset();
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), R.string.ERROR_SENDING_REQUEST, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void setLoading(boolean loading) {
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        sendButton.setEnabled(!loading);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like Back.
        onBackPressed();
        return true;
    }

    /**
     * A null or empty email is allowed; onCreate then falls back to the stored usernames.
     */
    public static Intent getStartIntent(Context context, String email) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        intent.putExtra(EMAIL_EXTRA, email);
        return intent;
    }
}
