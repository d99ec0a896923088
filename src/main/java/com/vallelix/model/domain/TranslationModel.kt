/*
 * Pairs a message eid with a body and label, plus an optional parent eid.
 */
package com.vallelix.model.domain

data class TranslationModel(
    val messageEid: String,
    val body: String,
    val label: String,
    val parentEid: String? = null
)
