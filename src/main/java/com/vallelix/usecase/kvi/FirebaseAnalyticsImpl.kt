/*
 * Sends user identity, network properties and login events to Firebase Analytics. Both methods
 * first check skipTrack, so any call flagged production-only does nothing in the development
 * environment. init sets the user id and stores the network's eid and name as two user properties,
 * and logEvent forwards only Login.
 */
package com.vallelix.usecase.kvi

import com.google.firebase.analytics.FirebaseAnalytics
import com.vallelix.Environment
import com.vallelix.EnvironmentType
import com.vallelix.model.Network

class FirebaseAnalyticsImpl(
    private val environment: Environment,
    private val firebaseAnalytics: FirebaseAnalytics
) : Analytics {

    companion object {
        private const val USER_PROPERTY_NETWORK_ID = "network_id"
        private const val USER_PROPERTY_NETWORK_NAME = "network_name"
    }

    override fun init(userEid: String, network: Network, productionOnly: Boolean) {
        if (skipTrack(productionOnly)) return
        with(firebaseAnalytics) {
            setUserId(userEid)
            setUserProperty(USER_PROPERTY_NETWORK_ID, network.eid)
            setUserProperty(USER_PROPERTY_NETWORK_NAME, network.name)
        }
    }

    override fun logEvent(event: Event, productionOnly: Boolean) {
        if (skipTrack(productionOnly)) return
        // Screen and SimpleEvent reach the else branch and are not sent to Firebase.
        when (event) {
            is Event.Login -> firebaseAnalytics.logEvent("login", null)
            else -> Unit
        }
    }

    // Production-only tracking is skipped in the development environment
    private fun skipTrack(productionOnly: Boolean) = productionOnly && environment.type == EnvironmentType.DEVELOPMENT
}
