/*
 * Binds the presenter in onStart and unbinds it in onStop. The notice is therefore requested again
 * each time the screen becomes visible, and results that arrive after stopping reach no view.
 */
package com.vallelix.ui.activities.legaldocuments;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Shows the network's legal notice.
 */
public class LegalNoticeActivity extends LegalDocumentActivity {

    @Inject LegalNoticePresenter presenter;

    @Override
    protected void onStart() {
        super.onStart();
        presenter.bind(this, getNetworkEid());
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unbind();
    }

    /**
     * getNetworkEid reads the network back from this extra. A missing extra gives null.
     */
    public static Intent getStartIntent(Context context, String networkEid) {
        Intent intent = new Intent(context, LegalNoticeActivity.class);
        intent.putExtra(EXTRA_NETWORK_EID, networkEid);
        return intent;
    }
}
