/*
 * Static view helpers that Java can call through @JvmStatic. They switch visibility with GONE, set
 * a check state without the change listener, and tint a compound button's drawable. They also fade
 * views through the view's own ViewPropertyAnimator, timed by the platform's short animation time.
 * fadeIn and fadeOut drive the same animator of a view and cancel it first, so the last call wins.
 * The top-level setVisible at the end forwards to the object's version.
 */
package com.vallelix.extensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.CompoundButton

import androidx.core.widget.CompoundButtonCompat

/**
 * View helpers shared by screens: visibility, silent check changes, fades and tinting.
 */
object ViewUtils {

    /**
     * Hidden views are GONE, so they take no space in the layout.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The listener is detached while the state is set, so a programmatic change never reaches it;
     * it is attached again afterwards (null leaves no listener).
     */
    @JvmStatic
    fun setCheckedSilently(
        button: CompoundButton,
        checked: Boolean,
        listener: CompoundButton.OnCheckedChangeListener?
    ) {
        // Clearing the listener first is what keeps the isChecked assignment below from firing
        // callbacks, so these three lines must stay in this order.
        button.setOnCheckedChangeListener(null)
        button.isChecked = checked
        button.setOnCheckedChangeListener(listener)
    }

    /**
     * Makes the view visible and animates its alpha to 1; a view that was hidden starts from fully
     * transparent. Any running fade is cancelled first.
     */
    @JvmStatic
    fun fadeIn(view: View) {
        // cancel() leaves alpha where it stopped. A view still VISIBLE, for example at 0.4 halfway
        // through a fade-out, animates from 0.4 up to 1 instead of jumping to 0.
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        // A ViewPropertyAnimator starts by itself on the next frame, so no start() call is needed.
        view.animate()
            .alpha(1f)
            .setDuration(shortAnimationDuration(view))
    }

    /**
     * Animates the alpha to 0 and then hides the view (GONE). A fade-in started meanwhile cancels
     * the animation, and with it the hiding.
     */
    @JvmStatic
    fun fadeOut(view: View) {
        // Alpha animates from its current value. A view that is already GONE at alpha 0 only has
        // GONE set again when the animation ends.
        view.animate().cancel()
        view.animate()
            .alpha(0f)
            .setDuration(shortAnimationDuration(view))
            .withEndAction { view.visibility = View.GONE }
    }

    /**
     * Tints the button drawable (the box of a CheckBox, the circle of a RadioButton) with the
     * given color; a button without a drawable is left as is.
     */
    @JvmStatic
    fun setDrawableColorFilter(button: CompoundButton, color: Int) {
        // SRC_ATOP keeps the drawable's own alpha and replaces its colors with the given color, so
        // the shape of the box or circle is kept.
        CompoundButtonCompat.getButtonDrawable(button)?.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * config_shortAnimTime is a platform integer in milliseconds, read from the view's resources
     * on every call.
     */
    private fun shortAnimationDuration(view: View): Long =
        view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
}

/**
 * Same as [ViewUtils.setVisible]: VISIBLE when true, GONE otherwise.
 */
fun setVisible(view: View, visible: Boolean) {
    ViewUtils.setVisible(view, visible)
}
