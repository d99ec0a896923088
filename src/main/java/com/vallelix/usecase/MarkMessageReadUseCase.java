/*
 * Calls the repository's mark-read update with only the two eids. No listener is passed, so
 * neither success nor failure reaches the caller from this class.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

/**
 * Marks a message read for the current user; the stored copy is marked once the server confirms.
 */
public class MarkMessageReadUseCase {

    private final MessageRepository repository;

    public MarkMessageReadUseCase(MessageRepository repository) {
        this.repository = repository;
    }

    /**
     * Fire and forget: a failure leaves the message unread and is not reported.
     */
    public void markRead(String networkEid, String messageEid) {
        repository.updateMessageMarkedRead(networkEid, messageEid);
    }
}
