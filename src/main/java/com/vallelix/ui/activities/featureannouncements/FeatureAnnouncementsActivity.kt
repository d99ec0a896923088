/*
 * Shows a full-screen pager of feature announcement slides, started through the companion's
 * getIntent builders, which pack a network id, an optional feature id and a new-announcement flag
 * as extras. onCreate injects dependencies, obtains the view model, observes its UI state and asks
 * it to load slides. Each state change reports any error and then builds the pager. Arrow buttons,
 * back presses and page changes move between slides and toggle the left arrow, right arrow and
 * close text. Every way of closing sets RESULT_OK.
 */
package com.vallelix.ui.activities.featureannouncements

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.vallelix.error.ErrorHandler
import com.vallelix.model.FeatureAnnouncement
import com.vallelix.util.unsafeLazy

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_feature_announcements.*

import nl.vallelix.mymolex.R

@Suppress("MagicNumber")
class FeatureAnnouncementsActivity : AppCompatActivity(), Observer<FeatureAnnouncementsState> {

    private lateinit var viewModel: FeatureAnnouncementsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Extras are read lazily on first use, which happens in onCreate once the launching intent is
     * available.
     */
    private val networkEid by unsafeLazy { intent.getStringExtra(KNetworkEidExtra) }
    private val isNewAnnouncement by unsafeLazy { intent.getBooleanExtra(KIsNewAnnouncementExtra, false) }
    /**
     * Null when the intent came from the three-argument getIntent, because that overload never
     * puts this extra.
     */
    private val featureEid by unsafeLazy { intent.getStringExtra(KFeatureEid) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection fills viewModelFactory, which the view model lookup below reads; reading it
        // earlier would fail as an uninitialized lateinit property.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_feature_announcements)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        viewModel = ViewModelProviders.of(this, viewModelFactory)[FeatureAnnouncementsViewModel::class.java]
        // This activity acts as both lifecycle owner and observer, so state updates arrive in
        // onChanged only while it is active.
        viewModel.observeUiState(lifecycle = this, observer = this)

        announcementCloseImageView.setOnClickListener { closeActivity() }
        announcementsCloseTextView.setOnClickListener { closeActivity() }
        announcementsLeftArrowImageView.setOnClickListener {
            announcementViewPager.arrowScroll(View.FOCUS_LEFT)
        }
        announcementsRightArrowImageView.setOnClickListener {
            announcementViewPager.arrowScroll(View.FOCUS_RIGHT)
        }

        // New announcements are loaded by network id alone and marked as read straight away;
        // otherwise the specific feature id is passed along.
        if (isNewAnnouncement) {
            viewModel.subscribe(networkEid, isNewAnnouncement = true)
            viewModel.markAsRead(networkEid)
        } else {
            viewModel.subscribe(networkEid, featureEid, false)
        }
    }

    override fun onBackPressed() {
        // Back closes the screen only on the first slide; on later slides it steps one slide left
        // instead.
        if (announcementViewPager.currentItem == 0) {
            closeActivity()
        } else {
            // Allow to navigate between slides by go to 'back'
            announcementViewPager.arrowScroll(View.FOCUS_LEFT)
        }
    }

    override fun onChanged(uiState: FeatureAnnouncementsState?) {
        if (uiState == null) return
        // Any error carried by the state goes to ErrorHandler, but the slides in the same state
        // are still rendered afterwards.
        uiState.error.get(uiState)?.let {
            ErrorHandler.handleError(this, it)
        }
        initViewPager(uiState.slides)
    }

    private fun initViewPager(slides: List<FeatureAnnouncement.Slide>) {
        // An empty list leaves the pager and arrows exactly as they are.
        if (slides.isEmpty()) {
            return
        }

        val featureAnnouncementsPagerAdapter = FeatureAnnouncementsPagerAdapter(
            slides,
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )

        announcementViewPager.adapter = featureAnnouncementsPagerAdapter
        // Keeps two pages on each side of the current one alive, so nearby slides need not be
        // rebuilt when swiping.
        announcementViewPager.offscreenPageLimit = 2
        announcementsBulletIndicator.setupWithViewPager(announcementViewPager)

        announcementViewPager.setPageTransformer(false, FeatureAnnouncementsPageTransformer())

        // Hide previous arrow
        announcementsLeftArrowImageView.visibility = View.INVISIBLE

        // Update the right arrow depending on the position
        updateRightArrow(0, slides.size)

        announcementViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    announcementsLeftArrowImageView.visibility = View.INVISIBLE
                } else {
                    announcementsLeftArrowImageView.visibility = View.VISIBLE
                }

                updateRightArrow(position, featureAnnouncementsPagerAdapter.count)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun updateRightArrow(position: Int, pagesSize: Int) {
        // Only the last page swaps the right arrow for the close text. For example, with 3 slides,
        // position 2 shows close, while positions 0 and 1 show the arrow.
        if (position == pagesSize - 1) {
            announcementsRightArrowImageView.visibility = View.INVISIBLE
            announcementsCloseTextView.visibility = View.VISIBLE
        } else {
            announcementsRightArrowImageView.visibility = View.VISIBLE
            announcementsCloseTextView.visibility = View.INVISIBLE
        }
    }

    private fun closeActivity() {
        // The close image, the close text and back on the first slide all end here, so the caller
        // always receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {

        private const val KNetworkEidExtra = "NETWORK_EID"
        private const val KIsNewAnnouncementExtra = "is_new_announcement"
        private const val KFeatureEid = "feature_eid"

        @JvmField
        val FEATURE_ANNOUNCEMENT_REQUEST_CODE = 455

        @JvmStatic
        fun getIntent(context: Context, networkEid: String, isNewAnnouncement: Boolean): Intent {
            return getIntent(context, networkEid, featureEid = null, isNewAnnouncement = isNewAnnouncement)
        }

        @JvmStatic
        fun getIntent(context: Context, networkEid: String, featureEid: String?, isNewAnnouncement: Boolean): Intent {
            return Intent(context, FeatureAnnouncementsActivity::class.java)
                .putExtra(KNetworkEidExtra, networkEid)
                .putExtra(KIsNewAnnouncementExtra, isNewAnnouncement).also { intent ->
                    featureEid?.let { intent.putExtra(KFeatureEid, it) }
                }
        }
    }
}
