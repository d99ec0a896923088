/*
 * Lets startup code tell whether it is running in the restart helper process, by finding this
 * process's entry among the running app processes and checking its name's suffix.
 */
package com.vallelix

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * What the app needs to know around switching environments. Switching restarts the app through a
 * short-lived helper process named "<package>:phoenix", which must not set up the app itself.
 */
object EnvironmentBridge {

    private const val PHOENIX_PROCESS_SUFFIX = ":phoenix"

    /**
     * True when the current process is the restart helper process.
     */
    @JvmStatic
    fun isPhoenixProcess(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        val pid = Process.myPid()
        // No matching entry (the list may be null or lack this pid) means false, so the normal app
        // setup runs.
        val processName = activityManager.runningAppProcesses
            ?.firstOrNull { it.pid == pid }
            ?.processName
            ?: return false
        return processName.endsWith(PHOENIX_PROCESS_SUFFIX)
    }
}
