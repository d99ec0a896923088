/*
 * Declares the Retrofit endpoints for one conversation in a network. The reads either list
 * participant EIDs only, load the conversation with its participants embedded, or page through
 * sorted participant details. The writes add participants and change the title or avatar, and each
 * returns only completion or error. Every call needs both the network EID and the conversation
 * EID.
 */
package com.vallelix.api

import com.vallelix.api.models.AddParticipantsRequest
import com.vallelix.api.models.ChatInfoReponse
import com.vallelix.api.models.UpdateChatAvatarRequest
import com.vallelix.api.models.UpdateChatTitleRequest
import com.vallelix.model.UsersCollectionResponse
import com.vallelix.model.UsersEidsCollectionResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatService {

    /**
     * The limit default applies only to Kotlin callers. Retrofit appends the limit to the fixed
     * query string, so a call with no argument asks for up to 1000 EIDs in one page.
     */
    @GET("networks/{network_eid}/conversations/{conversation_eid}/participants/?properties[users]=EID")
    fun getAllParticipantsEids(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") conversationEid: String,
        @Query("limit") limit: Int = 1000
    ): Single<UsersEidsCollectionResponse>

    /**
     * Fetches the conversation and its participants in one request, with the participant fields
     * fixed in the path.
     */
    @GET("networks/{network_eid}/conversations/{conversation_eid}/?embed=participants&properties[participants]=eid,fullName,external,avatarThumbnailUrl,name,jobTitle")
    fun getChatInfo(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") conversationEid: String
    ): Single<ChatInfoReponse>

    /**
     * Sorted by fullName ascending, so paging with offset and limit stays stable while membership
     * is unchanged.
     */
    @GET("networks/{network_eid}/conversations/{conversation_eid}/participants/?sort[fullName]=asc&embed=users&properties[users]=presenceStatus,dnd,avatarThumbnailUrl,deleted,external,fullName,name,jobTitle")
    fun getParticipants(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") conversationEid: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>

    @POST("networks/{network_eid}/conversations/{conversation_eid}/add-participants")
    fun addParticipants(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") conversationEid: String,
        @Body request: AddParticipantsRequest
    ): Completable

    /**
     * updateTitle and updateAvatar POST to the same path. Only the body type differs, so the
     * serialized body alone tells them apart.
     */
    @POST("networks/{network_eid}/conversations/{conversation_eid}/")
    fun updateTitle(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") conversationEid: String,
        @Body request: UpdateChatTitleRequest
    ): Completable

    @POST("networks/{network_eid}/conversations/{conversation_eid}/")
    fun updateAvatar(
        @Path("network_eid") networkEid: String,
        @Path("conversation_eid") conversationEid: String,
        @Body request: UpdateChatAvatarRequest
    ): Completable
}
