/*
 * Builds a poll request from the composed poll and its answers for subclasses to send. The reads
 * happen inside fromCallable, so the repositories are queried only when the Single is subscribed.
 */
package com.vallelix.usecase

import com.vallelix.api.PollAnswerRequest
import com.vallelix.api.PollRecipientRequest
import com.vallelix.api.PollRequest
import com.vallelix.model.domain.AnswerModel
import com.vallelix.model.domain.GroupModel
import com.vallelix.storage.repository.poll.AnswersRepository
import com.vallelix.storage.repository.poll.ComposePollRepository
import io.reactivex.Single

abstract class PostPollUseCase(
    private val pollRepository: ComposePollRepository,
    private val pollAnswersRepository: AnswersRepository
) {

    protected fun pollRequestSingle(pollEid: String): Single<PollRequest> =
        Single.fromCallable {
            val pollModel = pollRepository.get(pollEid)
            val answersModel = pollAnswersRepository.get(pollEid)

            PollRequest(
                title = pollModel.title,
                body = pollModel.body,
                recipient = pollModel.recipient!!.toRecipientRequest(),
                answers = answersModel.toListAnswersRequest(),
            )
        }

    private fun GroupModel.toRecipientRequest() = PollRecipientRequest(
        eid = eid,
        type = type
    )

    /**
     * Answers with blank titles are dropped and eids starting with NEW are sent as null, so
     * answers [(NEW1, Yes), (a1, empty), (a2, No)] become [(null, Yes), (a2, No)].
     */
    private fun List<AnswerModel>.toListAnswersRequest() =
        filter { it.title.isNotEmpty() }
            .map {
                PollAnswerRequest(
                    eid = if (it.eid.startsWith("NEW")) null else it.eid,
                    title = it.title
                )
            }
}
