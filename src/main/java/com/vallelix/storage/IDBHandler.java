package com.vallelix.storage;

import com.vallelix.model.Application;
import com.vallelix.model.Group;
import com.vallelix.model.GroupType;
import com.vallelix.model.Message;
import com.vallelix.model.Network;
import com.vallelix.model.User;
import com.vallelix.model.domain.UserModel;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Storage operations for networks, messages, events, groups, users, group types and apps, keyed by
 * string ids.
 */
public interface IDBHandler {

    Network getNetwork(String networkId);

    long addNetwork(Network network);

    /**
     * Called before the active network changes: drops what belongs to the previous network (its
     * messages, groups and active profile user). Stored networks, group types and apps stay.
     */
    void setActiveNetwork();

    void addMessages(List<Message> messages);

    /**
     * Unlike the void overload, this one takes a container id and reports success as a boolean.
     */
    boolean addMessages(List<Message> messages, String containerId);

    void addMessage(Message message);

    /**
     * The varargs may be empty, so callers can pass zero or more container eids.
     */
    long addMessage(Message message, String... containerEids);

    long removeMessage(String messageId);

    /**
     * Stores a message fetched from the server, keeping the containers it is already linked to.
     */
    void saveMessage(Message message);

    /**
     * Same as saveMessage: inserts the message or replaces the stored copy with the same eid.
     */
    void createOrUpdateMessage(Message message);

    /**
     * Stores a message and links it to the network's timeline and to each of the containers.
     */
    void storeMessage(String networkEid, Message message, String[] containerIds);

    /**
     * Top-level messages linked to the container (network, group or user timeline), newest first;
     * on a network timeline (network true) the pinned message comes first.
     */
    List<Message> getTimelineMessages(String containerEid, boolean network);

    Message getMessage(String messageId);

    Message getEvent(String eventId);

    Group getGroup(String groupId);

    void addGroups(List<Group> groups);

    void addGroup(Group group);

    void clearGroups();

    User getActiveProfileUser();

    /**
     * The active profile user as a domain model, or null when none is stored.
     */
    UserModel getActiveUserModel();

    long replaceUser(User user, boolean isActiveProfileUser);

    /**
     * Stored events that have not ended, by start ascending. A null author or status does not
     * filter.
     */
    List<Message> getFutureEvents(String authorEid, Message.RsvpStatus rsvpStatus);

    /**
     * Stored events that have started, by start descending. A null author or status does not
     * filter.
     */
    List<Message> getPastEvents(String authorEid, Message.RsvpStatus rsvpStatus);

    /**
     * The stored message of this type with the oldest creation date.
     */
    Message getOldestMessage(String messageType);

    Message getPinnedMessage();

    void updateRsvpStatus(String messageId, Message.RsvpStatus rsvpStatus);

    ZonedDateTime getNewestEventDate();

    ZonedDateTime getOldestEventDate();

    /**
     * Replaces, rather than merges, the group types stored for one network and reports success.
     */
    boolean replaceGroupTypes(List<GroupType> groupTypes, String networkEid);

    List<GroupType> getGroupTypes(String networkEid);

    /**
     * Replaces the stored apps for one network and reports success.
     */
    boolean replaceApps(List<Application> apps, String networkEid);

    List<Application> getNetworkApps(String networkId);

    Application getNetworkAppById(String networkId, String appId);

    void clearAllGroupTypes();

    void clearAllEvents();

    void clearAllMessages();

    /**
     * Clears every table at once, covering what the separate clear methods handle one by one.
     */
    void clearEntireDatabase();

    void clearAllApps();

    void clearAllUsers();

    void updateMessageRead(String messageId, boolean read);

    void saveComments(List<Message> comments, String messageId);

    List<Message> getComments(String messageEid);

    List<Message> getAllMessagesByType(String type);

    /**
     * Stored groups the user is a member or admin of. Groups are only kept for the active network
     * (see setActiveNetwork), so networkEid may be null.
     */
    List<Group> getMyGroups(String networkEid);

    boolean saveMessages(List<Message> messages, String groupEid);

    /**
     * The flag selects whether only unread messages of the container are returned.
     */
    List<Message> getAllMessagesByContainer(String containerEid, boolean isUnread);
}
