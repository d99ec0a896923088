/*
 * Declares the Retrofit read and update of a network's default event-reminder settings. The update
 * takes the same request and response types as the per-event reminder call in MessageService.
 */
package com.vallelix.api

import com.vallelix.api.models.SetEventRemindersRequest
import com.vallelix.api.models.SetEventRemindersResponse
import com.vallelix.model.EventRemindersResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SettingsService {

    /**
     * The leading slash resolves from the host root. This GET path has no trailing slash, but the
     * POST path below has one.
     */
    @GET("/networks/{network_eid}/event-reminder-settings")
    fun getDefaultEventReminderSettings(
        @Path("network_eid") networkEid: String
    ): Single<EventRemindersResponse>

    @POST("/networks/{network_eid}/event-reminder-settings/")
    fun setDefaultEventReminderSettings(
        @Path("network_eid") networkEid: String,
        @Body eventRemindersRequest: SetEventRemindersRequest
    ): Single<SetEventRemindersResponse>
}
