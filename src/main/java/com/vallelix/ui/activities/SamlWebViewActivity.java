package com.vallelix.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.vallelix.api.error.ApiError;
import com.vallelix.api.error.AuthenticationError;
import com.vallelix.api.error.LocalError;
import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.error.ErrorHandler;
import com.vallelix.util.Logger;
import com.vallelix.util.NavigationUtils;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UrlUtils;

import dagger.android.AndroidInjection;

import java.util.HashMap;

import javax.inject.Inject;

import nl.vallelix.mymolex.R;

@SuppressWarnings("deprecation")
public class SamlWebViewActivity extends Activity {
  private static final String TAG = SamlWebViewActivity.class.getName();

  /**
   * Assigned only by initWebView, which runs only when both the URL and the encoded form are
   * non-empty.
   */
  private WebView webView;

  /**
   * Username from the launch intent, saved as the last username after a successful login when it
   * is not null.
   */
  private String email;

  @Inject SharedStorageUtils sharedStorageUtils;
  @Inject PushRegistrar pushRegistrar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_saml_web_view);

    Intent intent = getIntent();

    email = intent.getStringExtra("USERNAME");
    String idpUrl = intent.getStringExtra("IPD_URL");

    HashMap<String, String> form = (HashMap<String, String>) intent.getSerializableExtra
        ("FORM_JSON");
    // UrlUtils.param turns the form map into the request body, and an empty body, like an empty
    // URL, ends the activity through handleError.
    String params = UrlUtils.param(form);

    if (TextUtils.isEmpty(idpUrl) || TextUtils.isEmpty(params)) {
      handleError(new AuthenticationError(AuthenticationError.Type.UNKNOWN,
          getResources().getString(R.string.ERROR_LOGGING_IN)));
    } else {
      // Post the login form to the identity provider.
      initWebView();
      // postUrl sends params as the body of a POST request, and getBytes encodes it with the
      // platform default charset.
      webView.postUrl(idpUrl, params.getBytes());
    }
  }

  private void initWebView() {
    webView = (WebView) findViewById(R.id.saml_webview);
    // The client is attached before the post so that the login redirect is seen by
    // shouldOverrideUrlLoading.
    webView.setWebViewClient(new SamlWebViewClient());

    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);

    webView.clearCache(true);
    webView.clearHistory();

    webSettings.setSaveFormData(false);

    CookieManager cookieManager = CookieManager.getInstance();
    // The null callback means removal is not reported back, and flush then writes the cleared
    // cookie store to persistent storage.
    cookieManager.removeAllCookies(null);
    cookieManager.flush();
  }

  private class SamlWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (!url.startsWith("vallelix://login/")) {
        return false;
      }

      Uri loginUri = Uri.parse(url);
      String fragment = loginUri.getFragment();

      String accessToken = UrlUtils.getFragmentParameter(fragment, "at");
      String refreshToken = UrlUtils.getFragmentParameter(fragment, "rt");
      // Success needs both at and rt in the fragment; for example, a fragment with at and rt but
      // no xi stores the access token with a TTL of 3600.
      if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken)) {
        String expiresIn = UrlUtils.getFragmentParameter(fragment, "xi");
        int accessTokenTtl = 3600;
        if (!TextUtils.isEmpty(expiresIn)) {
          accessTokenTtl = Integer.valueOf(expiresIn);
        }

        sharedStorageUtils.storeAccessToken(accessToken, accessTokenTtl);
        sharedStorageUtils.storeRefreshToken(refreshToken);
        // Push registration is notified only after both tokens have been stored.
        pushRegistrar.onLoggedIn();

        if (email != null) {
          sharedStorageUtils.storeLastUsername(email);
        }

        Parcelable startingMessage =
            getIntent().getParcelableExtra("PUSH_MESSAGE");
        // The PUSH_MESSAGE extra, which may be null, is passed to NavigationUtils together with
        // this activity.
        NavigationUtils.openSelectNetworkOrMainActivity(SamlWebViewActivity.this, startingMessage);
      } else {
        String errorString = UrlUtils.getFragmentParameter(fragment, "error_code");
        // A missing error_code becomes 0, which then goes through the same lookup in createError
        // as any other code.
        int errorCode = errorString != null ? Integer.valueOf(errorString) : 0;
        handleError(createError(errorCode));
      }

      return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // The base WebViewClient cancels the load on an SSL error, and the activity then shows the
      // certificate message and finishes.
      super.onReceivedSslError(view, handler, error);

      handleError(new LocalError(LocalError.Code.SECURITY, error.toString(), null,
          getString(R.string.ERROR_SSL_CERTIFICATE)));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error){
      super.onReceivedError(view, request, error);

      // Resource and HTTP errors are only logged, so the page stays open and the login can still
      // go on.
      String errorMessage = mapWebErrorResourceToString(error);
      Logger.reportWarning(TAG, errorMessage);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse){
      super.onReceivedHttpError(view, request, errorResponse);

      String errorMessage = mapWebResourceResponseToString(errorResponse);
      Logger.reportWarning(TAG, errorMessage);
    }
  }
  
  /**
   * Builds a log line; for example, status 404 with reason "Not Found" gives "onReceivedHttpError
   * : status code : 404, error reason : Not Found".
   */
  private String mapWebResourceResponseToString(WebResourceResponse errorResponse) {
    String errorMessage;
    
    if (errorResponse != null) {
      errorMessage = "onReceivedHttpError : ";
      errorMessage += "status code : " + errorResponse.getStatusCode();
      if (!TextUtils.isEmpty(errorResponse.getReasonPhrase())) {
        errorMessage += ", error reason : " + errorResponse.getReasonPhrase();
      } else {
        errorMessage += ", error reason : reason phrase is null or empty";
      }
    } else {
      errorMessage = "onReceivedHttpError : ";
      errorMessage += ", error response is null";
    }
    
    return errorMessage;
  }

  private String mapWebErrorResourceToString(WebResourceError error) {
    String errorMessage;

    if (error != null) {
      // WebResourceError.getErrorCode and getDescription are available from API 23, so older
      // versions log fixed text instead.
      if (Build.VERSION.SDK_INT >= 23) {
        errorMessage = "onReceivedError :";
        errorMessage += "error code: " + error.getErrorCode() + ", ";
        errorMessage += "errorDescription: " + error.getDescription();
      } else {
        errorMessage = "onReceivedError :";
        errorMessage += "version code is lower than Android 6.0, error message cannot be retrieved";
      }
    } else {
      errorMessage = "onReceivedError :";
      errorMessage += " error is null";
    }

    return errorMessage;
  }

  /**
   * The back key goes to the previous page while the WebView has history; otherwise the default
   * key handling runs.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Check if the key event was the Back button and if there's history
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    // If it wasn't the Back key or there's no web page history, bubble up to the default
    // system behavior (probably exit the activity)
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Only a SECURITY LocalError shows its own friendly message, and all other throwables show the
   * general description. Every path logs the throwable and finishes this activity.
   */
  private void handleError(Throwable throwable) {
    if (throwable instanceof LocalError) {
      LocalError error = (LocalError) throwable;

      if (error.getCode() == LocalError.Code.SECURITY) {
        showError(error.getFriendlyMessage());
      } else {
        showError(getString(R.string.GENERAL_ERROR_DESCRIPTION));
      }
    } else {
      showError(getString(R.string.GENERAL_ERROR_DESCRIPTION));
    }

    Logger.reportWarning(TAG, "Exception in SAML Webvew", throwable);
    finish();
  }

  /**
   * Turns a numeric code into an ApiError: a code that ApiError.Code knows keeps that code, and
   * any other becomes a generic error. Both carry the message that ErrorHandler finds for the
   * number.
   */
  private ApiError createError(int errorCode) {
    String errorMessage = ErrorHandler.findMessageForErrorCode(this, errorCode);

    ApiError.Code code = ApiError.Code.findByCode(errorCode);
    return code != null ? new ApiError(code, null, errorMessage) : ApiError.genericError
        (errorMessage);
  }

  private void showError(String message) {
    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
  }
}
