/*
 * Declares the Retrofit endpoints for polls in a network. Create and edit send the same
 * PollRequest body and return an ApiResponse, while getPoll returns the poll as a Message with its
 * related data embedded. Voting, unvoting, locking, unlocking and ending only signal completion or
 * error. Every call after createPoll needs the poll EID.
 */
package com.vallelix.api

import com.vallelix.model.ApiResponse
import com.vallelix.model.Message

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PollService {

    /**
     * PollRequest is referenced with no import, so it must resolve in this package.
     */
    @POST("networks/{network_eid}/polls/")
    fun createPoll(
        @Path("network_eid") networkEid: String,
        @Body pollRequest: PollRequest
    ): Single<ApiResponse>

    @POST("networks/{network_eid}/polls/{poll_eid}/")
    fun editPoll(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
        @Body pollRequest: PollRequest
    ): Single<ApiResponse>

    /**
     * The embed pulls in authors, attendees, likers, commenters and recipients together, which
     * makes this one of the heavier reads.
     */
    @GET("networks/{network_eid}/polls/{poll_eid}/?embed=app,attachments,attendees,author,likers,mentionedUsers,recentCommenters,recipient,recipients")
    fun getPoll(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String
    ): Single<Message>

    @FormUrlEncoded
    @POST("networks/{network_eid}/polls/{poll_eid}/vote")
    fun vote(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String,
        @Field("answerEID") answerEID: String
    ): Completable

    /**
     * unVote names no answer, so it works on the poll as a whole.
     */
    @POST("networks/{network_eid}/polls/{poll_eid}/unvote")
    fun unVote(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String
    ): Completable

    /**
     * lock, unlock and end all POST with no body to an action segment after the poll path.
     */
    @POST("networks/{network_eid}/polls/{poll_eid}/lock")
    fun lock(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String
    ): Completable

    @POST("networks/{network_eid}/polls/{poll_eid}/unlock")
    fun unlock(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String
    ): Completable

    @POST("networks/{network_eid}/polls/{poll_eid}/end")
    fun end(
        @Path("network_eid") networkEid: String,
        @Path("poll_eid") pollEid: String
    ): Completable
}
