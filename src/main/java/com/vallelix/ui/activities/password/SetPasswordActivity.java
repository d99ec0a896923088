/*
 * Screen for choosing a new password. Each edit of the first field goes to the presenter, and the
 * two texts go to it on submit. The presenter is bound between onStart and onStop and reaches the
 * screen through the View methods implemented here: strength, field errors, loading, failures and
 * finishWithSuccess. The network id travels in the start intent and is echoed unchanged into the
 * result.
 */
package com.vallelix.ui.activities.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.vallelix.error.ErrorHandler;
import com.vallelix.util.UiUtils;
import com.vallelix.util.password.PasswordAnalyzer;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import nl.vallelix.mymolex.R;

/**
 * Asks a user signed in with a temporary password for a new one before the network opens. On
 * success it returns RESULT_OK with "NETWORK_EID".
 */
public class SetPasswordActivity extends AppCompatActivity implements SetPasswordPresenter.View {

    /**
     * Same string as the legal-document screens' key, so a caller can read the network id back
     * from any of these results under one name.
     */
    private static final String EXTRA_NETWORK_EID = "NETWORK_EID";

    @Inject SetPasswordPresenter presenter;

    private EditText passwordEditText;
    private EditText confirmationEditText;
    private TextView strengthTextView;
    private Button submitButton;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the presenter field is set before any listener
        // below can call it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        UiUtils.updateToolbarFgAndStatusBarColors(this);
        setContentView(R.layout.activity_set_password);

        Toolbar toolbar = findViewById(R.id.toolbar);
        UiUtils.updateToolbarBgColors(toolbar);
        setSupportActionBar(toolbar);
        // No up arrow is enabled. Leaving other than by success means back, which sets no result,
        // so the caller sees RESULT_CANCELED.
        getSupportActionBar().setTitle(R.string.SET_PASSWORD_TITLE);

        passwordEditText = findViewById(R.id.set_password_new);
        confirmationEditText = findViewById(R.id.set_password_confirm);
        strengthTextView = findViewById(R.id.set_password_strength);
        submitButton = findViewById(R.id.set_password_submit);
        progressBar = findViewById(R.id.set_password_progress);

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every change, including clearing the field. Typing "abc" sends
                // "a", "ab" and then "abc", so the strength label follows the field live.
                presenter.onPasswordChanged(s.toString());
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.hideSoftKeyboard(SetPasswordActivity.this);
                // Old errors are cleared first, so only errors raised for this attempt are shown.
                // Both texts go to the presenter as typed.
                passwordEditText.setError(null);
                confirmationEditText.setError(null);
                presenter.onSubmitClicked(passwordEditText.getText().toString(),
                        confirmationEditText.getText().toString());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unbind in onStop, so the presenter is given this view only while the screen
        // is visible.
        presenter.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unbind();
    }

    @Override
    public void showStrength(PasswordAnalyzer.Strength strength) {
        int textId;
        switch (strength) {
            case VERY_WEAK:
                textId = R.string.PASSWORD_STRENGTH_VERY_WEAK;
                break;
            case WEAK:
                textId = R.string.PASSWORD_STRENGTH_WEAK;
                break;
            case GOOD:
                textId = R.string.PASSWORD_STRENGTH_GOOD;
                break;
            case STRONG:
                textId = R.string.PASSWORD_STRENGTH_STRONG;
                break;
            // This branch covers VERY_STRONG and any other enum value, so an unlisted strength is
            // shown as very strong.
            default:
                textId = R.string.PASSWORD_STRENGTH_VERY_STRONG;
                break;
        }
        strengthTextView.setText(textId);
    }

    @Override
    public void showTooWeakError() {
        passwordEditText.setError(getString(R.string.SET_PASSWORD_TOO_WEAK));
        // Focus moves to the field so its error popup shows and the user can retype at once.
        passwordEditText.requestFocus();
    }

    @Override
    public void showMismatchError() {
        confirmationEditText.setError(getString(R.string.SET_PASSWORD_MISMATCH));
        confirmationEditText.requestFocus();
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // While loading, submit is disabled, so repeated taps cannot send more submits.
        submitButton.setEnabled(!loading);
    }

    @Override
    public void showError(Throwable throwable) {
        ErrorHandler.handleError(this, throwable);
    }

    @Override
    public void finishWithSuccess() {
        Intent data = new Intent();
        // The id is copied from the start intent and is null if the caller passed none.
        data.putExtra(EXTRA_NETWORK_EID, getIntent().getStringExtra(EXTRA_NETWORK_EID));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * The caller must supply the network here, because finishWithSuccess reads it back from this
     * extra.
     */
    public static Intent getStartIntent(Context context, String networkEid) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(EXTRA_NETWORK_EID, networkEid);
        return intent;
    }
}
