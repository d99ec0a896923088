/*
 * Shows one feature-announcement slide: newInstance stores the slide through the argument
 * delegate, and onViewCreated fills the title, body and image views from it.
 */
package com.vallelix.ui.activities.featureannouncements

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vallelix.api.GlideApp
import com.vallelix.model.FeatureAnnouncement
import com.vallelix.util.argument
import nl.vallelix.mymolex.R

class FeatureAnnouncementFragment : Fragment() {
    /**
     * Has to be set, as newInstance does, before onViewCreated reads it.
     */
    private var slide by argument<FeatureAnnouncement.Slide>()

    companion object {
        fun newInstance(slide: FeatureAnnouncement.Slide): FeatureAnnouncementFragment {
            return FeatureAnnouncementFragment().apply {
                this.slide = slide
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_feature_announcement, container, false)

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.slideTitleTextView).text = slide.title
        requireView().findViewById<TextView>(R.id.slideBodyTextView).text = slide.body
        // Lets a long body scroll inside the TextView itself.
        requireView().findViewById<TextView>(R.id.slideBodyTextView).movementMethod = ScrollingMovementMethod()
        // Glide scopes this load to the fragment; the lint suppression covers the ignored return
        // value of into.
        GlideApp.with(this)
            .load(slide.image)
            .into(requireView().findViewById<ImageView>(R.id.slideImageView))
    }
}
