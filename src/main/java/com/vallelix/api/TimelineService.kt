/*
 * Declares the Retrofit calls that pin or unpin a message on a network's timeline. Both send a
 * PinRequest body and return only completion or error.
 */
package com.vallelix.api

import com.vallelix.api.models.PinRequest

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TimelineService {

    @POST("networks/{network_eid}/timeline/pin")
    fun pinMessage(
        @Path("network_eid") networkEid: String,
        @Body pinRequest: PinRequest
    ): Completable

    @POST("networks/{network_eid}/timeline/unpin")
    fun unpinMessage(
        @Path("network_eid") networkEid: String,
        @Body pinRequest: PinRequest
    ): Completable

}
