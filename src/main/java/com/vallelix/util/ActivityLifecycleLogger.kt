/*
 * Logs activity lifecycle callbacks once registered on the Application. Every callback funnels
 * into log(), which prefixes the step with the activity's simple class name and writes it at debug
 * level under one tag.
 */
package com.vallelix.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Writes a debug line for each lifecycle step of every activity, e.g. "MainActivity onResume".
 */
class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated from saved state, which the log
        // marks as restored.
        log(activity, if (savedInstanceState == null) "onCreate" else "onCreate (restored)")
    }

    override fun onActivityStarted(activity: Activity) {
        log(activity, "onStart")
    }

    override fun onActivityResumed(activity: Activity) {
        log(activity, "onResume")
    }

    override fun onActivityPaused(activity: Activity) {
        log(activity, "onPause")
    }

    override fun onActivityStopped(activity: Activity) {
        log(activity, "onStop")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log(activity, "onSaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        log(activity, "onDestroy")
    }

    private fun log(activity: Activity, step: String) {
        // simpleName drops the package, so activities with the same name in different packages log
        // alike.
        Logger.debug(TAG, "${activity.javaClass.simpleName} $step")
    }

    companion object {
        private const val TAG = "ActivityLifecycle"
    }
}
