/*
 * Terms-of-use screen built on the shared legal-document layout. onCreate wires the accept button
 * to the presenter, then binds the presenter with three values from the intent: the network, an
 * optional title, and the acceptance flag. The presenter decides when the button shows. After
 * acceptance succeeds, it calls onTermsAccepted and then finishWithResult.
 */
package com.vallelix.ui.activities.legaldocuments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.vallelix.VallelixApplication;

import javax.inject.Inject;

/**
 * Shows the network's terms of use and, when started to have them accepted, an accept button.
 * Accepting clears the pending terms and returns RESULT_OK with "NETWORK_EID".
 */
public class TermsOfUseAcceptanceActivity extends LegalDocumentActivity implements TermsOfUsePresenter.TermsOfUseView {

    private static final String EXTRA_TERMS_NAME = "TERMS_NAME";
    private static final String EXTRA_NEEDS_ACCEPTANCE = "NEEDS_ACCEPTANCE";

    @Inject TermsOfUsePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is wired after super.onCreate, where acceptButton is looked up. The
        // presenter hides the button at bind and shows it only when the loaded terms carry a
        // version.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAcceptClicked();
            }
        });
        // If EXTRA_NEEDS_ACCEPTANCE is missing it defaults to false, so the button never appears.
        // If the name is missing, null is passed and the loaded terms' name becomes the title.
        presenter.bind(this, getNetworkEid(), getIntent().getStringExtra(EXTRA_TERMS_NAME),
                getIntent().getBooleanExtra(EXTRA_NEEDS_ACCEPTANCE, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding drops the view, so load or accept callbacks that arrive after destroy do
        // nothing.
        presenter.unbind();
    }

    @Override
    public void onTermsAccepted() {
        // The presenter calls this before finishWithResult, so the flag is cleared before the
        // screen closes. apply() writes to disk asynchronously.
        VallelixApplication.getAppComponent().getPreferences().edit()
                .putBoolean("has_pending_terms", false).apply();
    }

    public static Intent getStartIntent(Context context, String networkEid, String termsName, boolean needsAcceptance) {
        Intent intent = new Intent(context, TermsOfUseAcceptanceActivity.class);
        intent.putExtra(EXTRA_NETWORK_EID, networkEid);
        intent.putExtra(EXTRA_TERMS_NAME, termsName);
        intent.putExtra(EXTRA_NEEDS_ACCEPTANCE, needsAcceptance);
        return intent;
    }
}
