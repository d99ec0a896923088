package com.vallelix.viewmodel.selectusers

/**
 * Actions of the user picker.
 */
sealed class SelectUsersAction {
    /**
     * Starts the selection with the users of preSelectedEids.
     */
    data class PreselectUsers(val networkEid: String, val preSelectedEids: List<String>) : SelectUsersAction()

    /**
     * Observes the stored users of the network matching search (null for all), without the users
     * of filteredEids; paging starts again from the first page.
     */
    data class SubscribeToData(val networkEid: String, val search: String?, val filteredEids: List<String>) : SelectUsersAction()

    /**
     * Fetches the next page of the users matching search.
     */
    data class LoadNextPage(val networkEid: String, val search: String?) : SelectUsersAction()

    /**
     * Selects the user, or unselects a selected one. Without multipleSelection the user replaces
     * the selection; onlySelectableWithReplies then limits it to organizers and users.
     */
    data class ToggleSelection(
        val userEid: String,
        val multipleSelection: Boolean,
        val onlySelectableWithReplies: Boolean
    ) : SelectUsersAction()
}
