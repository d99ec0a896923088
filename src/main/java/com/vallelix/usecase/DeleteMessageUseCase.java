/*
 * Keeps no state: deleteMessage hands the network, message and both listeners unchanged to
 * MessageRepository, which decides which listener runs and when.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

/**
 * Deletes a message through the message repository, which removes the stored copy once the server
 * confirms.
 */
public class DeleteMessageUseCase {

    private final MessageRepository repository;

    public DeleteMessageUseCase(MessageRepository repository) {
        this.repository = repository;
    }

    public void deleteMessage(String networkEid, String messageEid,
                              MessageRepository.MessageDeletedListener listener,
                              MessageRepository.ErrorListener errorListener) {
        repository.deleteMessage(networkEid, messageEid, listener, errorListener);
    }
}
