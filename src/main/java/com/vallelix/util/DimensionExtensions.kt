package com.vallelix.util

import android.content.Context
import android.util.TypedValue

/**
 * Converts this many dp to whole pixels for the display density of the context.
 */
fun Int.dp(context: Context): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics
    ).toInt()
