/*
 * Tints its drawable with a colour read from styled attributes when constructed, falling back to
 * the grey_icon colour, and lets callers change the tint later through setTintColor.
 */
package com.vallelix.ui.view.customView

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import nl.vallelix.mymolex.R
import nl.vallelix.vallelix.R.styleable

/***
 * Image view that tints its drawable with the styled tint color, defaulting to the grey icon color.
 */
class TintedImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.theme.obtainStyledAttributes(attrs, styleable.TintedImageView, 0, 0)
        try {
            // Index 0 is the first attribute of the TintedImageView styleable; when it is unset
            // the grey_icon colour is used.
            val color = a.getColor(0, ContextCompat.getColor(context, R.color.grey_icon))
            setTintColor(color)
        } finally {
            a.recycle()
        }
    }

    /**
     * Does nothing when no drawable is set, so a drawable assigned after construction stays
     * untinted until this is called again; mutate keeps the tint off other drawables sharing the
     * same state.
     */
    fun setTintColor(color: Int) {
        val drawable = drawable ?: return

        when {
            // On API 21 only, the drawable is wrapped, tinted and set back on the view; on every
            // other version the mutated drawable is tinted in place.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP -> {
                val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
                DrawableCompat.setTint(wrappedDrawable, color)
                setImageDrawable(wrappedDrawable)
                drawable.invalidateSelf()
            }
            else -> DrawableCompat.setTint(drawable.mutate(), color)
        }
    }
}
