/*
 * Gson model of one translation result: the JSON key EID fills eid, and the nested object holds
 * the translated body and its label.
 */
package com.vallelix.model

import com.google.gson.annotations.SerializedName

/**
 * A message's body translated into the user's language; label names the translation (for example
 * the source language).
 */
data class MessageTranslation(
    @SerializedName("EID")
    val eid: String,
    val translation: Translation
) {
    data class Translation(
        val body: String,
        val label: String
    )
}
