/*
 * Holds the string and number values the app uses when it reads or sends data through its API.
 * These cover object, group and message types, group roles, permission names, upload and embed
 * kinds, RSVP answers and a few limits. As interface fields they are implicitly public, static and
 * final. Because they are compile-time constants, a change here takes effect only in classes
 * compiled against the new value.
 */
package com.vallelix.api;

public interface Constants {

    String OBJECT_TYPE_USER = "user";
    String OBJECT_TYPE_CONVERSATION = "conversation";

    /**
     * getAppEntry in ApiJsonResponseParsers compares an entry's position with this value to choose
     * INTERNAL_WEB. getBestAppEntry tests for the same "main" text as a literal, so both places
     * must change together.
     */
    String POSITION_MAIN = "main";

    String GROUP_TYPE_ORGANIZATION = "organization";
    String GROUP_TYPE_BUSINESS_UNIT = "business_unit";
    String GROUP_TYPE_DEPARTMENT = "department";
    String GROUP_TYPE_LOCAL_DEPARTMENT = "local_department";
    String GROUP_TYPE_BASIC = "basic";
    String GROUP_TYPE_PUBLIC = "public";
    String GROUP_TYPE_PRIVATE = "private";
    String GROUP_TYPE_RESTRICTED = "restricted";
    String GROUP_TYPE_NETWORK = "network";
    String GROUP_TYPE_SECRET = "secret";

    String GROUP_ROLE_INVITEE = "invitee";
    String GROUP_ROLE_GUEST = "guest";
    String GROUP_ROLE_WANNABEE = "wannabee";
    String GROUP_ROLE_MEMBER = "member";
    String GROUP_ROLE_ADMIN = "admin";

    String MESSAGE_TYPE_UPDATE = "update";
    String MESSAGE_TYPE_NEWS = "news";
    String MESSAGE_TYPE_EVENT = "event";
    String MESSAGE_TYPE_POLL = "poll";
    String MESSAGE_TYPE_COMMENT = "comment";
    String MESSAGE_TYPE_FILE = "file";
    String MESSAGE_TYPE_APP_UPDATE = "app_update";
    String MESSAGE_TYPE_PRIVATE = "private";
    String MESSAGE_TYPE_UNKNOWN = "unknown";

    /**
     * These three are upper case, unlike the other message types. String.equals is case sensitive,
     * so the text "join_group" held by GROUP_PERMISSION_JOIN does not match
     * MESSAGE_TYPE_JOIN_GROUP.
     */
    String MESSAGE_TYPE_JOIN_GROUP = "JOIN_GROUP";
    String MESSAGE_TYPE_PENDING_MEMBERSHIP = "PENDING_MEMBERSHIP";
    String MESSAGE_TYPE_REQUEST_MEMBERSHIP = "REQUEST_MEMBERSHIP";

    String POST_MESSAGE_PERMISSION = "post_message";
    String POST_NEWS_PERMISSION = "post_news";
    String POST_UPDATES_TO_ALL_GROUPS_PERMISSION = "post_updates_to_all_groups";
    String POST_NEWS_TO_ALL_GROUPS_PERMISSION = "post_news_to_all_groups";
    /**
     * Holds the same text as POST_NEWS_PERMISSION, so a check against either name accepts the same
     * permission string.
     */
    String POST_NEWS_TO_NETWORK_PERMISSION = "post_news";
    String POST_UPDATES_TO_NETWORK_PERMISSION = "post_to_network";
    String POST_POLL_PERMISSION = "post_poll";
    String POST_POLLS_TO_ALL_GROUPS_PERMISSION = "post_polls_to_all_groups";
    String POST_POLL_TO_NETWORK_PERMISSION = "post_polls_to_network";

    String MESSAGE_PERMISSION_PIN = "pin_message";
    String MESSAGE_PERMISSION_LIKE = "like";
    /**
     * Shares the value "delete" with MESSAGE_PERMISSION_DELETE and MESSAGE_POLL_PERMISSION_END, so
     * comparing strings cannot tell these three apart.
     */
    String MESSAGE_PERMISSION_LOCK = "delete";
    String MESSAGE_PERMISSION_CANCEL = "cancel";
    String MESSAGE_PERMISSION_REINSTATE = "reinstate";
    String MESSAGE_PERMISSION_EDIT = "edit";
    String MESSAGE_PERMISSION_DELETE = "delete";
    String MESSAGE_AUTHOR = "author";
    String MESSAGE_ADMINISTRATOR = "admin";

    String MESSAGE_POLL_PERMISSION_END = "delete";
    String MESSAGE_POLL_PERMISSION_VOTE = "vote";

    String FILE_ACCESS_PERMISSION = "browse_files";
    String ACCESS_NETWORK_USERS_PERMISSION = "access_network_users";

    String GROUP_PERMISSION_LEAVE = "leave_group";
    String GROUP_PERMISSION_JOIN = "join_group";
    String GROUP_PERMISSION_REQUEST_MEMBERSHIP = "group_request_membership";
    String GROUP_PERMISSION_VIEW_TIMELINE = "view_group_time";

    String UPLOAD_TYPE_FILE = "file";
    String UPLOAD_TYPE_IMAGE = "image";
    String UPLOAD_TYPE_VIDEO = "video";
    String UPLOAD_TYPE_ICON = "icon";
    String UPLOAD_TYPE_AVATAR = "avatar";
    String UPLOAD_TYPE_NEWS_HEADER = "news_header_background";
    String UPLOAD_TYPE_EVENT_HEADER = "event_header_background";
    String UPLOAD_TYPE_PROFILE_HEADER = "profile_header_background";

    String RECENT_FILES = "recent_files";

    String API_FILES_URI = "files/";

    String EMBED_TYPE_VIDEO = "video";
    String EMBED_TYPE_GIF = "gif";

    String RSVP_YES = "yes";
    String RSVP_NO = "no";
    String RSVP_MAYBE = "maybe";
    String RSVP_UNSPECIFIED = "unspecified";

    int TIMELINE_MESSAGES_LIMIT = 10;
    int INPUT_FIELD_DEBOUNCE_TIME_MS = 500;

    String SAML_REDIRECT_SCHEME = "vallelix://login/";

    int ACCESS_TOKEN_LONG_TTL = 3600;
    int EXPIRY_MARGIN = 300;
}
