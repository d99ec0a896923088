/*
 * Forwards the eids, the wanted commentable flag and both listeners to the repository unchanged.
 * true allows comments and false disallows them; any callbacks come from the repository.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

/**
 * Allows or disallows comments on a message through the message repository, which stores the new
 * state once the server confirms.
 */
public class SetCommentableUseCase {

    private final MessageRepository repository;

    public SetCommentableUseCase(MessageRepository repository) {
        this.repository = repository;
    }

    public void setCommentable(String networkEid, String messageEid, boolean commentable,
                               MessageRepository.MessageUpdateListener listener,
                               MessageRepository.ErrorListener errorListener) {
        repository.updateMessageCommentable(networkEid, messageEid, commentable, listener, errorListener);
    }
}
