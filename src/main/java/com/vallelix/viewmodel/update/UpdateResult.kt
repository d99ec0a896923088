/*
 * Results the update interactor emits: loading start and finish markers, a loaded update with an
 * optional translation, or the error that ended loading.
 */
package com.vallelix.viewmodel.update

import com.vallelix.model.domain.TranslationModel
import com.vallelix.model.domain.UpdateModel
import com.vallelix.viewmodel.rx.Result

sealed class UpdateResult : Result {

    object LoadingStarted : UpdateResult()
    object LoadingFinished : UpdateResult()
    data class LoadingSucceed(
        val update: UpdateModel,
        val translation: TranslationModel? = null
    ) : UpdateResult()

    data class LoadingFailed(val throwable: Throwable) : UpdateResult()
}
