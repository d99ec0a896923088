/*
 * Three factories make FragmentArgument delegates that differ only when the key is missing:
 * argument throws naming the property, argumentOrNull gives null, and argumentOrDefault gives the
 * supplied default.
 */
@file:JvmName("FragmentArgumentsKt")

package com.vallelix.util

import androidx.fragment.app.Fragment

inline fun <reified T : Any> Fragment.argument(): FragmentArgument<T> {
    return FragmentArgument { error("Missing argument `${it.name}`") }
}

inline fun <reified T : Any> Fragment.argumentOrNull(): FragmentArgument<T?> {
    return FragmentArgument { null }
}

inline fun <reified T : Any> Fragment.argumentOrDefault(default: T): FragmentArgument<T> {
    return FragmentArgument { default }
}
