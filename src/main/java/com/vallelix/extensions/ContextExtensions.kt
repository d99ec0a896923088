/*
 * Shorthand Context extensions for system services, layout inflation, the app's Application object
 * and theme-aware color and drawable lookup.
 */
package com.vallelix.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.vallelix.VallelixApplication

/**
 * Casts the untyped result of getSystemService. If the service were missing, the cast would throw
 * rather than return null.
 */
val Context.connectivityManager: ConnectivityManager
    get() =
        getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager

val Context.inflater: LayoutInflater
    get() =
        LayoutInflater.from(this)

/**
 * Throws ClassCastException if the application class is not VallelixApplication, for example in
 * tests with another Application.
 */
val Context.vallelixApplication: VallelixApplication
    get() =
        applicationContext as VallelixApplication

/**
 * Returns the resolved ARGB color value, not the resource id passed in.
 */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)
