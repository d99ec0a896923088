/*
 * Kotlin extensions for views, contexts and drawables. The visible property reads and writes
 * through the setVisible function, so both forms hide with GONE. Tinting goes through
 * DrawableCompat rather than Drawable directly.
 */
package com.vallelix.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import androidx.core.graphics.drawable.DrawableCompat

/**
 * VISIBLE when true, GONE otherwise.
 */
fun View.setVisible(visible: Boolean) {
    // INVISIBLE is never set here, so a view hidden by this call gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * True only for VISIBLE; setting false hides the view with GONE.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    // The default setter name would clash with setVisible(Boolean) above on the JVM.
    @JvmName("updateVisible")
    set(value) = setVisible(value)

fun Context.getInflater(): LayoutInflater =
    LayoutInflater.from(this)

/**
 * Tints this drawable in place. Drawables loaded from the same resource share their state, so
 * call mutate() first when other users of the resource must keep their color.
 */
fun Drawable.setTintCompat(color: Int) {
    DrawableCompat.setTint(this, color)
}
