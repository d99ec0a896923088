/*
 * Only a holder for ItemType: the private constructor keeps the outer class from being created
 * anywhere else.
 */
package com.vallelix.controller.adapter

/**
 * Holds the kinds of user list rows; the rows themselves are made by UserAdapterDelegate inside a
 * DelegatableAdapter.
 */
class UserListAdapter private constructor() {

    /**
     * USERS is a row of the full list, which toggles the user's selection when tapped; SELECTED
     * is a chip of the selected users row, which removes the user through its remove button.
     */
    enum class ItemType {
        USERS,
        SELECTED
    }
}
