/*
 * Declares the Retrofit endpoints for a network's announcements: a paged read that emits at most
 * one response, and a mark-as-read call that ignores any response body.
 */
package com.vallelix.api

import com.vallelix.api.models.GetAnnouncementsResponse

import io.reactivex.Completable
import io.reactivex.Maybe

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AnnouncementsService {

    /**
     * The leading slash makes Retrofit resolve these paths from the host root, so any path segment
     * in the base URL is dropped.
     */
    @GET("/networks/{network_eid}/announcements/")
    fun getAnnouncements(
        @Path("network_eid") networkEid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("embed") embed: String
    ): Maybe<GetAnnouncementsResponse>

    @POST("/networks/{network_eid}/announcements/{feature_eid}/markread")
    fun markAsRead(
        @Path("network_eid") networkEid: String,
        @Path("feature_eid") featureEid: String
    ): Completable
}
