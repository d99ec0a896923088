package com.vallelix.usecase

import com.vallelix.Environment
import com.vallelix.storage.IDBHandler

import io.reactivex.Single

import java.net.URI

class CheckIsInternalUrlUseCase(
    private val environment: Environment,
    private val dbHandler: IDBHandler,
) {
    fun execute(url: String, networkEid: String): Single<Boolean> {
        return Single.fromCallable {
            // A missing network throws here, so the Single fails rather than emitting false.
            val activeProfileNetwork = dbHandler.getNetwork(networkEid) ?: error("No network with eid: $networkEid")
            val activeProfileUrl = activeProfileNetwork.run { subdomain + "." + "vallelix.com" }
            val networkUrlHost = removeWww(getHost(activeProfileNetwork.baseUrl))
            val apiUrlHost = removeWww(getHost(environment.apiBaseUrl))
            val currentUrlHost = removeWww(getHost(url))

            activeProfileUrl == currentUrlHost ||
                networkUrlHost == currentUrlHost ||
                apiUrlHost == currentUrlHost
        }
    }

    private fun removeWww(url: String) =
        if (url.startsWith("www.", ignoreCase = true)) {
            url.substring(4)
        } else {
            url
        }

    private fun getHost(baseUrl: String) = URI.create(baseUrl).host
}
