// Stand-in for koptional's Optional/Some/None/toOptional (com.gojuno.koptional, not served): a small working Kotlin optional.
package com.gojuno.koptional

/** A value that is either present ([Some]) or absent ([None]). */
sealed class Optional<out T : Any> {
    /** The value for [Some], null for [None]. */
    abstract fun toNullable(): T?
}

data class Some<out T : Any>(val value: T) : Optional<T>() {
    override fun toNullable(): T = value
    override fun toString(): String = "Some($value)"
}

object None : Optional<Nothing>() {
    override fun toNullable(): Nothing? = null
    override fun toString(): String = "None"
}

/** Wraps a nullable value: null becomes [None], anything else [Some]. */
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
