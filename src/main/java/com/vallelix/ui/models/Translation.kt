/*
 * Holds a translated body text together with its display label.
 */
package com.vallelix.ui.models

data class Translation(
    val body: String,
    val label: String
)
