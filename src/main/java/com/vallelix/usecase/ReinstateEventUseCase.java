/*
 * Reinstates a cancelled event message optimistically. reinstateEvent loads the message with its
 * event embed, and reinstateMessage edits the event and its permissions in place, reports success
 * at once, then asks the repository to reinstate it on the backend. On backend success the details
 * are refetched through GetEventDetailUseCase and delivered again; on backend failure the edits
 * are reverted and the reverted message is reported.
 */
package com.vallelix.usecase;

import com.vallelix.api.error.ApiError;
import com.vallelix.model.Message;
import com.vallelix.storage.repository.CacheOptions;
import com.vallelix.storage.repository.message.MessageRepository;

public class ReinstateEventUseCase {
  private MessageRepository repository;
  private GetEventDetailUseCase getEventDetailUseCase;

  public ReinstateEventUseCase(MessageRepository repository, GetEventDetailUseCase getEventDetailUseCase) {
    this.repository = repository;
    this.getEventDetailUseCase = getEventDetailUseCase;
  }

  public void reinstateEvent(final String networkId, String messageId, final Listener listener) {
    Message message = repository.loadMessageDetails(messageId, MessageRepository.MessageEmbedFlag.EVENT);
    reinstateMessage(message, networkId, listener);
  }

  private void reinstateMessage(final Message message, final String networkId, final Listener listener) {
    if (message != null) {
      updateMessagePermissions(message, true);

      // Optimistically mark the event as not cancelled and remove the reinstate permission, this way we
      // don't need to wait for the backend. If the API call fails we will undo these changes
      listener.onSuccess(message);

      // Try to reinstate this event in the backend
      repository.reinstateMessage(networkId, message.getEid(), message, new MessageRepository.MessageListener() {

        @Override public void onSuccess(Message reinstatedMessage) {
          int numRecipients = reinstatedMessage.getNumRecipients();
          // On the happy path the listener gets onSuccess twice: first with the locally edited
          // message, then with the refetched one.
          retrieveNewPermissions(networkId, reinstatedMessage.getEid(), numRecipients, listener);
        }
      }, new MessageRepository.ErrorListener() {
        @Override public void onFailure(Throwable error) {
          // Undo the optimistic updates we made
          updateMessagePermissions(message, false);

          listener.onFailure(error, message);
        }
      });
    } else {
      // Nothing was edited on this path, so no message is passed back.
      listener.onFailure(new ApiError(ApiError.Code.NOT_FOUND, "Couldn't find message to cancel"), null);
    }
  }

  /**
   * Works in place on the caller's message and needs a non-null event, end-user metadata and
   * permissions string, or it throws a NullPointerException.
   */
  private void updateMessagePermissions(Message message, boolean reinstate) {
    Message.Event event = message.getEvent();
    // The event is rebuilt as a copy, with its fourth constructor argument set to !reinstate:
    // false when reinstating, true when reverting.
    message.setEvent(new Message.Event(event.getStart(), event.getEnd(), event.isAllDay(), !reinstate, event.getLocation(), event.getResponderCounts()));

    String newPermissions;
    String permissions = message.getEndUserMetadata().getPermissions();
    if (reinstate) {
      // String.replace removes every occurrence but keeps the surrounding commas, e.g.
      // "edit,reinstate" becomes "edit,".
      newPermissions = permissions.replace("reinstate", "");
    } else {
      newPermissions = permissions.concat(",reinstate");
    }
    message.getEndUserMetadata().setPermissions(newPermissions);
  }

  private void retrieveNewPermissions(String networkId, String messageEid, int numRecipients, final Listener listener) {
    getEventDetailUseCase.getEventDetail(networkId, messageEid, numRecipients, CacheOptions.UPDATE_ONLY, new GetEventDetailUseCase.Listener() {


      @Override
      public void onSuccess(Message message) {
        listener.onSuccess(message);
      }

      @Override
      public void onFailure(Throwable error) {
        // A refresh failure reports a null message and leaves the earlier local edits in place.
        listener.onFailure(error, null);
      }
    });
  }

  public interface Listener {
    void onSuccess(Message message);

    /**
     * message is the reverted message after a backend failure, and null when the message was not
     * found or the refresh failed.
     */
    void onFailure(Throwable error, Message message);
  }
}
