/*
 * Fetches the featured header image and links for a network, or for one group in it, and stores
 * them as one FeaturedModel. The call to the server is chosen by whether groupEid is null. The
 * response is written to featuredRepository only after it arrives. Each link is converted by
 * toModel, and links it rejects are reported and then dropped by mapNotNull.
 */
package com.vallelix.usecase

import com.vallelix.api.FeaturedService
import com.vallelix.api.models.FeaturedResponse
import com.vallelix.model.domain.FeaturedModel
import com.vallelix.model.domain.LinkModel
import com.vallelix.model.domain.LinkValue
import com.vallelix.storage.repository.featured.FeaturedRepository
import com.vallelix.util.Logger
import io.reactivex.Completable

class LoadFeaturedUseCase(
    private val featuredRepository: FeaturedRepository,
    private val featuredService: FeaturedService,
    private val logger: Logger
) {

    init {
        logger.tag = LoadFeaturedUseCase::class.java.simpleName
    }

    /**
     * Nothing is fetched or stored until the returned Completable is subscribed. The header fields
     * stay null when the response has no header image.
     */
    fun execute(networkEid: String, groupEid: String? = null): Completable =
        (if (groupEid == null)
            featuredService.getForNetwork(networkEid)
        else
            featuredService.getForGroup(networkEid, groupEid))
            .flatMapCompletable { response ->
                Completable.fromCallable {
                    // setFeatured runs inside fromCallable, so an exception it throws reaches the
                    // subscriber as the Completable's error.
                    featuredRepository.setFeatured(FeaturedModel(
                        networkEid,
                        groupEid,
                        response.headerImage?.photoEid,
                        response.headerImage?.name,
                        response.headerImage?.originalName,
                        response.headerImage?.photoUrl,
                        response.links.mapNotNull { it.toModel() }
                    ))
                }
            }

    /**
     * Returns null for any type other than TYPE_LINK or TYPE_FILE. For example, links typed
     * "link", "video" and "fileLink" give two models, and the "video" link is reported once.
     */
    private fun FeaturedResponse.Link.toModel(): LinkModel? {
        if (linkType != TYPE_LINK &&
            linkType != TYPE_FILE) {
            logger.report("Unexpected response", IllegalArgumentException("Unknown link type: $linkType"))
            return null
        }

        return LinkModel(
            linkId,
            title,
            when (linkType) {
                TYPE_LINK -> LinkValue.UrlModel(linkId, value!!)
                TYPE_FILE -> LinkValue.FileModel(
                    linkId,
                    fileInfo!!.eid,
                    fileInfo!!.originalName,
                    fileInfo!!.mimeType,
                    fileInfo!!.url,
                    dateModified!!.time
                )
                else -> throw IllegalStateException("Checked earlier. Not possible.")
            }
        )
    }

    /**
     * Link types are compared as exact, case-sensitive strings.
     */
    companion object {
        const val TYPE_LINK = "link"
        const val TYPE_FILE = "fileLink"
    }
}
