/*
 * Gives a wrapped value a one-time read. The first call to getContentIfNotHandled returns the
 * content and sets the flag, and every later call returns null.
 */
package com.vallelix.ui.event

/**
 * Wraps a value posted through LiveData that must be acted on once, such as a message or a
 * navigation. LiveData hands its last value to every new observer; the handled flag keeps an
 * observer that comes back, e.g. after a rotation, from acting on it again.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content the first time and null afterwards.
     */
    @Synchronized
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
