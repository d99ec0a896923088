package com.vallelix.ui.view

import nl.vallelix.mymolex.R

/**
 * An enum representing the stuff the FAB supports a user to do. These will be translated to FAB items automatically
 * by the ExpandableFab element.
 */
enum class FabAction(val icon: Int, val label: Int?) {
    /**
     * DEFAULT has no label, so it suits SINGLE, where only the main button's icon shows.
     */
    DEFAULT(
            R.drawable.ic_pen,
            null),
    CONVERSATION(
            R.drawable.ic_pen,
            R.string.CONVERSATIONS_CREATE_TITLE),
    START_CHAT(
            R.drawable.ic_messages_fab,
            R.string.PROFILE_START_CHAT),
    NEWS(
            R.drawable.ic_news,
            R.string.NEWS_COMPOSE_TITLE),
    UPDATE(
            R.drawable.ic_pen,
            R.string.COMPOSE_TITLE),
    POLL(
            R.drawable.ic_poll,
            R.string.POLL_COMPOSE_TITLE);
}
