package com.vallelix.usecase.model

/**
 * Body of the user's timezone update: the zone id, such as "Europe/Amsterdam".
 */
data class TimeZoneRequestBody(val timeZone: String)
