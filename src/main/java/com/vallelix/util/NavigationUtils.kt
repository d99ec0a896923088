/*
 * Starts screens after login and opens outside links or apps. The route after login reads the
 * selected network from shared storage and rebuilds the task. The external helpers return whether
 * an activity was started, and launchAndroidApp tries its app link before its fallback, both
 * through launchExternalUri.
 */
package com.vallelix.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import com.vallelix.VallelixApplication
import com.vallelix.ui.activities.ExternalWebAppActivity
import com.vallelix.ui.activities.MainActivity
import com.vallelix.ui.activities.SelectNetworkActivity

object NavigationUtils {

    private const val PUSH_MESSAGE_EXTRA = "PUSH_MESSAGE"

    /**
     * After a login: goes to the main screen when a network is already selected, otherwise to the
     * network list (which opens the only network by itself). A push message that started the
     * login is handed on. The calling activity is finished and the task replaced.
     */
    @JvmStatic
    fun openSelectNetworkOrMainActivity(activity: Activity, startingMessage: Parcelable?) {
        // The network is read at call time through the application component, so it reflects
        // whatever network is stored when the login ends.
        val networkEid = VallelixApplication.getAppComponent().getSharedStorageUtils().networkEid
        val intent = if (networkEid != null) {
            Intent(activity, MainActivity::class.java)
        } else {
            SelectNetworkActivity.getStartIntent(activity, true)
        }
        if (startingMessage != null) {
            // The push message travels under PUSH_MESSAGE_EXTRA on either screen's intent.
            intent.putExtra(PUSH_MESSAGE_EXTRA, startingMessage)
        }
        // NEW_TASK with CLEAR_TASK removes every earlier activity of the task, so Back from the
        // new screen does not return to the login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Opens an external web app inside the app's web screen for the network; nothing happens
     * without an activity.
     */
    @JvmStatic
    fun loadExternalWebApp(activity: Activity?, openEid: String?, externalUrl: String, networkEid: String) {
        activity ?: return
        activity.startActivity(ExternalWebAppActivity.getStartIntent(activity, networkEid, externalUrl, openEid))
    }

    /**
     * Opens the Android app behind externalUrl (with openType as its "data" parameter), or else
     * the fallback URL (e.g. its store page). False when neither could be opened.
     */
    @JvmStatic
    fun launchAndroidApp(activity: Activity?, externalUrl: String?, fallbackUrl: String?, openType: String?): Boolean {
        activity ?: return false
        // The app link is tried only when externalUrl is non-empty, and a failed launch falls
        // through to the fallback.
        if (!externalUrl.isNullOrEmpty() &&
            launchExternalUri(activity, UrlUtils.addQueryParam(externalUrl, "data", openType))
        ) {
            return true
        }
        // Returns true only if the fallback is non-empty and some app opened it.
        return !fallbackUrl.isNullOrEmpty() && launchExternalUri(activity, fallbackUrl)
    }

    /**
     * Shows the URI in whatever app handles it (usually the browser). False when no app can.
     */
    @JvmStatic
    fun launchExternalUri(context: Context, uri: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Starting an activity from a non-Activity context requires NEW_TASK, otherwise
        // startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (exception: ActivityNotFoundException) {
            false
        }
    }
}
