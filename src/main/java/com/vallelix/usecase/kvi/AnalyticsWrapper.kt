/*
 * Fans each analytics call out to every provider in the set, with the same arguments, so callers
 * deal with a single Analytics.
 */
package com.vallelix.usecase.kvi

import com.vallelix.model.Network

class AnalyticsWrapper(private val providers: Set<Analytics>) : Analytics {

    override fun init(userEid: String, network: Network, productionOnly: Boolean) {
        providers.forEach {
            it.init(userEid, network, productionOnly)
        }
    }

    override fun logEvent(event: Event, productionOnly: Boolean) {
        providers.forEach {
            it.logEvent(event, productionOnly)
        }
    }
}
