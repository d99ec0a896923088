/*
 * Image view that scales its drawable up to cover the view whenever the view is wider or taller
 * than the drawable, then shifts it according to a crop mode. The mode is read once in init from
 * the first CroppingImageView styleable attribute. On every frame change setFrame rebuilds the
 * image matrix: it scales first, then translateByMatrixType adds the offset. A drawable that
 * already fits keeps its intrinsic size.
 */
package com.vallelix.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import nl.vallelix.vallelix.R

class CroppingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    private var matrixType: MatrixCropType = MatrixCropType.TOP_CENTER

    init {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CroppingImageView,
                0, 0
            )

            matrixType = try {
                MatrixCropType.fromValue(a.getInteger(0, 0))
            } finally {
                a.recycle()
            }
        }
    }

    @Suppress("MagicNumber")
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        if (drawable != null) {
            val frameWidth = (r - l).toFloat()
            val frameHeight = (b - t).toFloat()
            val bitmapWidth = drawable.intrinsicWidth.toFloat()
            val bitmapHeight = drawable.intrinsicHeight.toFloat()

            // Example: a 400x200 frame and a 100x100 drawable give scaleX 4 and scaleY 2. max
            // picks 4, so the 400x400 result covers the frame and overflows it vertically.
            val scale = if (frameWidth > bitmapWidth || frameHeight > bitmapHeight) {
                val scaleX = frameWidth / bitmapWidth
                val scaleY = frameHeight / bitmapHeight

                max(scaleX, scaleY)
            } else {
                1.0f
            }

            val matrix = imageMatrix
            // setScale replaces the whole matrix, so translations from earlier frames do not pile
            // up.
            matrix.setScale(scale, scale, 0.0f, 0.0f)

            translateByMatrixType(matrix, frameWidth, bitmapWidth * scale, frameHeight, bitmapHeight * scale)

            imageMatrix = matrix
        }
        return super.setFrame(l, t, r, b)
    }

    private fun translateByMatrixType(
        matrix: Matrix,
        frameWidth: Float,
        scaledBitmapWidth: Float,
        frameHeight: Float,
        scaledBitmapHeight: Float,
    ) {
        when (matrixType) {
            MatrixCropType.TOP_CENTER -> {
                // The top edge stays pinned, so any extra height is cut from the bottom.
                matrix.postTranslate((frameWidth - scaledBitmapWidth) / 2, 0.0f)
            }
            MatrixCropType.BOTTOM_CENTER -> {
                // A negative y offset moves the image up, so the extra height is cut from the top.
                matrix.postTranslate(
                    (frameWidth - scaledBitmapWidth) / 2,
                    frameHeight - scaledBitmapHeight,
                )
            }
        }
    }

    @Suppress("MagicNumber")
    private enum class MatrixCropType(private val value: Int) {
        TOP_CENTER(0),
        BOTTOM_CENTER(1);

        companion object {
            /**
             * Unknown attribute values fall back to TOP_CENTER.
             */
            fun fromValue(value: Int): MatrixCropType =
                MatrixCropType.values().firstOrNull { it.value == value } ?: TOP_CENTER
        }
    }
}
