/*
 * Wraps one synchronous message lookup in a Callable, and converts the stored row through the
 * repository's own fromLegacy mapping before wrapping it in a koptional Optional.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.model.domain.MessageModel
import java.util.concurrent.Callable

/**
 * One database read for MessageRepository.observeByEid: the stored message as a model, or None
 * when it is missing or of a type without a model.
 */
class ObserveMessageByEidCallable(
    private val repository: MessageRepository,
    private val eid: String
) : Callable<Optional<MessageModel>> {

    /**
     * Both a missing row and a null from fromLegacy end as None, because toOptional maps any null
     * the same way.
     */
    override fun call(): Optional<MessageModel> =
        repository.dbHandler.getMessage(eid)?.let { repository.fromLegacy(it) }.toOptional()
}
