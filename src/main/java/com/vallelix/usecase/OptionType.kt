/*
 * Only the names and their declaration order carry meaning. Opposite actions such as PIN and UNPIN
 * sit next to each other, and DELETE is last.
 */
package com.vallelix.usecase

/**
 * An action the options sheet of a message can offer. The sheet lists the available options in
 * this order.
 */
enum class OptionType {
    EDIT,
    EDIT_HISTORY,
    TRANSLATE,
    REMOVE_TRANSLATION,
    PIN,
    UNPIN,
    NOTIFICATIONS_ON,
    NOTIFICATIONS_OFF,
    COMMENTABLE,
    NOT_COMMENTABLE,
    LOCK,
    UNLOCK,
    UN_VOTE,
    END_POLL,
    CANCEL_EVENT,
    REINSTATE_EVENT,
    DELETE
}
