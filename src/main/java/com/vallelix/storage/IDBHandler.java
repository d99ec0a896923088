package com.vallelix.storage;

import com.vallelix.model.Application;
import com.vallelix.model.Group;
import com.vallelix.model.GroupType;
import com.vallelix.model.Message;
import com.vallelix.model.Network;
import com.vallelix.model.User;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Storage operations for networks, messages, events, groups, users, group types and apps, keyed by
 * string ids.
 */
public interface IDBHandler {

    Network getNetwork(String networkId);

    long addNetwork(Network network);

    void setActiveNetwork();

    void addMessages(List<Message> messages);

    /**
     * Unlike the void overload, this one takes a container id and reports success as a boolean.
     */
    boolean addMessages(List<Message> messages, String containerId);

    void addMessage(Message message);

    /**
     * The varargs may be empty, so callers can pass zero or more group values.
     */
    long addMessage(Message message, String... groupValues);

    long removeMessage(String messageId);

    Message getMessage(String messageId);

    Message getEvent(String eventId);

    Group getGroup(String groupId);

    void addGroups(List<Group> groups);

    void addGroup(Group group);

    void clearGroups();

    User getActiveProfileUser();

    long replaceUser(User user, boolean isActiveProfileUser);

    List<Message> getFutureEvents(String networkId, Message.RsvpStatus rsvpStatus);

    List<Message> getPastEvents(String networkId, Message.RsvpStatus rsvpStatus);

    Message getOldestMessage(String networkId);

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

    List<Group> getMyGroups(String networkEid);

    boolean saveMessages(List<Message> messages, String groupEid);

    /**
     * The flag selects whether only unread messages of the container are returned.
     */
    List<Message> getAllMessagesByContainer(String containerEid, boolean isUnread);
}
