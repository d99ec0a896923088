/*
 * Declares the user operations the app calls. It offers a synchronous read of the signed-in user
 * from local storage and asynchronous network requests that report back through callbacks. Each
 * asynchronous method takes a success listener, one of the small nested single-method types,
 * together with an ErrorListener. Paged list calls take an offset and a limit and deliver their
 * results through UserCollectionListener.
 */
package com.vallelix.storage.repository.user;

import com.vallelix.api.models.DndRequestBody;
import com.vallelix.model.Dnd;
import com.vallelix.model.Presence;
import com.vallelix.model.User;
import com.vallelix.usecase.model.TimeZoneRequestBody;

import java.util.List;

public interface UserRepository {

    /**
     * Reads the active profile from local storage without a network call; it can be null when no
     * profile is active, which getCurrentUserId in the implementation checks for.
     */
    User getCurrentUser();

    String getCurrentUserId();

    void forgotPassword(String email, PasswordRequestListener listener, ErrorListener errorListener);

    void changePassword(String password, PasswordRequestListener listener, ErrorListener errorListener);

    void getUser(String networkEid, String userEid, UserListener listener, ErrorListener errorListener);

    void updateUserInfo(String networkEid, User user, UserListener listener, ErrorListener errorListener);

    void getGroupMembers(String networkEid, String groupEid, String query, int offset, int limit,
                         UserCollectionListener listener, ErrorListener errorListener);

    void getUsers(String networkEid, String groupEid, String query, int offset, int limit,
                  UserCollectionListener listener, ErrorListener errorListener);

    void getLikers(String networkEid, String messageEid, int offset, int limit,
                   UserCollectionListener listener, ErrorListener errorListener);

    void getReaders(String networkEid, String messageEid, UsersReadType usersReadType, int offset, int limit,
                    UserCollectionListener listener, ErrorListener errorListener);

    void getMessageAudience(String networkEid, String messageEid, String rsvpStatus, int offset, int limit,
                            UserCollectionListener listener, ErrorListener errorListener);

    void getNetworkUsers(String networkEid, int offset, int limit, UserCollectionListener listener,
                         ErrorListener errorListener);

    void getNetworkUsers(String networkEid, String query, int offset, int limit, UserCollectionListener listener,
                         ErrorListener errorListener);

    void resetAvatar(String networkEid, String userEid, UserListener listener,
                     ErrorListener errorListener);

    void setDndStatus(String networkEid, String userEid, DndRequestBody requestBody,
                      SuccessListener<Dnd> successListener, ErrorListener errorListener);

    void getDndStatus(String networkEid, String userEid,
                      SuccessListener<Dnd> successListener, ErrorListener errorListener);

    void getPresenceStatus(String networkEid, String userEid,
                          SuccessListener<Presence> successListener, ErrorListener errorListener);

    void setTimezone(String networkEid, String userEid, TimeZoneRequestBody requestBody,
                     TimezoneListener successListener, ErrorListener errorListener);


    /**
     * Writes a Dnd value onto the stored active user only when userEid matches that user's id; for
     * any other id it does nothing, and the DND network calls use it to keep the local copy in
     * step.
     */
    void setDndOfActiveUserInStorage(Dnd dnd, String userEid);

    /**
     * Chooses which side of a message's read receipts getReaders asks for; the implementation
     * sends it as a boolean that is true only for HAVE_READ.
     */
    enum UsersReadType {
        HAVE_READ,
        HAVE_NOT_READ
    }

    interface UserListener {
        void onSuccess(User user);
    }

    interface TimezoneListener {
        void onSuccess();
    }

    /**
     * totalCount is the server's total across all pages when known; in UserRepositoryImpl only
     * getReaders fills it, and every other list call passes -1.
     */
    interface UserCollectionListener {
        void onSuccess(List<User> users, int totalCount);
    }

    interface PasswordRequestListener {
        void onSuccess();
    }

    /**
     * Receives either the transport failure from the network layer or, where a call checks for an
     * empty response body, an Exception carrying the HTTP status.
     */
    interface ErrorListener {
        void onFailure(Throwable throwable);
    }

    interface SuccessListener<T> {
        void onSuccess(T item);
    }

}
