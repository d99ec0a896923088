package com.vallelix.ui.activities.legaldocuments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallelix.model.PrivacyStatement;

import javax.inject.Inject;

/**
 * Shows the network's privacy statement (the one passed in, else the current one). Leaving the
 * screen, by back or up, returns RESULT_OK with "NETWORK_EID", so a network waiting on the
 * statement goes on.
 */
public class PrivacyStatementActivity extends LegalDocumentActivity {

    private static final String EXTRA_PRIVACY_STATEMENT = "PRIVACY_STATEMENT";

    @Inject PrivacyStatementPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyStatement privacyStatement = getIntent().getParcelableExtra(EXTRA_PRIVACY_STATEMENT);
        presenter.bind(this, getNetworkEid(), privacyStatement);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void onBackPressed() {
        presenter.onCloseClicked();
    }

    public static Intent getStartIntent(Context context, String networkEid, PrivacyStatement privacyStatement) {
        Intent intent = new Intent(context, PrivacyStatementActivity.class);
        intent.putExtra(EXTRA_NETWORK_EID, networkEid);
        intent.putExtra(EXTRA_PRIVACY_STATEMENT, privacyStatement);
        return intent;
    }
}
