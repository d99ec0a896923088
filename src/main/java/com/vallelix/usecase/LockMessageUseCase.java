/*
 * A thin pass-through: lockMessage hands the eids, the wanted lock state and both listeners
 * unchanged to the repository. When and how the listeners are called is decided there.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

/**
 * Locks or unlocks a message through the message repository, which stores the new state once the
 * server confirms.
 */
public class LockMessageUseCase {

    private final MessageRepository repository;

    public LockMessageUseCase(MessageRepository repository) {
        this.repository = repository;
    }

    public void lockMessage(String networkEid, String messageEid, boolean lock,
                            MessageRepository.MessageUpdateListener listener,
                            MessageRepository.ErrorListener errorListener) {
        repository.updateMessageLocked(networkEid, messageEid, lock, listener, errorListener);
    }
}
