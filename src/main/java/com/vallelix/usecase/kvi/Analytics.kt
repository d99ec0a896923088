/*
 * Contract for setting user context and logging events, production-only by default.
 */
package com.vallelix.usecase.kvi

import com.vallelix.model.Network

interface Analytics {
    fun init(userEid: String, network: Network, productionOnly: Boolean = true)
    fun logEvent(event: Event, productionOnly: Boolean = true)
}
