/*
 * Declares the Retrofit endpoints for network messages: paged and single reads, edit history, link
 * previews, create, update, delete, read markers and event reminders. Reads and creates emit a
 * single value. Updates, deletes and read markers complete with no value. Every call except the
 * link preview is scoped to a network EID.
 */
package com.vallelix.api

import com.vallelix.api.models.SetEventRemindersRequest
import com.vallelix.api.models.SetEventRemindersResponse
import com.vallelix.model.ApiResponse
import com.vallelix.model.EditedMessage
import com.vallelix.model.Message
import com.vallelix.model.MessagesCollectionResponse
import com.vallelix.model.NewMessage

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@Suppress("TooManyFunctions")
interface MessageService {

    /**
     * The embeds and the author and mention properties are fixed in the path. Each entry in
     * options becomes one more query parameter, after offset and limit.
     */
    @GET("networks/{network_eid}/messages/?embed=messages.attachments,messages.author,messages.mentionedUsers&properties[author]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted&properties[mentionedUsers]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted")
    fun getMessages(
        @Path("network_eid") networkEid: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap options: Map<String, String>
    ): Single<MessagesCollectionResponse>

    /**
     * This path has no fixed embed, so options alone decide which related data comes back.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/")
    fun getMessage(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @QueryMap options: Map<String, String>
    ): Single<Message>

    /**
     * The history embeds attachment, video, file and image collections, but only EID and fullName
     * for mentioned users.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/history?embed=messages.attachments,messages.videos,messages.files,messages.images,messages.author,messages.mentionedUsers&properties[author]=avatarThumbnailUrl,EID,external,fullName,deleted&properties[mentionedUsers]=EID,fullName")
    fun getMessageHistory(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Single<MessagesCollectionResponse>

    /**
     * This path is not scoped to a network. Retrofit leaves out a query parameter whose value is
     * null, so a null url sends the request with no url at all.
     */
    @GET("urls/meta/")
    fun getUrlMetadata(
        @Query("url") url: String?
    ): Single<Message.Embed>

    @POST("networks/{network_eid}/messages/")
    fun createMessage(
        @Path("network_eid") networkEid: String,
        @Body message: NewMessage
    ): Single<ApiResponse>

    @DELETE("networks/{network_eid}/messages/{message_eid}/")
    fun deleteMessage(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Completable

    /**
     * This uses the same path as deleteMessage, and the HTTP method decides between edit and
     * delete.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/")
    fun updateMessage(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Body message: EditedMessage
    ): Completable

    /**
     * markMessageRead and markNewsItemRead differ only in their last segment, read or markread.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/read")
    fun markMessageRead(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Completable

    @POST("networks/{network_eid}/messages/{message_eid}/markread")
    fun markNewsItemRead(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String
    ): Completable

    /**
     * The leading slash resolves from the host root. The placeholder is named message_eid but is
     * bound to eventEid.
     */
    @POST("/networks/{network_eid}/events/{message_eid}/reminders/")
    fun setEventReminder(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") eventEid: String,
        @Body eventRemindersBody: SetEventRemindersRequest
    ): Single<SetEventRemindersResponse>
}
