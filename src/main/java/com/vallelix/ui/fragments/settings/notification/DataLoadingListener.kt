/*
 * Lets a settings fragment tell its host that loaded data is present; the host may receive the
 * call more than once.
 */
package com.vallelix.ui.fragments.settings.notification

/**
 * Implemented by the host activity, which shows a loading indicator until a settings fragment
 * reports that its data has arrived.
 */
interface DataLoadingListener {
    fun onDataLoaded()
}
