/*
 * Wraps one synchronous database lookup in a Callable, so the caller chooses the thread it runs
 * on, and returns the result as a koptional Optional.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.model.domain.GroupModel
import com.vallelix.model.domain.toModel
import java.util.concurrent.Callable

/**
 * One database read for GroupRepository.observeGroup: the stored group as a model, or None when
 * the database does not hold it.
 */
class ObserveGroupCallable(
    private val repository: GroupRepository,
    private val eid: String
) : Callable<Optional<GroupModel>> {

    /**
     * The safe-call chain skips toModel when getGroup returns null, and toOptional turns that null
     * into None.
     */
    override fun call(): Optional<GroupModel> =
        repository.dbHandler.getGroup(eid)?.toModel().toOptional()
}
