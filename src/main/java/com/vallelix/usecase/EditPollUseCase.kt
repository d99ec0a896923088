/*
 * Sends edits to an existing poll using the request built by the inherited pollRequestSingle. It
 * then reloads the poll by the same pollEid and stores it as a message under each container id
 * from GetMessageContainerIdsUseCase.
 */
package com.vallelix.usecase

import com.vallelix.api.PollService
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.poll.AnswersRepository
import com.vallelix.storage.repository.poll.ComposePollRepository

import io.reactivex.Completable

class EditPollUseCase(
    private val pollService: PollService,
    private val dbHandler: IDBHandler,
    private val getMessageContainerIds: GetMessageContainerIdsUseCase,
    pollRepository: ComposePollRepository,
    pollAnswersRepository: AnswersRepository,
) : PostPollUseCase(
    pollRepository = pollRepository,
    pollAnswersRepository = pollAnswersRepository,
) {
    fun execute(networkEid: String, pollEid: String): Completable {
        return pollRequestSingle(pollEid)
            .flatMap { pollService.editPoll(networkEid, pollEid, it) }
            .flatMap { pollService.getPoll(networkEid, pollEid) }
            .doOnSuccess {
                dbHandler.addMessage(it, *getMessageContainerIds.execute(it, networkEid))
            }
            .ignoreElement()
    }
}
