/*
 * Offers two ways to log: instance methods use the instance's tag, and the companion functions,
 * static for Java, take the tag on each call. The instance methods all end in those companion
 * functions, which write straight to android.util.Log.
 */
package com.vallelix.util

import android.util.Log

import javax.inject.Inject

/**
 * Writes app diagnostics to the Android log. Injected instances carry a tag that callers set once;
 * the companion functions take the tag on every call.
 */
class Logger @Inject constructor() {

    /**
     * Tag of the lines written through this instance; [DEFAULT_TAG] until set.
     */
    var tag: String = DEFAULT_TAG
        /**
         * The setter gets the JVM name assignTag so that it does not clash with setTag below.
         */
        @JvmName("assignTag")
        set

    /**
     * Same as assigning [tag]; kept as a function for callers that set the tag with a call.
     */
    fun setTag(tag: String) {
        this.tag = tag
    }

    /**
     * Reports an unexpected situation as a warning; either part may be left out.
     */
    @JvmOverloads
    fun report(message: String? = null, throwable: Throwable? = null) {
        reportWarning(tag, message, throwable)
    }

    /**
     * Reports the message followed by the given values, e.g. "Parent message unavailable. [abc,
     * news]".
     */
    fun reportWithParams(message: String, vararg params: Any?) {
        // contentToString renders the varargs as "[a, b]" and prints null entries as "null".
        report("$message ${params.contentToString()}")
    }

    fun info(message: String) {
        info(tag, message)
    }

    fun debug(message: String) {
        debug(tag, message)
    }

    companion object {
        const val DEFAULT_TAG = "Vallelix"

        @JvmStatic
        @JvmOverloads
        fun reportWarning(tag: String, message: String? = null, cause: Throwable? = null) {
            // A null message is logged as an empty string, and the throwable may be null.
            Log.w(tag, message.orEmpty(), cause)
        }

        @JvmStatic
        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }

        @JvmStatic
        fun info(tag: String, message: String) {
            Log.i(tag, message)
        }
    }
}
