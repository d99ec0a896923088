package com.vallelix.usecase

import com.vallelix.model.Network
import com.vallelix.storage.IDBHandler

/**
 * Reads a network as stored locally; nothing is fetched.
 */
class GetNetworkUseCase(
    private val dbHandler: IDBHandler
) {
    /**
     * Null when the network is not stored, e.g. before its aggregate was loaded.
     */
    fun getNetwork(networkEid: String?): Network? = dbHandler.getNetwork(networkEid)
}
