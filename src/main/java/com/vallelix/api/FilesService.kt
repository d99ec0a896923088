/*
 * Declares Retrofit searches over file messages, either among recent files or inside a folder.
 * Both embed only the EID, created, messageType and file properties, and page with offset and
 * limit.
 */
package com.vallelix.api

import com.vallelix.model.MessagesCollectionResponse

import io.reactivex.Maybe

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FilesService {

    @GET("networks/{network_eid}/recentfiles/?embed=messages&properties[messages]=EID,created,messageType,file")
    fun getRecentFiles(
        @Path("network_eid") networkEid: String,
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Maybe<MessagesCollectionResponse>

    /**
     * include_subfolders is sent as the literal true or false. Every argument is non-null, so each
     * parameter is always present in the query, even when empty.
     */
    @GET("networks/{network_eid}/messages/?embed=messages&properties[messages]=EID,created,messageType,file")
    fun getFiles(
        @Path("network_eid") networkEid: String,
        @Query("parent_folder") parentFolder: String,
        @Query("q") query: String,
        @Query("include_subfolders") includeSubfolders: Boolean,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Maybe<MessagesCollectionResponse>

}
