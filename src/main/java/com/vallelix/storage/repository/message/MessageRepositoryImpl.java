/*
 * Connects the remote message service to the local message store. Most public methods enqueue an
 * asynchronous service call. The callback then writes the result, or the one changed field, into
 * the store before the caller's listener runs; most failures are passed to an error listener. News
 * and detail reads can answer from the store first and from the service later, so one request may
 * reach its listener twice. The store is state shared by all methods: updates read the stored
 * message, change one field and write the whole message back with addMessage.
 */
package com.vallelix.storage.repository.message;

import com.vallelix.api.VallelixService;
import com.vallelix.api.error.LocalError;
import com.vallelix.model.ApiResponse;
import com.vallelix.model.EditedMessage;
import com.vallelix.model.Message;
import com.vallelix.model.MessagesCollectionResponse;
import com.vallelix.model.NewMessage;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.CacheOptions;
import com.vallelix.util.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository between the remote API calls and the locally stored message data.
 */
public class MessageRepositoryImpl implements MessageRepository {

    @SuppressWarnings("unused")
    private static final String TAG = "MessageRepositoryImpl";

    /**
     * Every use of the service goes through enqueue, so results arrive in callbacks rather than as
     * return values, and no public method here returns remote data directly.
     */
    private final VallelixService service;
    /**
     * Read before remote calls to serve cached results, and written after successful ones so the
     * cached copies follow server-side changes.
     */
    private final IDBHandler dbHandler;
    /**
     * Adds the embed parameters to a detail query and reports whether the response to that query
     * may be stored locally.
     */
    private final MessageDetailEmbedProvider messageDetailEmbedProvider;

    private final Logger logger;

    public MessageRepositoryImpl(
            VallelixService service,
            IDBHandler dbHandler,
            MessageDetailEmbedProvider messageDetailEmbedProvider,
            Logger logger
    ) {
        this.service = service;
        this.dbHandler = dbHandler;
        this.messageDetailEmbedProvider = messageDetailEmbedProvider;
        this.logger = logger;
    }

    @Override
    public void getNewsList(
            String networkEid,
            String dateBefore,
            int limit,
            boolean forceRefresh,
            MessageCollectionListener listener,
            ErrorListener errorListener
    ) {
        // Serve cached news first when not forcing a refresh and loading the first page.
        if (!forceRefresh && dateBefore == null) {
            // Only the first page is served from the cache, and only when the cache holds news. In
            // that case the listener gets the cached list now and the fetched list again when the
            // call returns.
            loadNews(listener);
        }

        // The query is rebuilt on every call; "date_before" is sent only for later pages, so a
        // null date asks the service for the newest published news.
        Map<String, String> query = new HashMap<>();
        query.put("type", "news");
        query.put("status", "published");
        if (dateBefore != null) {
            query.put("date_before", dateBefore);
        }

        // The offset is fixed at 0 because paging here relies on date_before rather than on
        // positions, so each page is the newest published news older than the given date.
        service.getMessages(networkEid, 0, limit, query).enqueue(new Callback<MessagesCollectionResponse>() {
            @Override
            public void onResponse(Call<MessagesCollectionResponse> call, Response<MessagesCollectionResponse> response) {
                List<Message> messages = response.body().getMessages();
                // The fetched page is stored before the listener runs, so later cached loads of
                // news can return it.
                dbHandler.addMessages(messages);
                listener.onSuccess(messages);
            }

            @Override
            public void onFailure(Call<MessagesCollectionResponse> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    private void loadNews(MessageCollectionListener listener) {
        List<Message> bufferedMessages = dbHandler.getAllMessagesByType("news");
        if (!bufferedMessages.isEmpty()) {
            listener.onSuccess(bufferedMessages);
        }
    }

    @Override
    public void getMessageDetails(
            String networkEid,
            String messageEid,
            int maxAttendees,
            MessageEmbedFlag messageEmbedFlag,
            CacheOptions cacheOption,
            MessageCacheListener listener,
            ErrorListener errorListener
    ) {
        // Passes an empty container set, which makes the remote fetch store the message with the
        // plain addMessage overload.
        getMessageDetails(networkEid, messageEid, Collections.<String>emptySet(), maxAttendees, messageEmbedFlag, cacheOption,
                listener, errorListener);
    }

    @Override
    public void getMessageDetails(
            final String networkEid,
            final String messageEid,
            final Set<String> containerEids,
            int maxAttendees,
            MessageEmbedFlag messageEmbedFlag,
            CacheOptions cacheOption,
            final MessageCacheListener listener,
            final ErrorListener errorListener
    ) {
        // If previously saved in cache, return it first.
        if (cacheOption == CacheOptions.CACHE_ONLY || cacheOption == CacheOptions.CACHE_AND_UPDATE) {
            // Uses the event lookup only for the EVENT flag; a null result means nothing is stored
            // for that id.
            Message message = loadMessageDetails(messageEid, messageEmbedFlag);

            if (message != null) {
                boolean cacheOnly = cacheOption == CacheOptions.CACHE_ONLY;
                // CACHE_ONLY marks the cached message final because no fetch follows;
                // CACHE_AND_UPDATE marks it preliminary because a FROM_SERVICE result comes later.
                listener.onSuccess(message, cacheOnly ? ResultOrigin.FROM_CACHE_FINAL : ResultOrigin.FROM_CACHE_PRELIMINARY);
            } else if (cacheOption == CacheOptions.CACHE_ONLY) {
                // A cache miss is an error only for CACHE_ONLY; under CACHE_AND_UPDATE the remote
                // fetch below still answers, and the listener simply gets no preliminary result.
                errorListener.onFailure(new LocalError(LocalError.Code.NOT_FOUND));
            }
        }

        // If configured, update from remote source.
        if (cacheOption == CacheOptions.UPDATE_ONLY || cacheOption == CacheOptions.CACHE_AND_UPDATE) {
            // Runs after any cached delivery, so under CACHE_AND_UPDATE the listener sees the
            // cached message first and the service message afterwards; with UPDATE_ONLY the store
            // is never read here.
            fetchMessageDetails(networkEid, messageEid, containerEids, maxAttendees, messageEmbedFlag, listener, errorListener);
        }
    }

    @Override
    public void createMessage(String networkEid, final NewMessage newMessage, final MessageCreationListener listener, final ErrorListener errorListener) {
        service.createMessage(networkEid, newMessage).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // For a comment, the parent is read from the store, updated in memory (comment
                // count and subscription) and passed to the listener with the response; it is not
                // written back to the store here. Other message types pass null.
                Message parent = isComment(newMessage) ? getUpdatedParentForNewComment(newMessage) : null;

                listener.onSuccess(response.body(), parent);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void updateMessage(String networkEid, final String messageEid, EditedMessage message, final MessageUpdateListener listener, final ErrorListener errorListener) {
        // Only notifies the listener; the stored copy of the message is not changed by an edit.
        service.updateMessage(networkEid, messageEid, message).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                listener.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void updateMessageCommentable(String networkEid, final String messageEid, final boolean isCommentable, final MessageUpdateListener listener, final ErrorListener errorListener) {
        service.setMessageCommentable(networkEid, messageEid, isCommentable).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The store changes only inside the response callback; a message missing from the
                // store is skipped, but the listener is still notified.
                Message message = dbHandler.getMessage(messageEid);
                if (message != null) {
                    message.setCommentable(isCommentable);
                    dbHandler.addMessage(message);
                }

                listener.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void updateMessageLocked(String networkEid, final String messageEid, final boolean isLocked, final MessageUpdateListener listener, final ErrorListener errorListener) {
        service.lockMessage(networkEid, messageEid, isLocked).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Same pattern as the commentable update, applied to the locked flag.
                Message message = dbHandler.getMessage(messageEid);
                if (message != null) {
                    message.setLocked(isLocked);
                    dbHandler.addMessage(message);
                }

                listener.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getFiles(String networkEid, String parentFolderEid, int offset, int limit, final MessageCollectionListener listener, final ErrorListener errorListener) {
        // File listings go straight to the listener and are not stored locally.
        service.getFiles(networkEid, parentFolderEid, offset, limit).enqueue(new Callback<MessagesCollectionResponse>() {
            @Override
            public void onResponse(Call<MessagesCollectionResponse> call, Response<MessagesCollectionResponse> response) {
                listener.onSuccess(response.body().getMessages());
            }

            @Override
            public void onFailure(Call<MessagesCollectionResponse> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getRecentFiles(String networkEid, int limit, final MessageCollectionListener listener, final ErrorListener errorListener) {
        service.getRecentFiles(networkEid, limit).enqueue(new Callback<MessagesCollectionResponse>() {
            @Override
            public void onResponse(Call<MessagesCollectionResponse> call, Response<MessagesCollectionResponse> response) {
                // Recent files are not stored locally either; the limit only bounds how many the
                // service returns.
                listener.onSuccess(response.body().getMessages());
            }

            @Override
            public void onFailure(Call<MessagesCollectionResponse> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public Message loadMessageDetails(String messageEid, MessageEmbedFlag messageEmbedFlag) {
        // Only the EVENT flag selects the event lookup; every other flag, including null, uses the
        // plain message lookup.
        return messageEmbedFlag == MessageEmbedFlag.EVENT ?
                dbHandler.getEvent(messageEid) :
                dbHandler.getMessage(messageEid);
    }

    @Override
    public void updateMessageLikeStatus(String networkEid, final String messageEid, final boolean hasLiked, final ErrorListener errorListener) {
        // One callback serves both like and unlike, because both calls return no body and only the
        // stored state differs between them.
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Message message = dbHandler.getMessage(messageEid);
                // Messages without end-user metadata are left unchanged, since their like state
                // cannot be compared.
                if (message != null && message.getEndUserMetadata() != null) {
                    // Only adjust the like count when the cached like state actually changes.
                    if (hasLiked != message.getEndUserMetadata().hasLiked()) {
                        // For example, stored hasLiked false with numLikes 4 and a new like gives
                        // 5; a second like leaves 5 because the states already match.
                        message.setNumLikes(hasLiked ? message.getNumLikes() + 1 : message.getNumLikes() - 1);
                    }
                    // No success listener exists for likes; the stored copy is the only place the
                    // change shows.
                    message.getEndUserMetadata().setHasLiked(hasLiked);
                    dbHandler.addMessage(message);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        };

        if (hasLiked) {
            service.likeMessage(networkEid, messageEid).enqueue(callback);
        } else {
            service.unlikeMessage(networkEid, messageEid).enqueue(callback);
        }
    }

    @Override
    public void updateMessageSubscription(String networkEid, final String messageEid, final boolean isSubscribed, final MessageUpdateListener listener, final ErrorListener errorListener) {
        // One callback covers subscribe and unsubscribe; only the stored subscribed flag differs.
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Message message = dbHandler.getMessage(messageEid);
                if (message != null && message.getEndUserMetadata() != null) {
                    message.getEndUserMetadata().setSubscribed(isSubscribed);
                    dbHandler.addMessage(message);
                }

                // The listener runs even when the message or its metadata is not stored.
                listener.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        };

        if (isSubscribed) {
            service.subscribeToMessage(networkEid, messageEid).enqueue(callback);
        } else {
            service.unsubscribeFromMessage(networkEid, messageEid).enqueue(callback);
        }
    }

    @Override
    public void updateMessageRead(String networkEid, String messageEid, final ErrorListener listener) {
        // Success needs no local change, so only failures are reported.
        service.readMessage(networkEid, messageEid).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    @Override
    public void updateMessageMarkedRead(String networkEid, final String sourceEid) {
        // The local read flag is set only after the service accepts the call; on failure the store
        // stays unchanged and no caller is told.
        service.markMessageRead(networkEid, sourceEid).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                dbHandler.updateMessageRead(sourceEid, true);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Failures are ignored silently.
            }
        });
    }

    @Override
    public void getMessageComments(String networkEid, String messageEid, int offset, int limit, final MessageCollectionListener listener, final ErrorListener errorListener) {
        // Comments are requested as messages whose parent is the given message, paged by offset
        // and limit, and are not stored locally.
        Map<String, String> query = new HashMap<>();
        query.put("parent", messageEid);

        service.getMessages(networkEid, offset, limit, query).enqueue(new Callback<MessagesCollectionResponse>() {

            @Override
            public void onResponse(Call<MessagesCollectionResponse> call, Response<MessagesCollectionResponse> response) {
                List<Message> comments = response.body().getMessages();
                listener.onSuccess(comments);
            }

            @Override
            public void onFailure(Call<MessagesCollectionResponse> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void updateRsvpStatus(final MessageRsvpStatusParams params, final Runnable listener, final ErrorListener errorListener) {
        service.updateMessageRsvp(params.networkId, params.messageEid, params.status.toString().toLowerCase(Locale.US)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // update cache
                saveMessageRsvpStatus(params.messageEid, params.status);
                // notify
                listener.run();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void cancelMessage(String networkEid, String messageEid, final Message editedMessage, final MessageListener listener, final ErrorListener errorListener) {
        service.cancelMessage(networkEid, messageEid).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The caller supplies the already edited message; it is stored as given and then
                // passed back to the listener.
                dbHandler.addMessage(editedMessage);
                listener.onSuccess(editedMessage);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void reinstateMessage(String networkEid, String messageEid, final Message editedMessage, final MessageListener listener, final ErrorListener errorListener) {
        service.reinstateMessage(networkEid, messageEid).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Mirrors cancel: the caller's edited message is stored as given before the
                // listener gets it.
                dbHandler.addMessage(editedMessage);
                listener.onSuccess(editedMessage);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void deleteMessage(String networkEid, final String messageEid, final MessageDeletedListener listener, final ErrorListener errorListener) {
        service.deleteMessage(networkEid, messageEid).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The local copy is removed before the listener runs, so a reload started from the
                // listener no longer finds it.
                dbHandler.removeMessage(messageEid);
                listener.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    private void saveMessageRsvpStatus(String messageEid, Message.RsvpStatus status) {
        // Changes only the RSVP status of the stored message, without fetching the whole message
        // again.
        dbHandler.updateRsvpStatus(messageEid, status);
    }

    /**
     * Fetches the message details from the service and, if the requested embed allows it, caches the result.
     * <p>
     * When an event is fetched without the EVENT flag, the audience of the cached copy is carried over so it is
     * not lost when the message is stored again.
     */
    private void fetchMessageDetails(final String networkEid, final String messageEid, final Set<String> containerEids, int maxAttendees, final MessageEmbedFlag messageEmbedFlag, final MessageCacheListener listener, final ErrorListener errorListener) {
        Map<String, String> query = new HashMap<>();
        // The provider fills the embed parameters into the query and decides whether the result
        // may be stored; the listener is notified either way.
        final boolean canBeCached = messageDetailEmbedProvider.setEmbed(query, maxAttendees, messageEmbedFlag);

        service.getMessage(networkEid, messageEid, query).enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                final Message fromServiceMessage = response.body();

                // A missing body is reported as a failure, and nothing is stored or delivered.
                if (fromServiceMessage == null) {
                    errorListener.onFailure(new Throwable("reponse body empty"));
                    return;
                }

                //notify listener
                listener.onSuccess(fromServiceMessage, ResultOrigin.FROM_SERVICE);

                //persist message
                if (canBeCached) {
                    // Only events fetched without the EVENT embed are patched. The audience of the
                    // stored copy is copied into the fresh message, so storing it does not drop an
                    // audience loaded earlier.
                    if (messageEmbedFlag != MessageEmbedFlag.EVENT &&
                            "event".equals(fromServiceMessage.getMessageType())) {

                        Message cachedMessage = dbHandler.getMessage(messageEid);

                        if (cachedMessage != null && cachedMessage.getEmbedded() != null) {
                            if (fromServiceMessage.getEmbedded() == null) {
                                // Creates an empty embedded holder when the service returned none,
                                // so the stored audience has somewhere to go.
                                fromServiceMessage.setEmbedded(new Message.Embedded());
                            }

                            fromServiceMessage.getEmbedded().setAudience(cachedMessage.getEmbedded().getAudience());
                        }
                    }

                    // Container ids, when present, are stored together with the message; an empty
                    // set uses the overload that takes only the message.
                    if (containerEids.size() > 0) {
                        dbHandler.addMessage(fromServiceMessage, containerEids.toArray(new String[containerEids.size()]));
                    } else {
                        dbHandler.addMessage(fromServiceMessage);
                    }
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    /**
     * Returns null when the message is not a comment, has no parent id, or its parent is not
     * stored; only the last case is logged. The returned parent is changed only in memory.
     */
    private Message getUpdatedParentForNewComment(NewMessage newMessage) {
        Message parent;

        if (newMessage.getParent() != null && newMessage.getParent().getEID() != null) {
            String parentEid = newMessage.getParent().getEID();
            if (isComment(newMessage)) {
                parent = dbHandler.getMessage(parentEid);

                if (parent != null) {
                    // For example, a stored parent with 3 comments is returned with 4.
                    parent.setNumComments(parent.getNumComments() + 1);
                    if (parent.getEndUserMetadata() != null) {
                        // Commenting marks the parent as subscribed.
                        parent.getEndUserMetadata().setSubscribed(true);
                    }
                } else {
                    logParentNotFound(newMessage);
                }

                return parent;
            }
        }
        return null;
    }

    private boolean isComment(NewMessage message) {
        // A missing type counts as not a comment; the match is exact and case-sensitive.
        return message.getMessageType() != null && message.getMessageType().equals("comment");
    }

    private void logParentNotFound(NewMessage newMessage) {
        // The literal text null stands in when no recipient is set, so the log call always gets a
        // string.
        String audienceEid = (newMessage.getRecipient() != null) ? newMessage.getRecipient().getEID() : "null";

        logger.reportWithParams("Parent message unavailable.", audienceEid, newMessage.getMessageType());
    }
}
