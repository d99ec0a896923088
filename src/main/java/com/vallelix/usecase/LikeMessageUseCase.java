/*
 * Delegates the like toggle to the message repository without any success listener, so callers
 * learn only of failures; like set to true likes the message and false unlikes it.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

/**
 * Likes or unlikes a message through the message repository, which updates the stored like count
 * once the server confirms.
 */
public class LikeMessageUseCase {

    private final MessageRepository repository;

    public LikeMessageUseCase(MessageRepository repository) {
        this.repository = repository;
    }

    /**
     * Only a failure is reported.
     */
    public void likeMessage(String networkEid, String messageEid, boolean like,
                            MessageRepository.ErrorListener errorListener) {
        repository.updateMessageLikeStatus(networkEid, messageEid, like, errorListener);
    }
}
