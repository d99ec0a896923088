/*
 * Ties the FAB's vertical offset to a Snackbar in the same CoordinatorLayout. The change callback
 * runs as the Snackbar moves, and the removal callback runs once it leaves.
 */
package com.vallelix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import kotlin.math.max
import kotlin.math.min

/**
 * A [CoordinatorLayout.Behavior] that sits behind a [ExpandableFab] and moves according to
 * the [com.google.android.material.snackbar.Snackbar]s that show on the user's screen.
 */
class ExpandableFabBehaviour(context: Context, attrs: AttributeSet) :
        CoordinatorLayout.Behavior<ExpandableFab>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ExpandableFab, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: ExpandableFab,
            dependency: View
    ): Boolean {
        // Example: a Snackbar 48px high resting at translationY 0 gives -48, lifting the FAB by
        // its height. min keeps the FAB from going below its resting place.
        val translationY = min(0f, dependency.translationY - dependency.height)
        child.translationY = translationY
        return true
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: ExpandableFab, dependency: View) {
        // A Snackbar at or above its resting offset yields 0, e.g. 0 - 48 is clamped to 0.
        val translationY = max(0f, dependency.translationY - dependency.height)
        child.translationY = translationY
        super.onDependentViewRemoved(parent, child, dependency)
    }
}
