/*
 * Applies an RSVP change to an event message optimistically: the loaded message is edited in
 * memory and handed to the caller's onSuccess at once, and only then is the change sent through
 * the message repository. The edit moves one responder count from the old status to the new one,
 * sets the current user's own status, and repositions that user in the embedded audience list. If
 * the repository reports failure, the message is loaded again and passed to onFailure with the
 * error, and success brings no second callback.
 */
package com.vallelix.usecase;

import com.vallelix.model.Message;
import com.vallelix.model.User;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.storage.repository.user.UserRepository;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class UpdateRsvpStatusUseCase {

    private MessageRepository messageRepository;
    private UserRepository userRepository;

    public UpdateRsvpStatusUseCase(MessageRepository messageRepository, UserRepository userRepository) {
        this.messageRepository = messageRepository;
        this.userRepository = userRepository;
    }

    public void updateRsvpStatus(String networkEid, String eid, final Message.RsvpStatus rsvpStatus, final Listener listener) {
        updateRsvpStatus(networkEid, getMessage(eid), userRepository.getCurrentUser(), rsvpStatus, listener);
    }

    private void updateRsvpStatus(final String networkEid, final Message event, final User user, final Message.RsvpStatus rsvpStatus, final Listener listener) {

        listener.onSuccess(updateAttendingList(event, rsvpStatus, user));

        MessageRepository.MessageRsvpStatusParams messageRsvpStatusParams = new MessageRepository.MessageRsvpStatusParams(
                networkEid, event.getEid(), rsvpStatus);

        messageRepository.updateRsvpStatus(messageRsvpStatusParams, new Runnable() {
            @Override
            public void run() {
                // Nothing to do, the updated message was already reported
            }
        }, new MessageRepository.ErrorListener() {
            @Override
            public void onFailure(Throwable ex) {
                Message message = getMessage(event.getEid()); // Reload the stored message details on failure.
                listener.onFailure(ex, message);
            }
        });
    }

    private Message getMessage(String eid) {
        return messageRepository.loadMessageDetails(eid, MessageRepository.MessageEmbedFlag.EVENT);
    }

    private Message updateAttendingList(Message message, Message.RsvpStatus rsvpStatus, User user) {

        Message.RsvpStatus previousStatus = message.getEndUserMetadata().getRsvp();

        //Update responder counts
        Map<Message.RsvpStatus, Integer> responderCounts = message.getEvent().getResponderCounts();
        // Both statuses must already be keys in the map, because get() is unboxed before adding;
        // when the new status equals the previous one, the +1 and -1 cancel out.
        responderCounts.put(rsvpStatus, responderCounts.get(rsvpStatus) + 1);
        responderCounts.put(previousStatus, responderCounts.get(previousStatus) - 1);

        //Update attending list
        updateAudienceOnRsvpStatus(message.getEmbedded().getAudience(), rsvpStatus, user);

        //Update user status
        message.getEndUserMetadata().setRsvp(rsvpStatus);

        return message;
    }

    private void updateAudienceOnRsvpStatus(List<User> audience, Message.RsvpStatus rsvpStatus, User user) {
        boolean alreadyAdded = false;
        int previousAudienceSize = audience.size();

        ListIterator<User> li = audience.listIterator();
        while (li.hasNext()) {
            int i = li.nextIndex();

            //Get audience user
            User audienceUser = audience.get(i);

            Message.RsvpStatus currentRsvpStatus = audienceUser.getMeta().getRsvp();

            // Smaller sort values sit earlier, so the user is inserted just before the first entry
            // whose status sorts at or after the new one.
            boolean newRsvpHasHigherOrEqualSortValue = rsvpStatus.getSortValue() <= currentRsvpStatus.getSortValue();

            //Add user if...
            if (!alreadyAdded && newRsvpHasHigherOrEqualSortValue) {
                //Mark added
                alreadyAdded = true;

                //Set user status
                user.setMeta(new User.Meta(rsvpStatus));

                //Add user
                li.add(user);
            }

            // After li.add the cursor sits in front of audienceUser, so this next() steps onto it;
            // it also makes audienceUser the last-returned element that li.remove() requires.
            li.next(); //Needed to avoid "java.lang.IllegalStateException"

            //Remove user from attending list
            if (audienceUser.getEid().equals(user.getEid())) {
                li.remove();
            }
        }

        // Sizes differ only when exactly one of insert and remove ran. Example: with sort values
        // [1,2,3], new value 2 and the user absent, the insert gives [1,U,2,3], so the last entry
        // is dropped to stay at three. If the user was removed but never inserted, the user goes
        // on the end.
        if (audience.size() != previousAudienceSize) {
            if (alreadyAdded) {
                //Remove last user
                audience.remove(audience.size() - 1);
            } else {
                //Set user status
                user.setMeta(new User.Meta(rsvpStatus));

                //Else simply add to the end
                audience.add(user);
            }
        }
    }

    public interface Listener {
        void onSuccess(Message message);

        void onFailure(Throwable ex, Message message);
    }
}
