/*
 * Gives a ViewPager one FeatureAnnouncementFragment per slide, keeping the order and size of the
 * list passed in.
 */
package com.vallelix.ui.activities.featureannouncements

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.vallelix.model.FeatureAnnouncement

/**
 * One page per slide of an announcement.
 */
class FeatureAnnouncementsPagerAdapter(
    private val slides: List<FeatureAnnouncement.Slide>,
    fragmentManager: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fragmentManager, behavior) {

    /**
     * Called only when the pager has no fragment for that position yet.
     */
    override fun getItem(position: Int): Fragment = FeatureAnnouncementFragment.newInstance(slides[position])

    override fun getCount(): Int = slides.size
}
