/*
 * Sets each page's opacity linearly from its offset, from fully shown at the center to hidden one
 * page away.
 */
package com.vallelix.ui.activities.featureannouncements

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Fades a slide out as it leaves the middle of the pager and in as it arrives, so the slides
 * cross-fade while swiping.
 */
class FeatureAnnouncementsPageTransformer : ViewPager.PageTransformer {

    /**
     * position is 0 for the page in the middle, -1 and 1 for the pages just left and right of it.
     */
    override fun transformPage(page: View, position: Float) {
        page.alpha = when {
            // Example: a page at 0.25 gets alpha 0.75, and a page at -1 or beyond is hidden.
            position <= -1f || position >= 1f -> 0f
            else -> 1f - Math.abs(position)
        }
    }
}
