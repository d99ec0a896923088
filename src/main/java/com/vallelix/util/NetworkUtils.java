/*
 * Network-related helpers: builds the HTTP User-Agent from build info and the environment's
 * white-label app id, checks connectivity by scanning every reported NetworkInfo, shows a
 * no-connection snackbar and clears WebView cookies. The instance methods rely on the injected
 * application context and environment, while the static ones take what they need as arguments.
 */
package com.vallelix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;

import com.google.android.material.snackbar.Snackbar;
import com.vallelix.Environment;

import nl.vallelix.mymolex.R;

public class NetworkUtils {

    public static final String TAG = NetworkUtils.class.getName();
    private Context applicationContext;
    private Environment environment;

    public NetworkUtils(Context applicationContext, Environment environment) {
        this.applicationContext = applicationContext;
        this.environment = environment;
    }

    /**
     * Produces text such as "android-client/240 (android-version: <SDK>; app-version: 8.5.1;
     * device: <BRAND> <MODEL>; whitelabelApp: <id>;)", where the white-label part is present only
     * when an id is set.
     */
    public String getUserAgent() {
        return "android-client/240" +
                " (android-version: " + Build.VERSION.SDK_INT +
                "; app-version: 8.5.1" +
                "; device: " + Build.BRAND + " " + Build.MODEL +
                getWhitelableAppIdParameter() + ";)";
    }

    /**
     * An empty id yields an empty segment; the id must not be null, since isEmpty is called on it.
     */
    private String getWhitelableAppIdParameter() {
        String appId = environment.getWhiteLabelAppId();
        return (appId.isEmpty() ? "" : "; whitelabelApp: " + appId);
    }

    public boolean isConnectedToInternet() {
        return isConnectedToInternet(applicationContext);
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the service or
     * the network list is missing, or when none is connected.
     */
    public static boolean isConnectedToInternet(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        return connected;
    }

    /**
     * With a retry listener, the snackbar stays until its retry action is used; without one, it
     * shows for the long duration. Any exception is logged, and the result may then be null, if
     * make failed, or a snackbar that was never shown.
     */
    public static Snackbar showNoConnectionSnackbar(View view, View.OnClickListener retryListener) {
        Snackbar snackbar = null;
        try {
            snackbar = Snackbar.make(view, R.string.TOAST_NO_INTERNET, Snackbar.LENGTH_INDEFINITE);
            if (retryListener != null) {
                snackbar.setAction(R.string.RETRY_BUTTON_TITLE, retryListener);
            } else {
                snackbar.setDuration(Snackbar.LENGTH_LONG);
            }
            snackbar.show();
        } catch (Exception e) {
            Logger.reportWarning(TAG, "Problem showing Snackbar", e);
        }
        return snackbar;
    }

    /**
     * Removes all cookies with no completion callback, then flushes so the cookie store is written
     * to storage.
     */
    public static void clearCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
}
