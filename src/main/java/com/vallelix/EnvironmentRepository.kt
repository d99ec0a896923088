/*
 * Resolves the backend Environment for the app: a stored JSON copy always wins, otherwise one is
 * built from system properties on every call, and save writes the JSON that later get calls
 * return.
 */
package com.vallelix

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Reads and writes the Environment, kept as JSON in the app's SharedPreferences under [KEY_ENV]
 * (the key SharedStorageUtils keeps when it clears the session).
 *
 * When nothing is stored, the environment comes from system properties, read on each [get]:
 * [PROPERTY_API_BASE_URL] (required), [PROPERTY_AUTH_BASE_URL] and [PROPERTY_EMITTER_URL] (both
 * default to the API base URL), e.g. -Dvallelix.apiBaseUrl=http://127.0.0.1:8080/. Without either
 * there is no server to talk to, and [get] throws.
 */
class EnvironmentRepository(
    private val sharedPreferences: SharedPreferences
) {
    private val gson = Gson()

    /**
     * A stored value that Gson reads as null also falls through to the system properties.
     */
    fun get(): Environment =
        sharedPreferences.getString(KEY_ENV, null)
            ?.let { gson.fromJson(it, Environment::class.java) }
            ?: fromSystemProperties()
            ?: throw IllegalStateException(
                "No environment: store one under $KEY_ENV or set the system property $PROPERTY_API_BASE_URL"
            )

    fun save(environment: Environment) {
        sharedPreferences.edit().putString(KEY_ENV, gson.toJson(environment)).apply()
    }

    private fun fromSystemProperties(): Environment? {
        // A blank property counts as unset, so -Dvallelix.apiBaseUrl= gives no environment.
        val apiBaseUrl = System.getProperty(PROPERTY_API_BASE_URL)?.takeIf { it.isNotBlank() } ?: return null
        return Environment(
            name = SYSTEM_PROPERTIES_ENVIRONMENT_NAME,
            type = EnvironmentType.DEVELOPMENT,
            apiBaseUrl = apiBaseUrl.withTrailingSlash(),
            authBaseUrl = (System.getProperty(PROPERTY_AUTH_BASE_URL)?.takeIf { it.isNotBlank() } ?: apiBaseUrl)
                .withTrailingSlash(),
            emitterUrl = System.getProperty(PROPERTY_EMITTER_URL)?.takeIf { it.isNotBlank() } ?: apiBaseUrl
        )
    }

    /**
     * Appends at most one slash: a URL already ending in / is returned unchanged.
     */
    private fun String.withTrailingSlash() = if (endsWith("/")) this else "$this/"

    companion object {
        const val KEY_ENV = "KEY_ENV"
        const val PROPERTY_API_BASE_URL = "vallelix.apiBaseUrl"
        const val PROPERTY_AUTH_BASE_URL = "vallelix.authBaseUrl"
        const val PROPERTY_EMITTER_URL = "vallelix.emitterUrl"
        private const val SYSTEM_PROPERTIES_ENVIRONMENT_NAME = "system-properties"
    }
}
