/*
 * Carries one-time events through states that are copied and delivered again. get records which
 * state consumed the value.
 */
package com.vallelix.viewmodel.rx

import com.vallelix.ui.state.UiStateWithId

/**
 * A value carried in a state that must be handled only once, such as an error, a navigation or a
 * message. Reducers copy states, so the same OneShot is carried on into later states; get hands
 * the value out to the first state that reads it and null to every later read, whether that is a
 * later state or the same state delivered again.
 *
 * Equality looks at the value only, so two states holding equal one-shot values compare equal.
 */
class OneShot<out T>(val value: T?) {

    /**
     * Id of the state that consumed the value, or null while it has not been handed out.
     */
    @Volatile
    private var consumedBy: Long? = null

    /**
     * Synchronized, so two threads reading at once can't both receive the value; the check and the
     * write of consumedBy happen together.
     */
    @Synchronized
    operator fun get(state: UiStateWithId): T? {
        // A null value counts as nothing to hand out, so an empty OneShot never records a
        // consumer.
        if (value == null || consumedBy != null) return null
        consumedBy = state.uiStateId
        return value
    }

    override fun equals(other: Any?): Boolean = other is OneShot<*> && other.value == value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "OneShot(value=$value)"

    companion object {
        /**
         * A one-shot without a value; get always returns null.
         */
        fun <T> empty(): OneShot<T> = OneShot(null)
    }
}
