/*
 * Declares Retrofit reads of spotlight content, either for one group or for the whole network,
 * each emitting at most one FeaturedResponse.
 */
package com.vallelix.api

import com.vallelix.api.models.FeaturedResponse

import io.reactivex.Maybe

import retrofit2.http.GET
import retrofit2.http.Path

interface FeaturedService {

    /**
     * Both paths end with a trailing slash.
     */
    @GET("networks/{network_eid}/groups/{group_eid}/spotlight/")
    fun getForGroup(
        @Path("network_eid") networkEid: String,
        @Path("group_eid") groupEid: String
    ): Maybe<FeaturedResponse>

    @GET("networks/{network_eid}/spotlight/")
    fun getForNetwork(@Path("network_eid") networkEid: String): Maybe<FeaturedResponse>

}
