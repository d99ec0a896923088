/*
 * Builds a button background from a ripple over a rounded rectangle. The rectangle uses a
 * styleable colour while enabled and a translucent copy of that colour while disabled. Each
 * constructor calls init, which reads the attributes, derives the disabled colour and installs the
 * background.
 */
package com.vallelix.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.ColorUtils
import nl.vallelix.vallelix.R

class NetworkColorsButton : AppCompatButton {

    /**
     * These defaults are replaced in init, where a missing colour attribute reads as 0.
     */
    private var backgroundNormalColor = Color.RED
    private var backgroundPressedColor = Color.RED
    private var backgroundFocusedColor = Color.RED
    private var backgroundDisabledTransparency = 1f
    private var backgroundDisabledColor = Color.RED

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val styleable = context.obtainStyledAttributes(
                attrs, R.styleable.NetworkColorsButton, defStyle, 0
        )

        backgroundNormalColor = styleable.getInt(0, 0)
        backgroundPressedColor = styleable.getInt(3, 0)
        backgroundFocusedColor = styleable.getInt(2, 0)

        // With the default fraction of 1 the disabled colour keeps full alpha, 255. A fraction of
        // 0.5 gives 127.5, which truncates to 127.
        backgroundDisabledTransparency =
                styleable.getFraction(1, 1, 1, 1f)
        backgroundDisabledColor = ColorUtils.setAlphaComponent(
                backgroundNormalColor,
                (backgroundDisabledTransparency * 0xFF).toInt()
        )

        // Recycling comes only after every value has been read, since the TypedArray must not be
        // used afterwards.
        styleable.recycle()

        invalidateBackground()
    }

    private fun invalidateBackground() {
        // The text colours double as the ripple colour. With a null mask, the ripple is bounded by
        // the content drawable.
        background = RippleDrawable(
                textColors,
                stateListDrawableForRipple,
                null
        )
    }

    private val stateListDrawableForRipple: StateListDrawable
        get() {
            // A new drawable is built on each read. States match in the order added, so the
            // wildcard entry must stay last or it would match enabled buttons too.
            val stateListDrawable = StateListDrawable()

            // Enabled background
            stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_enabled),
                    getDrawableOfColor(backgroundNormalColor)
            )

            // Disabled background
            stateListDrawable.addState(
                    StateSet.WILD_CARD,
                    getDrawableOfColor(backgroundDisabledColor)
            )

            return stateListDrawable
        }

    private fun getDrawableOfColor(color: Int): Drawable =
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 3f
                setColor(color)
            }
}
