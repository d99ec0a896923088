/*
 * Creates a poll on the server from the request built by the inherited pollRequestSingle. It then
 * fetches the created poll by the eid the server returned. The poll is stored as a message under
 * every container id that GetMessageContainerIdsUseCase yields for it. The Completable finishes
 * once the local write is done, and the fetched poll is discarded.
 */
package com.vallelix.usecase

import com.vallelix.api.PollService
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.poll.AnswersRepository
import com.vallelix.storage.repository.poll.ComposePollRepository

import io.reactivex.Completable

class CreatePollUseCase(
    private val pollService: PollService,
    pollRepository: ComposePollRepository,
    private val dbHandler: IDBHandler,
    private val getMessageContainerIds: GetMessageContainerIdsUseCase,
    pollAnswersRepository: AnswersRepository,
) : PostPollUseCase(
    pollRepository = pollRepository,
    pollAnswersRepository = pollAnswersRepository,
) {
    fun execute(networkEid: String, pollEid: String): Completable {
        return pollRequestSingle(pollEid)
            .flatMap { pollService.createPoll(networkEid, it) }
            .flatMap { pollService.getPoll(networkEid, it.eid) }
            .doOnSuccess {
                dbHandler.addMessage(it, *getMessageContainerIds.execute(it, networkEid))
            }
            .ignoreElement()
    }
}
