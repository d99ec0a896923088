/*
 * Declares the commands a caller can give an event message screen: show or hide dates, title,
 * header image, time, recipients, RSVP buttons, like state, cancellation and errors, and move to
 * the recipient, group or liker screens or open event options. Every method returns void, so the
 * screen reports nothing back through this interface.
 */
package com.vallelix.ui.view.message.event;

public interface EventView {

    void showDate(String day, String month);

    /**
     * Both days come first and both months after them, rather than a start pair followed by an end
     * pair.
     */
    void showDateRange(String startDay, String endDay, String startMonth, String endMonth);

    void updateTitle(String title);

    void updateHeaderImage(String imageUrl);

    void setTime(String time);

    void showDeleted(String title);

    void displayDeletionConfirmation();

    void displayCancellingConfirmation();

    void showRecipientLabel(String label, int numberOfRecipients);

    void hideRecipientLabel();

    void showOptionsMenu();

    void hideOptionsMenu();

    void showCancelledMessage();

    void hideCancelledMessage();

    void hideCounters();

    void showAttendingButton();

    void showMaybeButton();

    void showNotRespondedButton();

    void showDeclinedButton();

    void showLikeAndCommentButton();

    void hideLikeAndCommentButton();

    void showLostAccessToEventError();

    void showEventNotFoundError();

    void showMessageLiked();

    void showMessageNotLiked();

    void showError(Throwable t);

    void navigateToRecipientsScreen(String networkEid, String messageEid);

    void navigateToGroupScreen(String networkEid, String groupEid);

    void navigateToLikersScreen(String networkEid, String messageEid);

    void openEventOptions(String messageEId);

    void hideAttendingCount();

    void hideLocation();

    void hideRsvpStatus();
}
