package com.vallelix.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An announcement of new app features, shown as a series of slides.
 */
data class FeatureAnnouncement(
    @SerializedName("EID")
    val eid: String,
    val slides: List<Slide>
) {
    /**
     * image is the URL of the slide's picture.
     */
    data class Slide(
        val title: String,
        val body: String,
        val image: String?
    ) : Serializable
}
