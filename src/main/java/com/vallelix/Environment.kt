package com.vallelix

/**
 * The backend the app talks to: the REST API, the authorization server (login and tokens) and the
 * socket.io emitter, plus what identifies this build to them. The base URLs end with "/".
 * whiteLabelAppId is empty for the plain app. isDevelopmentBuild unlocks the local feature toggles
 * and the diagnostics on the About screen.
 *
 * Read from the app's settings by EnvironmentRepository; nothing here is fixed in the code.
 */
data class Environment(
    val name: String,
    val type: EnvironmentType,
    val apiBaseUrl: String,
    val authBaseUrl: String,
    val emitterUrl: String,
    val whiteLabelAppId: String = "",
    val isDevelopmentBuild: Boolean = false,
    val pushKey: String? = null,
    val pushSecret: String? = null
)
