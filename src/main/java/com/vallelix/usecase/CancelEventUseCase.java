/*
 * Cancels an event message optimistically. The public method loads the message with its event
 * data, strips the cancel permission locally and reports success at once, then asks the repository
 * to cancel remotely. On remote success the event detail use case re-fetches the message and the
 * listener hears success again. On remote failure the local change is undone and failure is
 * reported with the message.
 */
package com.vallelix.usecase;

import com.vallelix.api.error.ApiError;
import com.vallelix.model.Message;
import com.vallelix.storage.repository.CacheOptions;
import com.vallelix.storage.repository.message.MessageRepository;

public class CancelEventUseCase {

    private MessageRepository repository;
    private GetEventDetailUseCase getEventDetailUseCase;

    public CancelEventUseCase(MessageRepository repository, GetEventDetailUseCase getEventDetailUseCase) {
        this.repository = repository;
        this.getEventDetailUseCase = getEventDetailUseCase;
    }

    public void cancelEvent(String networkId, String messageId, Listener listener) {
        final Message message = repository.loadMessageDetails(messageId, MessageRepository.MessageEmbedFlag.EVENT);
        cancelEvent(message, networkId, listener);
    }

    private void cancelEvent(final Message message, final String networkId, final Listener listener) {
        if (message != null) {
            // updating message permissions before it's canceled (permissions will be synced from BE later)
            updateMessagePermissions(message, true);

            // This runs before the remote request, so the listener first gets the locally edited
            // message and may later get a second onSuccess or an onFailure.
            listener.onSuccess(message);

            repository.cancelMessage(networkId, message.getEid(), message, new MessageRepository.MessageListener() {
                @Override
                public void onSuccess(Message updatedMessage) {
                    int numRecipients = updatedMessage.getNumRecipients();
                    retrieveNewPermissions(networkId, updatedMessage.getEid(), numRecipients, listener);
                }
            }, new MessageRepository.ErrorListener() {
                @Override
                public void onFailure(Throwable e) {
                    // Puts the cancel permission back, so the local copy matches the uncancelled
                    // state before failure is reported.
                    updateMessagePermissions(message, false);
                    listener.onFailure(e, message);
                }
            });
        } else {
            // No repository cancel call is made here; the listener gets a NOT_FOUND error and a
            // null message.
            listener.onFailure(new ApiError(ApiError.Code.NOT_FOUND, "Couldn't find message to cancel"), null);
        }
    }

    /**
     * Copies the event with every field unchanged except the fourth constructor argument, which
     * takes the flag, then edits the permissions string.
     */
    private void updateMessagePermissions(Message message, boolean shouldRemoveCancelPermission) {
        Message.Event event = message.getEvent();
        Message.Event newEvent = new Message.Event(
                event.getStart(),
                event.getEnd(),
                event.isAllDay(),
                shouldRemoveCancelPermission,
                event.getLocation(),
                event.getResponderCounts()
        );

        message.setEvent(newEvent);

        String permissions = message.getEndUserMetadata().getPermissions();
        // Removal deletes every "cancel" substring, so "edit,cancel" becomes "edit,". Restoring
        // appends ",cancel" to whatever string is there.
        String newPermissions = shouldRemoveCancelPermission ? permissions.replace("cancel", "") : permissions.concat(",cancel");

        message.getEndUserMetadata().setPermissions(newPermissions);
    }

    private void retrieveNewPermissions(final String networkId,
                                        String eid,
                                        int numRecipients,
                                        final Listener listener) {

        // Passes CacheOptions.UPDATE_ONLY. A failure here reaches the listener with a null
        // message, even though onSuccess was already called once.
        getEventDetailUseCase.getEventDetail(networkId, eid, numRecipients,
                CacheOptions.UPDATE_ONLY,
                new GetEventDetailUseCase.Listener() {

                    @Override
                    public void onSuccess(Message message) {
                        listener.onSuccess(message);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        listener.onFailure(e, null);
                    }
                }
        );
    }

    public interface Listener {
        void onSuccess(Message message);

        void onFailure(Throwable e, Message message);
    }
}
