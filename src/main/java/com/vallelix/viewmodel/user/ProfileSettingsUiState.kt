/*
 * Lists the states the profile settings screens observe: a loading flag, Updated, the personal and
 * contact fields ready to show, and changes in whether an input is valid. ContactInfo's lists are
 * var, so they can be replaced after the state is built.
 */
package com.vallelix.viewmodel.user

import com.vallelix.model.User
import com.vallelix.ui.state.UiState

/**
 * States of the profile settings screens.
 */
sealed class ProfileSettingsUiState : UiState {
    /**
     * One type serves both edges: isLoading true shows progress and false hides it.
     */
    data class Loading(val isLoading: Boolean) : ProfileSettingsUiState()
    /**
     * Carries no data, so every Updated is the same instance.
     */
    object Updated : ProfileSettingsUiState()

    /**
     * The personal fields as shown: birthday in the long local form, languages as their names
     * joined with commas.
     */
    data class ProfileInfo(
        val firstName: String,
        val familyName: String?,
        val jobTitle: String?,
        val birthday: String?,
        val languages: String?
    ) : ProfileSettingsUiState()

    /**
     * The contact fields; the lists end with a blank row for entering a new value.
     */
    data class ContactInfo(
        val address: AddressInfo,
        var telephoneNumbers: List<User.TelephoneNumber>?,
        var emailAddresses: List<User.EmailAddress>?
    ) : ProfileSettingsUiState() {
        /**
         * address is the first street line, optionalAddress the others joined with line breaks.
         */
        data class AddressInfo(
            val postalCode: String?,
            val city: String?,
            val address: String?,
            val optionalAddress: String?,
            val country: String?
        )
    }

    /**
     * The input of inputKey (its view id) turned valid or invalid.
     */
    data class InputErrorStateChanged(val inputKey: Int, val isValid: Boolean) : ProfileSettingsUiState()
}
