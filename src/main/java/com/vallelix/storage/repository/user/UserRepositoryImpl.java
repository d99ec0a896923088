/*
 * Implements UserRepository by turning each call into an asynchronous Retrofit request on
 * VallelixService and relaying the outcome to the caller's listeners, while IDBHandler holds the
 * locally stored active profile. Network failures go straight to the ErrorListener, and responses
 * go to the success listener, in some calls only after a null-body check that reports the HTTP
 * status instead. The stored profile is rewritten only when a fetched user or DND value belongs to
 * the signed-in user, through getUser or setDndOfActiveUserInStorage. Update-style calls such as
 * updateUserInfo and resetAvatar finish by re-fetching through getUser, so callers receive the
 * server's current copy.
 */
package com.vallelix.storage.repository.user;

import com.vallelix.api.VallelixService;
import com.vallelix.api.models.DndRequestBody;
import com.vallelix.model.Dnd;
import com.vallelix.model.Feedback;
import com.vallelix.model.Presence;
import com.vallelix.model.User;
import com.vallelix.model.UsersCollectionResponse;
import com.vallelix.storage.IDBHandler;
import com.vallelix.usecase.model.TimeZoneRequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRepositoryImpl implements UserRepository {

    /**
     * Source of every remote call; each method enqueues one Call and returns at once, so results
     * arrive later on the callbacks.
     */
    private final VallelixService service;
    /**
     * Local store of the active profile, read through getCurrentUser and written only by
     * replaceUser in getUser and setDndOfActiveUserInStorage.
     */
    private final IDBHandler dbHandler;

    public UserRepositoryImpl(VallelixService service, IDBHandler dbHandler) {
        this.service = service;
        this.dbHandler = dbHandler;
    }

    @Override
    public User getCurrentUser() {
        return dbHandler.getActiveProfileUser();
    }

    @Override
    public String getCurrentUserId() {
        User user = getCurrentUser();
        // Returns null rather than throwing when no profile is active, so callers must handle a
        // missing id.
        if (user == null) {
            return null;
        }

        return user.getEid();
    }

    @Override
    public void forgotPassword(String email, final PasswordRequestListener listener,
                               final ErrorListener errorListener) {
        // The Void body is not inspected, so any response the server returns is passed on as
        // success; errorListener sees only failures delivered through onFailure.
        service.forgotPassword(email).enqueue(new Callback<Void>() {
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
    public void changePassword(String newPassword, final PasswordRequestListener listener,
                               final ErrorListener errorListener) {
        // Follows the same pattern as forgotPassword: any server response counts as success and
        // only onFailure reaches errorListener.
        service.changePassword(newPassword).enqueue(new Callback<Void>() {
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
    public void getUser(final String networkEid, final String userEid,
                        final UserListener listener,
                        final ErrorListener errorListener) {
        service.getUser(networkEid, userEid).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User currentUser = dbHandler.getActiveProfileUser();
                User fetchedUser = response.body();
                // A missing body, as Retrofit gives for an unsuccessful status, becomes an
                // Exception naming the status code, so the listener never receives a null User.
                if (fetchedUser == null) {
                    reportError(response, errorListener);
                    return;
                }
                // Only the signed-in user's record is persisted, so fetching other profiles never
                // overwrites the local profile. Without an active user nothing is persisted.
                if (currentUser != null && fetchedUser.getEid().equals(currentUser.getEid())) {
                    dbHandler.replaceUser(fetchedUser, true);
                }
                // The listener gets the fetched object whether or not it was stored.
                listener.onSuccess(fetchedUser);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void updateUserInfo(final String networkEid, final User user,
                               final UserListener listener,
                               final ErrorListener errorListener) {
        // The Feedback body is never read; on any response the user is re-fetched by id, so the
        // listener receives the server's current record and, when it is the signed-in user,
        // getUser also refreshes the stored profile.
        service.updateUser(networkEid, user.getEid(), user).enqueue(new Callback<Feedback>() {
            @Override
            public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                getUser(networkEid, user.getEid(), listener, errorListener);
            }

            @Override
            public void onFailure(Call<Feedback> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getGroupMembers(String networkEid, String groupEid, String query, int offset, int limit,
                                final UserCollectionListener listener,
                                final ErrorListener errorListener) {
        // An empty search string is turned into null so that it reaches the service the same way
        // as no search; for example, "" and null produce the same request.
        if (query != null && query.isEmpty()) {
            query = null;
        }
        service.getGroupMembers(networkEid, groupEid, query, offset, limit)
                .enqueue(new Callback<UsersCollectionResponse>() {
                    @Override
                    public void onResponse(Call<UsersCollectionResponse> call, Response<UsersCollectionResponse> response) {
                        // This response's total is not read, so -1 is passed as the count.
                        listener.onSuccess(response.body().getUsers(), -1);
                    }

                    @Override
                    public void onFailure(Call<UsersCollectionResponse> call, Throwable t) {
                        errorListener.onFailure(t);
                    }
                });
    }

    @Override
    public void getUsers(String networkEid, String groupEid, String query, int offset, int limit,
                         final UserCollectionListener listener,
                         final ErrorListener errorListener) {
        // type stays null when no group is given, so in that case the request carries no type
        // restriction.
        String type = null;
        if (groupEid != null) {
            // groupEid specified, only get guests
            type = "guest";
        }
        if (query != null && query.isEmpty()) {
            query = null;
        }
        // The third argument is always null here, and query has already been normalised as in
        // getGroupMembers.
        service.getUsers(networkEid, groupEid, null, type, query, offset, limit)
               .enqueue(new Callback<UsersCollectionResponse>() {
                   @Override
                   public void onResponse(Call<UsersCollectionResponse> call, Response<UsersCollectionResponse> response) {
                       listener.onSuccess(response.body().getUsers(), -1);
                   }

                   @Override
                   public void onFailure(Call<UsersCollectionResponse> call, Throwable t) {
                       errorListener.onFailure(t);
                   }
               });
    }

    @Override
    public void getLikers(String networkEid, String messageEid, int offset, int limit,
                          final UserCollectionListener listener,
                          final ErrorListener errorListener) {
        // Offset and limit are passed through unchanged, and the total is reported as -1.
        service.getMessageLikers(networkEid, messageEid, offset, limit)
               .enqueue(new Callback<UsersCollectionResponse>() {
                   @Override
                   public void onResponse(Call<UsersCollectionResponse> call, Response<UsersCollectionResponse> response) {
                       listener.onSuccess(response.body().getUsers(), -1);
                   }

                   @Override
                   public void onFailure(Call<UsersCollectionResponse> call, Throwable t) {
                       errorListener.onFailure(t);
                   }
               });
    }

    @Override
    public void getReaders(String networkEid, String messageEid, UsersReadType usersReadType, int offset, int limit,
                           final UserCollectionListener listener,
                           final ErrorListener errorListener) {
        // Only HAVE_READ maps to true; HAVE_NOT_READ and a null type both map to false, so
        // getReaders(n, m, null, 0, 20, ...) asks for the users who have not read the message.
        boolean read = usersReadType == UsersReadType.HAVE_READ;
        service.getMessageReaders(networkEid, messageEid, read, offset, limit)
               .enqueue(new Callback<UsersCollectionResponse>() {
                   @Override
                   public void onResponse(Call<UsersCollectionResponse> call, Response<UsersCollectionResponse> response) {
                       UsersCollectionResponse body = response.body();
                       // A missing body is reported with its status code instead of being
                       // dereferenced.
                       if (body == null) {
                           reportError(response, errorListener);
                           return;
                       }
                       // The only list call that passes the server pagination total; a body with
                       // no pagination object gives -1.
                       listener.onSuccess(body.getUsers(),
                               body.getPagination() != null ? body.getPagination().getTotal() : -1);
                   }

                   @Override
                   public void onFailure(Call<UsersCollectionResponse> call, Throwable t) {
                       errorListener.onFailure(t);
                   }
               });
    }

    @Override
    public void getMessageAudience(String networkEid, String messageEid, String rsvpStatus, int offset, int limit,
                                   final UserCollectionListener listener,
                                   final ErrorListener errorListener) {
        // rsvpStatus is forwarded unchanged, including null, with no empty-string normalisation.
        service.getAudience(networkEid, messageEid, rsvpStatus, offset, limit)
               .enqueue(new Callback<UsersCollectionResponse>() {
                   @Override
                   public void onResponse(Call<UsersCollectionResponse> call, Response<UsersCollectionResponse> response) {
                       listener.onSuccess(response.body().getUsers(), -1);
                   }

                   @Override
                   public void onFailure(Call<UsersCollectionResponse> call, Throwable t) {
                       errorListener.onFailure(t);
                   }
               });
    }

    @Override
    public void getNetworkUsers(String networkEid, int offset, int limit,
                                final UserCollectionListener listener,
                                final ErrorListener errorListener) {
        // Delegates with a null query, so both overloads share one request path.
        getNetworkUsers(networkEid, null, offset, limit, listener, errorListener);
    }

    @Override
    public void getNetworkUsers(String networkEid, String query, int offset, int limit,
                                final UserCollectionListener listener,
                                final ErrorListener errorListener) {
        // Uses the same service method as getUsers but with no group and the fixed type "network";
        // unlike getUsers, an empty query string is forwarded as it is.
        service.getUsers(networkEid, null, "network", null, query, offset, limit)
               .enqueue(new Callback<UsersCollectionResponse>() {
                   @Override
                   public void onResponse(Call<UsersCollectionResponse> call, Response<UsersCollectionResponse> response) {
                       listener.onSuccess(response.body().getUsers(), -1);
                   }

                   @Override
                   public void onFailure(Call<UsersCollectionResponse> call, Throwable t) {
                       errorListener.onFailure(t);
                   }
               });
    }

    @Override
    public void resetAvatar(final String networkEid, final String userEid, final UserListener listener,
                            final ErrorListener errorListener) {
        service.resetAvatar(networkEid, userEid).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // After the avatar reset, getUser fetches the updated record, so the listener
                // receives the server's new state and the stored profile is updated when userEid
                // is the signed-in user.
                getUser(networkEid, userEid, listener, errorListener);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void setDndStatus(final String networkEid, final String userEid, DndRequestBody requestBody,
                             final SuccessListener<Dnd> successListener, final ErrorListener errorListener) {
        service.setDndStatus(networkEid, userEid, requestBody).enqueue(new Callback<Dnd>() {
            @Override
            public void onResponse(Call<Dnd> call, Response<Dnd> response) {
                // Storage is updated before the listener is notified, so a listener that reads
                // getCurrentUser sees the new DND value; the body is stored only when userEid is
                // the active user's id.
                setDndOfActiveUserInStorage(response.body(), userEid);
                successListener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Dnd> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getDndStatus(final String networkEid, final String userEid,
                             final SuccessListener<Dnd> successListener,
                             final ErrorListener errorListener) {
        service.getDndStatus(networkEid, userEid).enqueue(new Callback<Dnd>() {
            @Override
            public void onResponse(Call<Dnd> call, Response<Dnd> response) {
                // Fetched DND state is written to the stored active profile in the same way as
                // after setDndStatus, which keeps both calls consistent.
                setDndOfActiveUserInStorage(response.body(), userEid);
                successListener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Dnd> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getPresenceStatus(final String networkEid, final String userEid,
                                  final SuccessListener<Presence> successListener,
                                  final ErrorListener errorListener) {
        service.getPresenceStatus(networkEid, userEid).enqueue(new Callback<Presence>() {
            @Override
            public void onResponse(Call<Presence> call, Response<Presence> response) {
                // Presence is not stored locally; the body goes straight to the listener.
                successListener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Presence> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void setTimezone(String networkEid, String userEid, TimeZoneRequestBody requestBody,
                            final TimezoneListener timezoneListener, final ErrorListener errorListener) {
        service.setTimezone(networkEid, userEid, requestBody).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // As in forgotPassword, any server response is reported as success because no body
                // is checked.
                timezoneListener.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });

    }

    @Override
    public void setDndOfActiveUserInStorage(Dnd dnd, String userEid) {
        User currentUser = getCurrentUser();
        // Only the active profile is changed; a missing active user, or a different or null
        // userEid, leaves storage untouched, since equals returns false for null.
        if (currentUser != null && currentUser.getEid().equals(userEid)) {
            // The Dnd object, which is null when the response had no body, replaces the stored
            // value, and the whole user record is then rewritten.
            currentUser.setDnd(dnd);
            dbHandler.replaceUser(currentUser, true);
        }
    }

    /**
     * Builds an Exception from the HTTP status alone; a 404 response, for example, yields the
     * message "Request failed with status 404".
     */
    private static void reportError(Response<?> response, ErrorListener errorListener) {
        errorListener.onFailure(new Exception("Request failed with status " + response.code()));
    }
}
