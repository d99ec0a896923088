/*
 * Hosts an AppWebView for one external URL chosen by the caller. onCreate themes the toolbar,
 * looks up the network for the title, and then either restores the web view's saved state or loads
 * the URL. onSaveInstanceState stores that state for the next recreation. File-chooser results and
 * permission results are routed to the web view, and Back walks the page history before closing.
 */
package com.vallelix.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.vallelix.model.Network;
import com.vallelix.ui.view.AppWebView;
import com.vallelix.usecase.GetNetworkUseCase;
import com.vallelix.util.UiUtils;
import com.vallelix.util.UrlUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import nl.vallelix.mymolex.R;

/**
 * Shows an external web app (a site the network links to) inside the app, in the network's
 * colours and titled with the network's name. The item the app is opened for goes along as the
 * "openEID" query parameter.
 */
public class ExternalWebAppActivity extends AppCompatActivity {

    private static final String EXTRA_NETWORK_EID = "NETWORK_EID";
    private static final String EXTRA_EXTERNAL_URL = "EXTERNAL_URL";
    private static final String EXTRA_OPEN_EID = "OPEN_EID";

    @Inject GetNetworkUseCase getNetworkUseCase;

    private AppWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        UiUtils.updateToolbarFgAndStatusBarColors(this);
        setContentView(R.layout.activity_web_app);

        Toolbar toolbar = findViewById(R.id.toolbar);
        UiUtils.updateToolbarBgColors(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A network id that finds no network gives an empty title instead of a crash.
        Network network = getNetworkUseCase.getNetwork(getIntent().getStringExtra(EXTRA_NETWORK_EID));
        getSupportActionBar().setTitle(network != null ? network.getName() : "");

        webView = findViewById(R.id.web_app_webview);
        // On recreation the web view restores from the bundle written in onSaveInstanceState and
        // the URL is not loaded again; only a fresh start builds and loads it.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            String url = UrlUtils.addQueryParam(getIntent().getStringExtra(EXTRA_EXTERNAL_URL), "openEID",
                    getIntent().getStringExtra(EXTRA_OPEN_EID));
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs on every save so the restore branch in onCreate has state to read.
        webView.saveState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the web view's file-input request code is handled here; that result goes to the web
        // view and does not reach super.
        if (requestCode == AppWebView.INPUT_FILE_REQUEST_CODE) {
            webView.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The web view is told after every permission result, whatever the request code, and is
        // given none of the arrays.
        webView.onRequestPermissionsResult();
    }

    /**
     * Back goes back in the page's history first.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen at once, whereas Back first steps back through the page history.
        finish();
        return true;
    }

    public static Intent getStartIntent(Activity activity, String networkEid, String externalUrl, String openEid) {
        Intent intent = new Intent(activity, ExternalWebAppActivity.class);
        intent.putExtra(EXTRA_NETWORK_EID, networkEid);
        intent.putExtra(EXTRA_EXTERNAL_URL, externalUrl);
        intent.putExtra(EXTRA_OPEN_EID, openEid);
        return intent;
    }
}
