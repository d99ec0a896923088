/*
 * Declares one Retrofit read that fetches a message's translation, emitting at most one
 * MessageTranslation.
 */
package com.vallelix.api

import com.vallelix.model.MessageTranslation

import io.reactivex.Maybe

import retrofit2.http.GET
import retrofit2.http.Path

interface TranslationService {

    @GET("networks/{network_eid}/messages/{messageEid}/translation/")
    fun getTranslation(
        @Path("network_eid") networkEid: String,
        @Path("messageEid") messageEid: String
    ): Maybe<MessageTranslation>
}
