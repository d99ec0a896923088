package com.vallelix.model.domain

/**
 * The featured links of a network, or of one group when groupEid is set, with the header image.
 */
data class FeaturedModel(
    val networkEid: String,
    val groupEid: String?,
    val photoEid: String?,
    val photoName: String?,
    val photoOriginalName: String?,
    val photoUrl: String?,
    val links: List<LinkModel>
)
