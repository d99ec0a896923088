/*
 * Hosts a network's web app in an AppWebView. onCreate titles the toolbar with the network's name
 * and attaches a VallelixAppApiBridge to the page. It then either restores the saved WebView state
 * or calls signAndLoad. signAndLoad asks AppRepository to sign a request built from the app id,
 * position, device locale and buildAppData. Results of screens started from the page come back
 * through onActivityResult and are routed by request code to the WebView or the bridge. Back walks
 * the WebView's history before leaving.
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.vallelix.VallelixApplication;
import com.vallelix.controller.web_app.VallelixAppApiBridge;
import com.vallelix.model.Network;
import com.vallelix.storage.repository.app.AppRepository;
import com.vallelix.ui.view.AppWebView;
import com.vallelix.util.Logger;
import com.vallelix.util.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import nl.vallelix.mymolex.R;

/**
 * Shows one of the network's internal web apps. The app's URL and a signed request (which tells
 * the app who is asking) are fetched first; the page is then opened by posting the signed request
 * to that URL, and gets the VallelixAppApi JavaScript interface.
 */
public class WebAppActivity extends AppCompatActivity {

    private static final String TAG = WebAppActivity.class.getSimpleName();

    private static final String EXTRA_NETWORK_EID = "NETWORK_EID";
    private static final String EXTRA_APP_ID = "APP_ID";
    private static final String EXTRA_OPEN_EID = "OPEN_EID";
    private static final String EXTRA_POSITION = "POSITION";
    private static final String EXTRA_OPEN_TYPE = "OPEN_TYPE";

    /**
     * Set by AndroidInjection.inject at the top of onCreate; signAndLoad is its only user here.
     */
    @Inject AppRepository repository;

    private AppWebView webView;
    private ProgressBar progressBar;
    /**
     * Kept so onActivityResult can pass user-selection results back to the same bridge the page
     * talks to.
     */
    private VallelixAppApiBridge bridge;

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

        String networkEid = getIntent().getStringExtra(EXTRA_NETWORK_EID);
        // When no network is found for the id, the title falls back to an empty string instead of
        // failing.
        Network network = VallelixApplication.getAppComponent().dbHandler().getNetwork(networkEid);
        getSupportActionBar().setTitle(network != null ? network.getName() : "");

        progressBar = findViewById(R.id.web_app_progress);
        UiUtils.setDefaultProgressBarColor(progressBar);
        webView = findViewById(R.id.web_app_webview);
        bridge = new VallelixAppApiBridge(this, webView, networkEid);
        // The interface is added before any page loads, so the first page already sees it.
        webView.addJavascriptInterface(bridge, VallelixAppApiBridge.JAVASCRIPT_INTERFACE_NAME);

        // On recreation the saved WebView history is restored instead of signing again, so no new
        // signed request is fetched.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            signAndLoad(networkEid);
        }
    }

    private void signAndLoad(String networkEid) {
        progressBar.setVisibility(View.VISIBLE);
        String appId = getIntent().getStringExtra(EXTRA_APP_ID);
        String position = getIntent().getStringExtra(EXTRA_POSITION);
        // BCP 47 tag of the device locale, for example en-US.
        String locale = Locale.getDefault().toLanguageTag();

        repository.signRequest(networkEid, appId, position, locale, buildAppData(), new AppRepository.SignedRequestListener() {
            @Override
            public void onSuccess(String appUrl, String signedRequest) {
                progressBar.setVisibility(View.GONE);
                try {
                    // The signed request is URL-encoded into a form body; for example a value
                    // a+b=c is sent as signed_request=a%2Bb%3Dc.
                    String body = "signed_request=" + URLEncoder.encode(signedRequest, "UTF-8");
                    webView.postUrl(appUrl, body.getBytes());
                } catch (UnsupportedEncodingException e) {
                    // The exception goes to this listener's own onFailure, so an encoding failure
                    // ends like a repository failure: a warning, a toast and a closed activity.
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                progressBar.setVisibility(View.GONE);
                Logger.reportWarning(TAG, "Could not open the web app", throwable);
                Toast.makeText(getApplicationContext(), R.string.GENERAL_ERROR_DESCRIPTION, Toast.LENGTH_LONG).show();
                // With no page to show, the activity finishes instead of staying empty.
                finish();
            }
        });
    }

    /**
     * What the app is opened for: {"openEID", "openType"}, or null when neither is given.
     */
    private String buildAppData() {
        String openEid = getIntent().getStringExtra(EXTRA_OPEN_EID);
        String openType = getIntent().getStringExtra(EXTRA_OPEN_TYPE);
        // Either extra alone is enough to send data. The missing one is put as null, which
        // JSONObject.put treats as removing the key. For example, openEid 123 with no openType
        // gives {"openEID":"123"}.
        if (openEid == null && openType == null) {
            return null;
        }
        JSONObject appData = new JSONObject();
        try {
            appData.put("openEID", openEid);
            appData.put("openType", openType);
        } catch (JSONException ignored) {
        }
        return appData.toString();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // File-chooser results go to the WebView, user-selection results go to the bridge, and any
        // other code gets the default handling.
        if (requestCode == AppWebView.INPUT_FILE_REQUEST_CODE) {
            webView.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == VallelixAppApiBridge.SELECT_USERS_REQUEST_CODE) {
            bridge.onSelectUsersResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The WebView receives neither the request code nor the grants, so it learns only that
        // some permission result arrived.
        webView.onRequestPermissionsResult();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; only on the first page does it leave the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen at once, unlike Back, which steps through page history first.
        finish();
        return true;
    }

    /**
     * openEid and openType may be null; when both are null, no app data is sent.
     */
    public static Intent getStartIntent(Context context, String networkEid, String appId, String openEid, String position, String openType) {
        Intent intent = new Intent(context, WebAppActivity.class);
        intent.putExtra(EXTRA_NETWORK_EID, networkEid);
        intent.putExtra(EXTRA_APP_ID, appId);
        intent.putExtra(EXTRA_OPEN_EID, openEid);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_OPEN_TYPE, openType);
        return intent;
    }
}
