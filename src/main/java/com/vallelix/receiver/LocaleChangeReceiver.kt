/*
 * Receives the broadcast and injects its own fields, then asks TimezoneUseCase to update the time
 * zone for the network id kept in SharedStorageUtils.
 */
package com.vallelix.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.vallelix.usecase.TimezoneUseCase
import com.vallelix.util.SharedStorageUtils

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * Registered by the application for Intent.ACTION_TIMEZONE_CHANGED: sends the device's new time
 * zone to the server for the selected network, so times shown to the user, such as DND schedules,
 * follow it. Nothing is sent while no network is selected.
 */
class LocaleChangeReceiver : BroadcastReceiver() {

    @Inject
    lateinit var timezoneUseCase: TimezoneUseCase

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    override fun onReceive(context: Context, intent: Intent) {
        // Injection must come first: both fields are lateinit, and reading either before it
        // throws.
        AndroidInjection.inject(this, context)

        val networkEid = sharedStorageUtils.getNetworkEid() ?: return
        timezoneUseCase.setTimeZone(networkEid)
    }
}
