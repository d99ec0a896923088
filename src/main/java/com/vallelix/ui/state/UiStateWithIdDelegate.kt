/*
 * Implements UiStateWithId by drawing ids from one shared AtomicLong.
 */
package com.vallelix.ui.state

import java.util.concurrent.atomic.AtomicLong

/**
 * Hands out ids from one process-wide counter, so no two delegates share an id.
 */
class UiStateWithIdDelegate : UiStateWithId {

    @Volatile
    override var uiStateId: Long = nextId()
        private set

    override fun resetId() {
        uiStateId = nextId()
    }

    private companion object {
        val counter = AtomicLong()

        /**
         * incrementAndGet is atomic across threads and makes the first id 1.
         */
        fun nextId(): Long = counter.incrementAndGet()
    }
}
