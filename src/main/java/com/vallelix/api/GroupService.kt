/*
 * Declares Retrofit calls that switch notifications on or off for one group or for all groups of a
 * given type, and one that loads a group with its embedded fields. The toggles return only
 * completion or error.
 */
package com.vallelix.api

import com.vallelix.model.Group

import io.reactivex.Completable
import io.reactivex.Maybe

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupService {
    @POST("networks/{networkEid}/groups/{groupEid}/disable-notifications")
    fun disableNotifications(
        @Path("networkEid") networkEid: String,
        @Path("groupEid") groupEid: String
    ): Completable

    @POST("networks/{networkEid}/groups/{groupEid}/enable-notifications")
    fun enableNotifications(
        @Path("networkEid") networkEid: String,
        @Path("groupEid") groupEid: String
    ): Completable

    /**
     * The network-wide variants have no group segment, and the type query chooses which groups
     * they affect.
     */
    @POST("networks/{networkEid}/groups/enable-notifications")
    fun enableAllNotifications(
        @Path("networkEid") networkEid: String,
        @Query("type") type: String
    ): Completable

    @POST("networks/{networkEid}/groups/disable-notifications")
    fun disableAllNotifications(
        @Path("networkEid") networkEid: String,
        @Query("type") type: String
    ): Completable

    @GET("networks/{network_eid}/groups/{group_eid}/?embed=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,description,_user,numMembers")
    fun getGroup(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String
    ): Maybe<Group>
}
