package com.vallelix.api.models

import com.google.gson.annotations.SerializedName

/**
 * Answer of the token endpoint (RFC 6749 section 5.1). expiresIn is in seconds; 0 when the server
 * leaves it out. A refresh may answer without a new refresh token, which keeps the old one valid.
 */
data class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int = 0,
    @SerializedName("token_type")
    val tokenType: String? = null
)
