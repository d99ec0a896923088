package com.vallelix.storage.repository.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.vallelix.model.ApiResponse;
import com.vallelix.model.EditedMessage;
import com.vallelix.model.Message;
import com.vallelix.model.NewMessage;
import com.vallelix.storage.repository.CacheOptions;

import java.util.List;
import java.util.Set;

/**
 * Methods for obtaining and handling messages
 */
public interface MessageRepository {

    /**
     * Creates and sends message to the service.
     *
     * @param networkId     id of network to which message is posted
     * @param message       new message
     * @param success       passes created message to caller
     * @param error         passes failure to caller
     */
    void createMessage(@NonNull String networkId,
                       @NonNull NewMessage message,
                       MessageCreationListener success,
                       ErrorListener error);

    /**
     * Updates message.
     *
     * @param networkId         id of network
     * @param messageEid        id of the message
     * @param updatedMessage    filled with actual fields to be updated
     * @param success           success callback
     * @param error             failure callback
     */
    void updateMessage(@NonNull String networkId,
                       @NonNull String messageEid,
                       @NonNull EditedMessage updatedMessage,
                       MessageUpdateListener success,
                       ErrorListener error);

    /**
     * Deletes single message.
     *
     * @param networkId     id of network
     * @param messageEid    id of the message to be deleted
     * @param success       success callback
     * @param error         failure callback
     */
    void deleteMessage(@NonNull String networkId,
                       @NonNull String messageEid,
                       MessageDeletedListener success,
                       ErrorListener error);

    /**
     * Reinstates a deleted message.
     *
     * @param networkId     id of network
     * @param messageEid    id of the message
     * @param message       requested message
     * @param success       success callback
     * @param error         failure callback
     */
    void reinstateMessage(@NonNull String networkId,
                          @NonNull String messageEid,
                          @NonNull Message message,
                          MessageListener success,
                          ErrorListener error);

    /**
     * Likes or unlikes the message.
     *
     * @param networkId     id of the network
     * @param messageEid    id of the message to like/unlike
     * @param doLike        true - like, false - unlike
     * @param error         callback with error details
     */
    void updateMessageLikeStatus(@NonNull String networkId,
                                 @NonNull String messageEid,
                                 boolean doLike,
                                 ErrorListener error);

    /**
     * Marks this message as read by current user
     *
     * @param networkId     id of the network
     * @param messageEid    message EID
     * @param error         callback which can take error details
     */
    void updateMessageRead(@NonNull String networkId,
                           @NonNull String messageEid,
                           ErrorListener error);

    /**
     * Updates the marked-read state of this message
     *
     * @param networkId     id of the network
     * @param messageEid    message EID
     */
    void updateMessageMarkedRead(@NonNull String networkId,
                           @NonNull String messageEid);

    /**
     * Updates message subscription.
     *
     * @param networkId             id of the network
     * @param messageEid            id of the message to subscribe
     * @param subscribe             true - subscribe
     * @param success               success callback
     * @param error                 failure callback
     */
    void updateMessageSubscription(@NonNull String networkId,
                                   @NonNull String messageEid,
                                   boolean subscribe,
                                   MessageUpdateListener success,
                                   ErrorListener error);

    /**
     * Updates message lock information.
     *
     * @param networkId             id of the network
     * @param messageEid            id of the message to lock
     * @param lock                  true - lock
     * @param success               success callback
     * @param error                 failure callback
     */
    void updateMessageLocked(@NonNull String networkId,
                             @NonNull String messageEid,
                             boolean lock,
                             MessageUpdateListener success,
                             ErrorListener error);

    /**
     * Updates whether the message can be commented on.
     *
     * @param networkId             id of the network
     * @param messageEid            id of the message
     * @param comment               true - commentable
     * @param success               success callback
     * @param error                 failure callback
     */
    void updateMessageCommentable(@NonNull String networkId,
                                  @NonNull String messageEid,
                                  boolean comment,
                                  MessageUpdateListener success,
                                  ErrorListener error);

    /**
     * Variant without container eids. maxAttendees is the value that reaches the EVENT embed as
     * the RSVP audience limit.
     */
    void getMessageDetails(@NonNull String networkId,
                                  @NonNull String messageEid,
                                  int maxAttendees,
                                  @NonNull MessageEmbedFlag embedFlag,
                                  @NonNull CacheOptions cacheOptions,
                                  MessageCacheListener success,
                                  ErrorListener error);

    /**
     * Same as the other overload, with an extra set of container eids that the fetched message is
     * stored under.
     */
    void getMessageDetails(@NonNull String networkId,
                                  @NonNull String messageEid,
                                  Set<String> containerEids,
                                  int maxAttendees,
                                  @NonNull MessageEmbedFlag embedFlag,
                                  @NonNull CacheOptions cacheOptions,
                                  MessageCacheListener success,
                                  ErrorListener error);

    /**
     * Loads message details synchronously.
     *
     * @param messageEid    id of the message EID
     * @param embedFlag     one which defines depth of presented content
     * @return message details
     */
    @WorkerThread
    Message loadMessageDetails(@NonNull String messageEid, @NonNull MessageEmbedFlag embedFlag);

    /**
     * Loads comments of the message.
     *
     * @param networkId          id of network
     * @param messageEid         id of the message
     * @param offset             number of already loaded objects
     * @param limit              max count of returned objects
     * @param success            success callback
     * @param error              failure callback
     */
    void getMessageComments(@NonNull String networkId,
                            @NonNull String messageEid,
                            int offset,
                            int limit,
                            MessageCollectionListener success,
                            ErrorListener error);

    /**
     * offset and limit page the results in the same way as getMessageComments.
     */
    void getFiles(@NonNull String networkId,
                  @NonNull String parentFolderEid,
                  int offset,
                  int limit,
                  MessageCollectionListener success,
                  ErrorListener error);

    void getRecentFiles(@NonNull String networkId,
                        int limit,
                        MessageCollectionListener success,
                        ErrorListener error);

    void getNewsList(@NonNull String networkId,
                     String dateBefore,
                     int limit,
                     boolean forceRefresh,
                     MessageCollectionListener success,
                     ErrorListener error);

    void cancelMessage(@NonNull String networkId,
                       @NonNull String messageEid,
                       Message updatedMessage,
                       MessageListener successCallback,
                       ErrorListener errorCallback);

    /**
     * On success the callback receives no data, so the caller must update its own state.
     */
    void updateRsvpStatus(@NonNull MessageRsvpStatusParams params,
                          Runnable successCallback,
                          ErrorListener errorCallback);

    /**
     * Selects which embedded sub-objects are requested together with a message
     */
    enum MessageEmbedFlag {
        FULL_MESSAGE,
        CONCISE_MESSAGE_CONCISE_PARENT,
        FULL_MESSAGE_FULL_PARENT,
        EVENT,
        NEWS
    }

    /**
     * The two cache values let a listener get an early cached result and then a later one for the
     * same request.
     */
    enum ResultOrigin {
        FROM_CACHE_PRELIMINARY,
        FROM_CACHE_FINAL,
        FROM_SERVICE
    }

    /**
     * Marks the point when message is successfully returned
     */
    interface MessageListener {
        /**
         * @param message     actual message
         */
        void onSuccess (Message message);
    }

    /**
     * A value object: equals and hashCode use all three fields, so two instances with the same
     * network, message and status are interchangeable as map keys.
     */
    class MessageRsvpStatusParams {
        @NonNull
        final String networkId;
        @NonNull
        final String messageEid;
        @NonNull
        final Message.RsvpStatus status;

        /**
         * No null check is made here. A null field would throw later inside equals or hashCode.
         */
        public MessageRsvpStatusParams(@NonNull String networkId, @NonNull String messageEid, @NonNull Message.RsvpStatus status) {
            this.networkId = networkId;
            this.messageEid = messageEid;
            this.status = status;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }

            // This compares exact classes rather than using instanceof, so a subclass instance
            // never equals a base instance.
            if (o == null || MessageRsvpStatusParams.class != o.getClass()) {
                return false;
            }

            MessageRsvpStatusParams that = (MessageRsvpStatusParams) o;
            if (!this.networkId.equals(that.networkId)) {
                return false;
            }
            if (!this.messageEid.equals(that.messageEid)) {
                return false;
            }
            // Reference comparison is enough because RsvpStatus values are compared by identity.
            if (this.status != that.status) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three hashes with the usual multiply-by-31 scheme, in the same field
            // order as equals.
            int result = this.networkId.hashCode();
            result = 31 * result + this.messageEid.hashCode();
            result = 31 * result + this.status.hashCode();
            return result;
        }
    }

    /**
     * Marks the point when message is created
     */
    interface MessageCreationListener {
        /**
         * @param response    server response
         * @param entity      created entity
         */
        void onSuccess (ApiResponse response, Message entity);
    }

    /**
     * Marks the point when message is updated
     */
    interface MessageUpdateListener {
        void onSuccess ();
    }

    /**
     * Marks the point when message is deleted
     */
    interface MessageDeletedListener {
        void onSuccess ();
    }

    /**
     * Receives message details together with their origin
     */
    interface MessageCacheListener {
        /**
         * @param message           message details
         * @param origin            where the message came from
         */
        void onSuccess(Message message, ResultOrigin origin);
    }

    /**
     * Marks the point when failure happens
     */
    interface ErrorListener {
        /**
         * @param t   the failure
         */
        void onFailure(Throwable t);
    }

    /**
     * Receives a collection of messages
     */
    interface MessageCollectionListener {
        /**
         * @param collection     loaded messages
         */
        void onSuccess(List<Message> collection);
    }
}
