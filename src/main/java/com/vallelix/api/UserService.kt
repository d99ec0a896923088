/*
 * Declares the Retrofit endpoints for users in a network: one profile, lists filtered by EIDs, by
 * group, scope, role and text, group members, and the likers, readers and audience of a message.
 * It also declares a profile update. Every list asks for a fixed set of user properties and pages
 * with offset and limit. Except for the audience, each list is sorted by fullName ascending.
 */
package com.vallelix.api

import com.vallelix.model.Feedback
import com.vallelix.model.User
import com.vallelix.model.UsersCollectionResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    /**
     * A single user comes back with contact fields such as primaryEmail, telephoneNumbers and
     * address, which the list queries never ask for.
     */
    @GET("networks/{network_eid}/users/{user_eid}/?embed=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle,deleted,birthday,languages,primaryEmail,telephoneNumbers,address")
    fun getUser(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String
    ): Single<User>

    /**
     * All requested EIDs travel as one string under the eid key, so the caller must already have
     * joined them into the format the server expects.
     */
    @GET("networks/{network_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle&sort[fullName]=asc")
    fun getMultipleUsers(
        @Path("network_eid") networkEid: String,
        @Query("eid") eids: String
    ): Single<UsersCollectionResponse>

    /**
     * Every filter is a non-null String, so Retrofit always sends all four, even when empty. The
     * server receives group=, for example, not a missing parameter.
     */
    @GET("networks/{network_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle&sort[fullName]=asc")
    fun getUsers(
        @Path("network_eid") networkEid: String,
        @Query("group") groups: String,
        @Query("scope") scope: String,
        @Query("role") role: String,
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>

    @GET("networks/{network_eid}/groups/{group_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle&sort[fullName]=asc")
    fun getGroupMembers(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String,
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>

    /**
     * The whole User object is serialized as the body, and the result is a Feedback, not the
     * updated User.
     */
    @POST("networks/{network_eid}/users/{user_eid}/")
    fun updateUser(
        @Path("network_eid") networkEid: String,
        @Path("user_eid") userEid: String,
        @Body user: User
    ): Single<Feedback>

    /**
     * Unlike getUsers, the likers query also asks for the deleted flag.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/likers/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle,deleted&sort[fullName]=asc")
    fun getMessageLikers(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>

    /**
     * read chooses between addressees who have read the message and those who have not.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/addressees/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,name,headerBackgroundUrl,jobTitle,deleted&sort[fullName]=asc")
    fun getMessageReaders(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Query("read") read: Boolean,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>

    /**
     * The audience is filtered by the rsvp string and has no sort in its path, so the server
     * decides the order.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/audience/?embed=users,users.avatar&properties[users]=EID,avatarThumbnailUrl,fullName,name,jobTitle,deleted,external")
    fun getAudience(
        @Path("network_eid") networkEid: String,
        @Path("message_eid") messageEid: String,
        @Query("rsvp") rsvpOptions: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<UsersCollectionResponse>
}
