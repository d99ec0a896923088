/*
 * Declares the client's REST API as a Retrofit interface: each abstract method maps to one HTTP
 * endpoint, and Retrofit generates the implementation at runtime. Each call returns an unexecuted
 * Call that the caller must execute or enqueue; nothing is sent before that. Most endpoints are
 * scoped by a network_eid path segment, and the fixed embed, properties, sort and limit pairs in
 * the annotation paths choose which related objects and fields the server returns. Lists are paged
 * either with offset and limit or with date or EID cursors. The only state in the interface is the
 * ACCEPT_HLS constant.
 */
package com.vallelix.api;

import com.vallelix.api.models.DndRequestBody;
import com.vallelix.model.AlertsCollectionResponse;
import com.vallelix.model.ApiResponse;
import com.vallelix.model.Device;
import com.vallelix.model.Dnd;
import com.vallelix.model.EditedMessage;
import com.vallelix.model.Feedback;
import com.vallelix.model.FileUploadResponse;
import com.vallelix.model.Group;
import com.vallelix.model.GroupsCollectionResponse;
import com.vallelix.model.LegalNotice;
import com.vallelix.model.Message;
import com.vallelix.model.MessagesCollectionResponse;
import com.vallelix.model.Network;
import com.vallelix.model.NetworkAggregate;
import com.vallelix.model.NetworkCollectionResponse;
import com.vallelix.model.NewMessage;
import com.vallelix.model.Presence;
import com.vallelix.model.PrivacyStatement;
import com.vallelix.model.RecipientsCollectionResponse;
import com.vallelix.model.SignedRequestResponse;
import com.vallelix.model.Terms;
import com.vallelix.model.User;
import com.vallelix.model.UserSettings;
import com.vallelix.model.UsersCollectionResponse;
import com.vallelix.usecase.model.TimeZoneRequestBody;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The suppression affects only IDE inspection, not runtime behaviour. Every annotation path below
 * is relative and has no leading slash, so Retrofit resolves it against the base URL of the
 * Retrofit instance; a leading slash would resolve against the host root instead.
 */
@SuppressWarnings("SpellCheckingInspection")
public interface VallelixService {

    String ACCEPT_HLS = "application/vnd.apple.mpegurl,application/x-mpegurl";

    //region Auth
    @FormUrlEncoded
    @POST("setpassword")
    Call<Void> changePassword(@Field("new_password") String newPassword);

    /**
     * Sends the address as a form-encoded email field. The Void response means the body is
     * discarded, so the caller learns the outcome only from the HTTP status.
     */
    @FormUrlEncoded
    @POST("requestpasswordlink")
    Call<Void> forgotPassword(@Field("email") String email);
    //endregion

    //region Activities
    @GET("networks/{network_eid}/messages/{message_eid}/")
    Call<Message> getMessage(@Path("network_eid") String network,
                             @Path("message_eid") String eid,
                             @QueryMap Map<String, String> options
    );
    //endregion

    //region Networks
    @GET("networks/{network_eid}/")
    Call<Network> getNetwork(@Path("network_eid") String eid);
    //endregion
    @GET("networks/?embed=networks&properties[terms]=name,url,version,effectuated&limit=1000")
    Call<NetworkCollectionResponse> getNetworks();

    //region Groups
    @GET("networks/{network_eid}/groups/?embed=groups&properties[groups]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,description,_user,numMembers")
    Call<GroupsCollectionResponse> getGroups(@Path("network_eid") String network_eid,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset,
                                             @QueryMap Map<String, String> options
    );

    @GET("networks/{network_eid}/groups/?embed=groups&properties[groups]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,description,_user,numMembers")
    Call<GroupsCollectionResponse> searchGroups(@Path("network_eid") String network_eid,
                                                @Query("q") String query,
                                                @Query("limit") int limit,
                                                @Query("offset") int offset
    );

    /**
     * Adds extra query parameters to the search. Retrofit rejects a null map or a map holding a
     * null key or value with an exception when the call is built, so callers with no extras should
     * use the shorter overload.
     */
    @GET("networks/{network_eid}/groups/?embed=groups&properties[groups]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,description,_user,numMembers")
    Call<GroupsCollectionResponse> searchGroups(
            @Path("network_eid") String network_eid,
            @Query("q") String query,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @QueryMap Map<String, String> options
    );

    /**
     * Hits the same aggregate endpoint as getNetworkAggregate but embeds only myGroups. The limit
     * of 100 is fixed in the path and cannot be changed by the caller.
     */
    @GET("networks/{network_eid}/aggregate/?embed=myGroups&limit=100")
    Call<NetworkAggregate> getGroupsAggregate(
            @Path("network_eid") String network_eid
    );

    /**
     * The groups-structured endpoint with meta=true. It takes limit before offset, like getGroups;
     * Retrofit appends these parameters and the options map after the fixed query already in the
     * path.
     */
    @GET("networks/{network_eid}/groups-structured/?embed=groups&meta=true&properties[groups]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,description,_user,numMembers")
    Call<GroupsCollectionResponse> getGroupsStructured(
            @Path("network_eid") String network_eid,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @QueryMap Map<String, String> options
    );

    /**
     * Here embed names fields of the group itself rather than a collection, so no properties[]
     * selector is needed.
     */
    @GET("networks/{network_eid}/groups/{group_eid}/?embed=description,emblemThumbnailUrl,groupType,headerBackgroundUrl,name")
    Call<Group> getGroup(
            @Path("network_eid") String network_eid,
            @Path("group_eid") String eid
    );

    /**
     * The argument order is offset then limit, the reverse of getGroups and getGroupsStructured.
     * Both are ints, so swapping them compiles silently. Members come back sorted by fullName
     * ascending, and a null query is omitted, which lists all members.
     */
    @GET("networks/{network_eid}/groups/{group_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle&sort[fullName]=asc")
    Call<UsersCollectionResponse> getGroupMembers(@Path("network_eid") String network_eid,
                                                  @Path("group_eid") String group_eid,
                                                  @Query("q") String query,
                                                  @Query("offset") int offset,
                                                  @Query("limit") int limit
    );

    /**
     * Unlike leaveGroup, this returns a Feedback body that the caller can inspect.
     */
    @POST("networks/{network_eid}/groups/{group_eid}/join")
    Call<Feedback> joinGroup(@Path("network_eid") String network_eid, @Path("group_eid") String group_eid);

    @POST("networks/{network_eid}/groups/{group_eid}/leave")
    Call<Void> leaveGroup(@Path("network_eid") String network_eid, @Path("group_eid") String group_eid);
    //endregion

    //region Users
    @GET("networks/{network_eid}/users/{user_eid}/?embed=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted,birthday,languages,primaryEmail,telephoneNumbers,address")
    Call<User> getUser(@Path("network_eid") String network_eid, @Path("user_eid") String eid);

    @GET("networks/{network_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle&sort[fullName]=asc")
    Call<UsersCollectionResponse> getUsers(@Path("network_eid") String network_eid,
                                           @Query("group") String group_eid,
                                           @Query("scope") String scope,
                                           @Query("role") String role,
                                           @Query("q") String search_string,
                                           @Query("offset") int offset,
                                           @Query("limit") int limit
    );

    /**
     * Posts to the same path that getUser reads. The User object is serialized into the request
     * body by whatever converter the Retrofit instance was built with.
     */
    @POST("networks/{network_eid}/users/{user_eid}/")
    Call<Feedback> updateUser(@Path("network_eid") String network_eid, @Path("user_eid") String eid, @Body User user);

    @POST("networks/{network_eid}/users/{profile_eid}/avatar/reset")
    Call<Void> resetAvatar(@Path("network_eid") String network_eid, @Path("profile_eid") String eid);
    //endregion

    //region Messages
    @GET("networks/{network_eid}/messages/?embed=messages.attachments,messages.author,messages.mentionedUsers&properties[author]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted&properties[mentionedUsers]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted")
    Call<MessagesCollectionResponse> getMessages(@Path("network_eid") String network_eid,
                                                 @Query("offset") int offset,
                                                 @Query("limit") int limit,
                                                 @QueryMap Map<String, String> options
    );

    /**
     * Pages backwards or forwards by date: date_before and date_after are cursors, and either can
     * be null to omit it. A null user or group also drops that filter. The fixed
     * limit[messages.recentCommenters]=3 caps the embedded commenters at three per message,
     * independent of the limit argument.
     */
    @GET("networks/{network_eid}/timeline/?embed=messages.author,messages.recipient,messages.recipients,messages.app,messages.images,messages.files,messages.videos,messages.recentCommenters,messages.pinner&properties[messages.app]=name,localName,icon,iconThumbnailUrl&properties[messages.author]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted&properties[messages.images]=messageType,file&properties[messages.files]=messageType,file&properties[messages.videos]=messageType,file,numVideoViews&properties[messages.recentCommenters]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted&properties[messages.recipient]=type,EID,name,parent,fullName,avatarThumbnailUrl&properties[messages.recipient.parent]=name&properties[messages.recipients]=type,EID,name,fullName,avatarThumbnailUrl&properties[messages.pinner]=type,EID,name,fullName,avatarThumbnailUrl&limit[messages.recentCommenters]=3")
    Call<MessagesCollectionResponse> getTimeline(@Path("network_eid") String network_eid,
                                                 @Query("date_before") String date_before,
                                                 @Query("date_after") String date_after,
                                                 @Query("user") String user,
                                                 @Query("group") String group,
                                                 @Query("limit") int limit
    );

    /**
     * A separate POST to a cancel sub-resource, distinct from the DELETE in deleteMessage below.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/cancel")
    Call<Void> cancelMessage(@Path("network_eid") String network_eid, @Path("message_eid") String message_eid);

    /**
     * Uses the DELETE verb on the message's own path, the same path that getMessage reads.
     */
    @DELETE("networks/{network_eid}/messages/{message_eid}/")
    Call<Void> deleteMessage(@Path("network_eid") String network_eid, @Path("message_eid") String message_eid);

    /**
     * Unlike the Void edit endpoints, this returns an ApiResponse body for the created message.
     */
    @POST("networks/{network_eid}/messages/")
    Call<ApiResponse> createMessage(@Path("network_eid") String network_eid, @Body NewMessage newMessage);

    /**
     * Lists messages restricted to EID, created and file properties. A null parent_folder is
     * omitted from the query.
     */
    @GET("networks/{network_eid}/messages/?embed=messages&properties[messages]=EID,created,file")
    Call<MessagesCollectionResponse> getFiles(@Path("network_eid") String network_eid,
                                              @Query("parent_folder") String parent_folder,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit
    );

    /**
     * Takes only a limit and no offset, so it cannot page past the first batch.
     */
    @GET("networks/{network_eid}/recentfiles/?embed=messages&properties[messages]=EID,created,file")
    Call<MessagesCollectionResponse> getRecentFiles(@Path("network_eid") String network_eid, @Query("limit") int limit);

    /**
     * The same message path also serves setMessageCommentable and lockMessage. This variant sends
     * a whole EditedMessage through the converter, while those two send a single form-encoded
     * field.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/")
    Call<Void> updateMessage(@Path("network_eid") String network_eid,
                             @Path("message_eid") String message_eid,
                             @Body EditedMessage editedMessage
    );
    //endregion

    //region Reading and liking
    @POST("networks/{network_eid}/messages/{message_eid}/like")
    Call<Void> likeMessage(@Path("network_eid") String network_eid, @Path("message_eid") String eid);

    /**
     * Mirrors likeMessage with a separate unlike sub-resource instead of a DELETE.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/unlike")
    Call<Void> unlikeMessage(@Path("network_eid") String network_eid, @Path("message_eid") String eid);

    /**
     * The likers come back sorted by fullName, with the offset and limit in that order.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/likers/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted&sort[fullName]=asc")
    Call<UsersCollectionResponse> getMessageLikers(@Path("network_eid") String network_eid,
                                                   @Path("message_eid") String eid,
                                                   @Query("offset") int offset,
                                                   @Query("limit") int limit
    );

    /**
     * Posts to the read sub-resource, which is a different path from markread used by
     * markMessageRead.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/read")
    Call<Void> readMessage(@Path("network_eid") String network_eid, @Path("message_eid") String eid);

    /**
     * A bodiless POST to the message's reinstate sub-resource.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/reinstate")
    Call<Void> reinstateMessage(@Path("network_eid") String network_eid, @Path("message_eid") String eid);
    //endregion

    //region Read state and subscriptions
    @POST("networks/{network_eid}/messages/{message_eid}/markread")
    Call<Void> markMessageRead(@Path("network_eid") String network_eid, @Path("message_eid") String message_eid);

    /**
     * The subscribe and unsubscribe endpoints are separate paths rather than one toggle.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/subscribe")
    Call<Void> subscribeToMessage(@Path("network_eid") String network_eid, @Path("message_eid") String eid);

    /**
     * A bodiless POST; the Void response carries only the status.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/unsubscribe")
    Call<Void> unsubscribeFromMessage(@Path("network_eid") String network_eid, @Path("message_eid") String eid);
    //endregion

    //region Legal terms
    @GET("networks/{network_eid}/terms/")
    Call<Terms> getCurrentTerms(@Path("network_eid") String eid);

    /**
     * The version string is sent as the form field terms_of_use_version. The path segment is tos,
     * while getCurrentTerms reads from terms.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/tos/accept")
    Call<Void> acceptTermsOfService(@Path("network_eid") String network_eid,
                                    @Field("terms_of_use_version") String version
    );
    //endregion

    //region Privacy statement
    @GET("networks/{network_eid}/privacy-statement/")
    Call<PrivacyStatement> getCurrentPrivacyStatement(@Path("network_eid") String eid);

    /**
     * The version string is sent as the form field privacy_statement_version.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/privacy-statement/accept")
    Call<Void> acceptPrivacyStatement(
            @Path("network_eid") String eid,
            @Field("privacy_statement_version") String version
    );
    //endregion

    //region Legal notice
    @GET("networks/{network_eid}/legal-notice/")
    Call<LegalNotice> getCurrentLegalNotice(@Path("network_eid") String eid);
    //endregion

    //region Url Metadata
    @GET("urls/meta/")
    Call<Message.Embed> getUrlMetadata(@Query("url") String url);
    //endregion

    //region Network and Groups Aggregates
    @GET("networks/{network_eid}/aggregate/?embed=networkProfile.network,groupTypes,myGroups,apps,whoami,announcements&properties[terms]=name,url,version,effectuated&limit=100")
    Call<NetworkAggregate> getNetworkAggregate(@Path("network_eid") String eid);
    //endregion

    //region Devices
    @POST("my-devices/")
    Call<Feedback> updateDevice(@Body Device device);

    /**
     * The my-devices paths are not scoped by a network. This reads a single device by id, while
     * updateDevice posts to the collection.
     */
    @GET("my-devices/{device_id}/")
    Call<Device> getDevice(@Path("device_id") String deviceId);
    //endregion

    //region Dnd, commenting, files and apps
    @POST("networks/{network_eid}/users/{user_eid}/dnd")
    Call<Dnd> setDndStatus(@Path("network_eid") String network_eid,
                           @Path("user_eid") String user_eid,
                           @Body DndRequestBody dndBody
    );

    /**
     * Reads the same dnd path that setDndStatus posts to, and both return a Dnd.
     */
    @GET("networks/{network_eid}/users/{user_eid}/dnd")
    Call<Dnd> getDndStatus(@Path("network_eid") String network_eid, @Path("user_eid") String user_eid);

    /**
     * Retrofit converts the boolean field to the text "true" or "false" in the form body.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/messages/{message_eid}/")
    Call<Void> setMessageCommentable(@Path("network_eid") String network_eid,
                                     @Path("message_eid") String message_eid,
                                     @Field("commentable") boolean commentable
    );

    @Multipart
    @POST("networks/{network_eid}/files/")
    Call<FileUploadResponse> uploadFile(@Path("network_eid") String network_eid,
                                        @Header("X-File-Name") String file_name,
                                        @Part MultipartBody.Part file,
                                        @PartMap Map<String, RequestBody> parameters
    );

    /**
     * All five fields are form-encoded, and any null value is left out of the body. This endpoint
     * is under apps/ and is not scoped by a network path segment.
     */
    @FormUrlEncoded
    @POST("apps/{app_eid}/signrequest")
    Call<SignedRequestResponse> signRequest(@Path("app_eid") String appEid,
                                            @Field("appData") String appData,
                                            @Field("device") String device,
                                            @Field("locale") String locale,
                                            @Field("networkEID") String networkEID,
                                            @Field("position") String position
    );
    //endregion

    //region Locking and RSVP
    @FormUrlEncoded
    @POST("networks/{network_eid}/messages/{message_eid}/")
    Call<Void> lockMessage(@Path("network_eid") String network_eid,
                           @Path("message_eid") String message_eid,
                           @Field("locked") boolean flagged
    );

    /**
     * The RSVP status is sent as free text in the status form field; this interface does not check
     * its value.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/messages/{message_eid}/rsvp")
    Call<Void> updateMessageRsvp(@Path("network_eid") String network_eid,
                                 @Path("message_eid") String message_eid,
                                 @Field("status") String status
    );
    //endregion

    //region Settings
    @GET("networks/{network_eid}/users/{user_eid}/settings/")
    Call<UserSettings> getSettings(@Path("network_eid") String network_eid, @Path("user_eid") String user_eid);

    /**
     * Writes back to the path that getSettings reads. The UserSettings body goes through the
     * converter, and a Feedback object is returned.
     */
    @POST("networks/{network_eid}/users/{user_eid}/settings/")
    Call<Feedback> updateSettings(@Path("network_eid") String network_eid,
                                  @Path("user_eid") String user_eid,
                                  @Body UserSettings settings
    );
    //endregion

    //region Events
    @GET("networks/{network_eid}/events/?embed=messages,messages.author")
    Call<MessagesCollectionResponse> getFutureEvents(@Path("network_eid") String network_eid,
                                                     @Query("last_seen_eid") String last_seen_eid,
                                                     @Query("start_from") String date,
                                                     @Query("tz") String time_zone,
                                                     @Query("limit") int limit
    );

    /**
     * Mirrors getFutureEvents but bounds the results with start_before_or_at instead of
     * start_from. last_seen_eid acts as a paging cursor, and tz passes the time zone along with
     * the date.
     */
    @GET("networks/{network_eid}/events/past/?embed=messages,messages.author")
    Call<MessagesCollectionResponse> getPastEvents(@Path("network_eid") String network_eid,
                                                   @Query("last_seen_eid") String last_seen_eid,
                                                   @Query("start_before_or_at") String date,
                                                   @Query("tz") String time_zone,
                                                   @Query("limit") int limit
    );

    /**
     * A null rsvpStatus is omitted, so the audience is returned without that filter.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/audience/?embed=users,users.avatar&properties[users]=EID,avatarThumbnailUrl,fullName,name,jobTitle,deleted,external")
    Call<UsersCollectionResponse> getAudience(
            @Path("network_eid") String network_eid,
            @Path("message_eid") String message_eid,
            @Query("rsvp") String rsvpStatus,
            @Query("offset") int offset,
            @Query("limit") int limit
    );
    //endregion

    //region Presence
    @GET("networks/{network_eid}/users/{user_eid}/presence")
    Call<Presence> getPresenceStatus(@Path("network_eid") String network_eid, @Path("user_eid") String user_eid);
    //endregion

    //region Timezone
    @POST("networks/{network_eid}/users/{user_eid}/timezone")
    Call<Void> setTimezone(@Path("network_eid") String network_eid,
                           @Path("user_eid") String user_eid,
                           @Body TimeZoneRequestBody timeZone
    );
    //endregion

    // region Locations

    @GET
    @Headers("Accept: " + ACCEPT_HLS)
    Call<Void> getStreamLocation(@Url String url);

    // endregion

    // region Recipients
    @GET("networks/{network_eid}/messages/{message_eid}/addressees/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted&sort[fullName]=asc")
    Call<UsersCollectionResponse> getMessageReaders(@Path("network_eid") String network_eid,
                                                    @Path("message_eid") String message_eid,
                                                    @Query("read") boolean read,
                                                    @Query("offset") int offset,
                                                    @Query("limit") int limit
    );

    /**
     * The argument order is limit then offset, the reverse of getMessageReaders just above, and
     * both are ints.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/recipients/?embed=recipients")
    Call<RecipientsCollectionResponse> getMessageRecipients(@Path("network_eid") String network_eid,
                                                            @Path("message_eid") String message_eid,
                                                            @Query("limit") int limit,
                                                            @Query("offset") int offset
    );
    //endregion

    //region Alerts
    @GET("networks/{network_eid}/alerts/")
    Call<AlertsCollectionResponse> getAlerts(
            @Path("network_eid") String network_eid,
            @Query("limit") int limit,
            @Query("date_before") String date_before,
            @QueryMap Map<String, String> options
    );

    /**
     * Marks one alert read by its EID.
     */
    @POST("networks/{network_eid}/alerts/{alert_eid}/markread")
    Call<Void> markAlertRead(@Path("network_eid") String network_eid, @Path("alert_eid") String eid);

    /**
     * Has no alert segment in the path, so it acts on the network's alerts collection as a whole.
     */
    @POST("networks/{network_eid}/alerts/markread")
    Call<Void> markAllAlertsRead(@Path("network_eid") String network_eid);
    //endregion
}
