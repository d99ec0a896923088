/*
 * Declares a single callback that gives a screen a new title string.
 */
package com.vallelix.ui.activities.settings.notification

/**
 * Implemented by the host activity so a settings fragment can set the toolbar title.
 */
interface TitleListener {
    fun updateTitle(title: String)
}
