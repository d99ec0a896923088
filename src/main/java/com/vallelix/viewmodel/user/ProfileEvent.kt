/*
 * Models the one-off messages and pickers the profile settings screens react to. Each event
 * carries only what its message or dialog needs.
 */
package com.vallelix.viewmodel.user

import org.threeten.bp.LocalDate

/**
 * One-time events of the profile settings screens.
 */
sealed class ProfileEvent {
    /**
     * isFatal marks an error that leaves nothing to edit, so the screen closes.
     */
    data class Error(val throwable: Throwable, val isFatal: Boolean = false) : ProfileEvent()

    /**
     * count is the number of required fields left blank.
     */
    data class InvalidFieldsMessage(val count: Int) : ProfileEvent()
    /**
     * email is the rejected address, so the message can name it.
     */
    data class InvalidEmailMessage(val email: String) : ProfileEvent()

    /**
     * show tells whether the no-connection banner is shown.
     */
    data class NoConnectionMessage(val show: Boolean) : ProfileEvent()

    /**
     * date is the birthday to start the picker at, null when none is set.
     */
    data class BirthdayPicker(val date: LocalDate? = null) : ProfileEvent()
    /**
     * A plain class rather than a data class. Array equality compares references, so generated
     * equality would not compare the languages anyway. languages may be null.
     */
    class LanguagePicker(val languages: Array<String>?) : ProfileEvent()
    data class CountryPicker(val country: String?) : ProfileEvent()
}
