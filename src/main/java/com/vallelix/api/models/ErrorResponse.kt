package com.vallelix.api.models

import com.google.gson.annotations.SerializedName
import com.vallelix.api.error.ApiError

/**
 * The body of a non-2xx answer. The API sends {"code": <int>, "message": "<text for the user>"};
 * the token endpoint sends the OAuth 2 form {"error": "<error>", "error_description": "<text>"}.
 */
class ErrorResponse(
    val code: ApiError.Code? = null,
    val message: String? = null,
    val error: String? = null,
    @SerializedName("error_description")
    val errorDescription: String? = null
)
