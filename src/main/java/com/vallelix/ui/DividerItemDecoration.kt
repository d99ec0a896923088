/*
 * getItemOffsets reserves the divider's height below every row, and onDraw paints into that gap
 * for each attached child, taking the left edge from offsetInRow. A null divider means no gap and
 * nothing drawn.
 */
package com.vallelix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider under every row, starting where the row's view with the given
 * id starts, so the line lines up with that view's text rather than with the row's edge. A row
 * without that view gets a full-width line. The divider is the theme's android:listDivider and may
 * be replaced or tinted through [divider].
 */
class DividerItemDecoration(context: Context, @IdRes private val alignToViewId: Int) : RecyclerView.ItemDecoration() {

    /**
     * mutate gives this decoration its own copy, so tinting it leaves the theme's drawable
     * untouched elsewhere. The TypedArray is recycled once it has been read.
     */
    var divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
        val drawable = it.getDrawable(0)?.mutate()
        it.recycle()
        drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = child.left + offsetInRow(child)
            // Follows the row's bottom margin and translation, so the line moves with an animating
            // row. For example, bottom 200, margin 8 and translationY 3.6 give a top of 212.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + Math.round(child.translationY)
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    /**
     * The horizontal distance from the row's left edge to the aligned view's left edge.
     */
    private fun offsetInRow(row: View): Int {
        var view: View = row.findViewById(alignToViewId) ?: return 0
        var offset = 0
        // Adds up the lefts until the row is reached: a view at 16 inside a container at 56 gives
        // 72. A walk that leaves the view tree without meeting the row yields 0.
        while (view !== row) {
            offset += view.left
            view = view.parent as? View ?: return 0
        }
        return offset
    }
}
