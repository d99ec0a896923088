/*
 * Builds a CommentUiModel from a CommentModel. The body, timestamp, attachments, deleted text and
 * optional translation are delegated to CommonMappers. This class itself decides the likers text
 * and whether the comment offers an options menu, which depends on permissions, edit state, and
 * the network and local translation toggles.
 */
package com.vallelix.ui.models.mappers

import com.vallelix.model.Network
import com.vallelix.model.domain.CommentModel
import com.vallelix.model.domain.TranslationModel
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleModel
import com.vallelix.ui.models.CommentUiModel
import com.vallelix.usecase.StringProvider
import com.vallelix.util.PermissionUtil

class CommentUiMappers(private val stringProvider: StringProvider,
                       private val commonMappers: CommonMappers) {

    fun mapToUiModel(model: CommentModel,
                     network: Network,
                     featureToggleModel: LocalFeatureToggleModel,
                     expanded: Boolean,
                     translationModel: TranslationModel? = null): CommentUiModel {

        // The arguments are positional, so their order must match CommentUiModel's constructor
        // exactly. The likers text exists only when there is at least one like, and the
        // translation is mapped only when a TranslationModel is passed.
        return CommentUiModel(
                model.eid,
                model.numLikes,
                model.isLiked,
                if (model.numLikes > 0) stringProvider.getLikers(model.numLikes) else null,
                hasOptions(model, network, featureToggleModel),
                commonMappers.body(model, expanded),
                model.isPostingFailed,
                model.authorEid,
                model.authorAvatar,
                model.authorName,
                model.isExternalAuthor,
                commonMappers.timestamp(model),
                model.isEdited,
                commonMappers.attachments(model),
                model.permissions,
                commonMappers.deletedText(model),
                translationModel?.let { commonMappers.translation(it) }
        )
    }

    /**
     * Returns true if any one of these holds: the caller has cancel, edit or delete permission;
     * the comment was edited; or translation is enabled and the comment is not deleted. For
     * example, an unedited comment with no permissions shows options only when both translation
     * switches are on and it is not deleted.
     */
    private fun hasOptions(model: CommentModel, network: Network, featureToggleModel: LocalFeatureToggleModel): Boolean {
        val hasPermission = PermissionUtil.hasAnyPermissions(model.permissions, "cancel", "edit", "delete")

        // The comparison with true treats a null network flag as disabled. The local feature
        // toggle must also be on.
        val isTranslationsEnabled = network.isTranslationsEnabled == true && featureToggleModel.translation

        return hasPermission || model.isEdited || (isTranslationsEnabled && !model.isDeleted)
    }
}
