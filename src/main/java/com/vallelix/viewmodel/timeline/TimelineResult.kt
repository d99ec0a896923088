/*
 * Lists what the handling of a timeline request reports back as Result values: loading progress,
 * the stored messages with their context, a refusal to show the timeline, or the compose options.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.MessageModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.usecase.ComposeOption
import com.vallelix.viewmodel.rx.Result

sealed class TimelineResult : Result {
    /**
     * Loading progress comes as three values: started, finished, and failed with its cause. The
     * first two carry no data, so each is a single shared object.
     */
    object LoadingStarted : TimelineResult()
    object LoadingFinished : TimelineResult()
    data class LoadingFailed(val throwable: Throwable) : TimelineResult()

    /**
     * The stored timeline. activeUserEid is null while the active user is unknown; group is null
     * for a timeline outside a group or before the group is loaded.
     */
    data class LoadingSucceed(
        val items: List<MessageModel>,
        val activeUserEid: String?,
        val group: GroupModel?,
        val featureToggleModel: FeatureToggleModel
    ) : TimelineResult()

    /**
     * The user may not view this timeline.
     */
    object RestrictTimeline : TimelineResult()

    /**
     * The compose options offered in this timeline, in the order given.
     */
    data class ComposeOptions(val composeOptions: List<ComposeOption>) : TimelineResult()
}
