/*
 * Asks the message repository for one message with event embeds and adapts its callbacks to the
 * local Listener. The ResultOrigin is dropped, so a caller cannot tell a stored copy from the
 * server's answer; it can only count the calls.
 */
package com.vallelix.usecase;

import com.vallelix.model.Message;
import com.vallelix.storage.repository.CacheOptions;
import com.vallelix.storage.repository.message.MessageRepository;

/**
 * Loads an event message with its event embeds through the message repository, which also keeps
 * the stored copy up to date.
 */
public class GetEventDetailUseCase {

    private final MessageRepository repository;

    public GetEventDetailUseCase(MessageRepository repository) {
        this.repository = repository;
    }

    /**
     * numRecipients bounds the audience embedded with the event. With CACHE_AND_UPDATE the
     * listener may hear twice: first the stored copy, then the server's.
     */
    public void getEventDetail(String networkEid,
                               String eventEid,
                               int numRecipients,
                               CacheOptions cacheOptions,
                               final Listener listener) {
        repository.getMessageDetails(networkEid, eventEid, numRecipients,
                MessageRepository.MessageEmbedFlag.EVENT, cacheOptions,
                new MessageRepository.MessageCacheListener() {
                    @Override
                    public void onSuccess(Message message, MessageRepository.ResultOrigin origin) {
                        // The origin is ignored, so a second call simply replaces the first
                        // result.
                        listener.onSuccess(message);
                    }
                }, new MessageRepository.ErrorListener() {
                    @Override
                    public void onFailure(Throwable t) {
                        // Errors are passed on unchanged.
                        listener.onFailure(t);
                    }
                });
    }

    /**
     * Must not be null: both callbacks call it without checking.
     */
    public interface Listener {
        void onSuccess(Message event);

        void onFailure(Throwable t);
    }
}
