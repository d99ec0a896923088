/*
 * Fetches metadata for a URL and returns it as an EmbedUrlModel. The service returns an embed, but
 * LegacyEmbedUrlModel is built from a Message, so dummyMessage wraps the embed in one.
 * Subscription and delivery both run on the IO scheduler.
 */
package com.vallelix.usecase

import com.vallelix.api.MessageService
import com.vallelix.dagger.IoScheduler
import com.vallelix.model.Message
import com.vallelix.model.domain.EmbedUrlModel
import com.vallelix.model.domain.LegacyEmbedUrlModel
import io.reactivex.Scheduler
import io.reactivex.Single

class LoadMetaUrlUseCase(
        private val api: MessageService,
        @param:IoScheduler private val ioScheduler: Scheduler
) {

    fun execute(url: String): Single<EmbedUrlModel> = api.getUrlMetadata(url)
            .map<EmbedUrlModel> { urlMetadata -> LegacyEmbedUrlModel(dummyMessage(urlMetadata)) }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)

    /**
     * Sets fixed eid and type strings and puts this embed as the only entry in embeds.
     */
    private fun dummyMessage(embed: Message.Embed): Message {
        val message = Message()
        message.eid = "fake_eid"
        message.type = "fake_type"
        message.messageType = "fake_message"
        message.embeds = arrayOf(embed)
        return message
    }
}
