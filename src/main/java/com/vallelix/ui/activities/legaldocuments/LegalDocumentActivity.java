/*
 * Base screen for the legal documents. onCreate sets up the toolbar, progress bar, web view and
 * accept button, and the class implements LegalDocumentView so a presenter can drive them. The
 * subclasses shown read the network with getNetworkEid, bind their presenter, and may wire
 * acceptButton after super.onCreate. finishWithResult returns the network under the same extra key
 * the start intent used.
 */
package com.vallelix.ui.activities.legaldocuments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.vallelix.error.ErrorHandler;
import com.vallelix.util.UiUtils;

import dagger.android.AndroidInjection;

import nl.vallelix.mymolex.R;

/**
 * The screen the legal documents share: a toolbar with the document's title, the document's page
 * and, where the document is to be accepted, an accept button.
 */
abstract class LegalDocumentActivity extends AppCompatActivity implements LegalDocumentView {

    /**
     * This key is used both in the start intent and in the result intent, so callers read the
     * network back under one name.
     */
    static final String EXTRA_NETWORK_EID = "NETWORK_EID";

    private ProgressBar progressBar;
    private WebView webView;
    protected Button acceptButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the subclasses' @Inject presenter is set before
        // their own onCreate or onStart code uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        UiUtils.updateToolbarFgAndStatusBarColors(this);
        setContentView(R.layout.activity_legal_document);

        Toolbar toolbar = findViewById(R.id.toolbar);
        UiUtils.updateToolbarBgColors(toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here because setSupportActionBar has just installed the
        // toolbar. Pressing up goes through onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.legal_document_progress);
        UiUtils.setDefaultProgressBarColor(progressBar);
        webView = findViewById(R.id.legal_document_webview);
        // Links inside the document open in the same view.
        webView.setWebViewClient(new WebViewClient());
        // No listener is attached here. The field is null until this line runs, so subclasses must
        // wire it only after super.onCreate returns.
        acceptButton = findViewById(R.id.legal_document_accept_button);
    }

    protected String getNetworkEid() {
        return getIntent().getStringExtra(EXTRA_NETWORK_EID);
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDocument(String title, String url) {
        getSupportActionBar().setTitle(title);
        // A null url leaves the page as it was, but the title above is still updated.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ErrorHandler.handleError(this, throwable);
    }

    @Override
    public void showAcceptButton(boolean visible) {
        acceptButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishWithResult(String networkEid) {
        Intent data = new Intent();
        data.putExtra(EXTRA_NETWORK_EID, networkEid);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through back handling, so a subclass that overrides onBackPressed to report
        // a result covers both ways out.
        onBackPressed();
        return true;
    }
}
