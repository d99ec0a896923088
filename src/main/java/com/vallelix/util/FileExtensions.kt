/*
 * Deletion helpers that turn a SecurityException into false; the JvmName variant exposes this to
 * Java as deleteFileSafely.
 */
package com.vallelix.util

import java.io.File

/**
 * Deletes the file; a failure (missing file, no permission) is ignored and gives false.
 */
fun File.deleteSafely(): Boolean =
    try {
        delete()
    } catch (exception: SecurityException) {
        false
    }

/**
 * Same as [File.deleteSafely] on the given file.
 */
@JvmName("deleteFileSafely")
fun deleteSafely(file: File): Boolean =
    file.deleteSafely()
