/*
 * Wraps an IDBHandler and answers single-entity reads from ConcurrentHashMaps of Gson JSON,
 * filling an entry when a read misses. Writes store or drop the cached entry and then delegate.
 * Clear methods and setActiveNetwork empty the matching maps before delegating. A cached entry
 * changes only through this class, so a change made on the inner handler directly is not seen
 * until the entry is dropped.
 */
package com.vallelix.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelix.model.Application;
import com.vallelix.model.Group;
import com.vallelix.model.GroupType;
import com.vallelix.model.Message;
import com.vallelix.model.Network;
import com.vallelix.model.User;
import com.vallelix.model.domain.ModelMappersKt;
import com.vallelix.model.domain.UserModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.ZonedDateTime;

/**
 * An in-memory cache in front of another IDBHandler (the SQLite DBHandler). Lookups by id (network,
 * message, event, group, active user, a network's group types and apps) are answered from memory
 * once read or written; list queries go to the inner handler. Every write goes through to the
 * inner handler, which also notifies the observers.
 * <p>
 * Entries are kept as JSON, so each read returns a fresh copy that callers may change without
 * touching the cache, as with the database.
 */
public class CachedDbHandler implements IDBHandler {

    /**
     * Gson needs these Type tokens to rebuild List<GroupType> and List<Application>, because a
     * plain class object loses the element type to erasure.
     */
    private static final Type GROUP_TYPES_TYPE = new TypeToken<List<GroupType>>() {}.getType();
    private static final Type APPS_TYPE = new TypeToken<List<Application>>() {}.getType();

    private final IDBHandler innerHandler;
    /**
     * Built by DBHandler.createGson, so the cache shares the database code's Gson configuration.
     */
    private final Gson gson = DBHandler.createGson();

    /**
     * Keyed by network eid. Entries leave only through clearEntireDatabase; setActiveNetwork keeps
     * them.
     */
    private final Map<String, String> networks = new ConcurrentHashMap<>();
    /**
     * Keyed by message eid. Events and comments land here too, since they pass through the same
     * cacheMessage.
     */
    private final Map<String, String> messages = new ConcurrentHashMap<>();
    private final Map<String, String> groups = new ConcurrentHashMap<>();
    private final Map<String, String> groupTypes = new ConcurrentHashMap<>();
    /**
     * groupTypes and apps hold one whole JSON list per network eid, so a network's list is read or
     * dropped as a single entry.
     */
    private final Map<String, String> apps = new ConcurrentHashMap<>();
    /**
     * JSON of the active profile user; null when not read yet or unknown.
     */
    private volatile String activeUser;

    public CachedDbHandler(IDBHandler innerHandler) {
        this.innerHandler = innerHandler;
    }

    // region Networks

    @Override
    public Network getNetwork(String networkId) {
        // A null id is answered without asking the inner handler, since ConcurrentHashMap rejects
        // a null key.
        if (networkId == null) {
            return null;
        }
        String json = networks.get(networkId);
        if (json != null) {
            // Every hit parses a new object, so a caller that edits the returned Network leaves
            // the cached JSON unchanged.
            return gson.fromJson(json, Network.class);
        }
        Network network = innerHandler.getNetwork(networkId);
        // A missing network is not cached, so the next call asks the inner handler again.
        if (network != null) {
            networks.put(networkId, gson.toJson(network));
        }
        return network;
    }

    @Override
    public long addNetwork(Network network) {
        // A network without an eid is still written but cannot be cached.
        if (network != null && network.getEid() != null) {
            networks.put(network.getEid(), gson.toJson(network));
        }
        return innerHandler.addNetwork(network);
    }

    @Override
    public void setActiveNetwork() {
        // Messages, groups and the active user are dropped on a network switch. Networks, group
        // types and apps are keyed by network eid and survive it.
        messages.clear();
        groups.clear();
        activeUser = null;
        innerHandler.setActiveNetwork();
    }

    // endregion

    // region Messages

    @Override
    public void addMessages(List<Message> messages) {
        // Messages are cached and then written through. A message without an eid is written but
        // never cached.
        cacheMessages(messages);
        innerHandler.addMessages(messages);
    }

    @Override
    public boolean addMessages(List<Message> messages, String containerId) {
        cacheMessages(messages);
        return innerHandler.addMessages(messages, containerId);
    }

    @Override
    public boolean saveMessages(List<Message> messages, String groupEid) {
        cacheMessages(messages);
        return innerHandler.saveMessages(messages, groupEid);
    }

    @Override
    public void addMessage(Message message) {
        cacheMessage(message);
        innerHandler.addMessage(message);
    }

    @Override
    public long addMessage(Message message, String... containerEids) {
        cacheMessage(message);
        return innerHandler.addMessage(message, containerEids);
    }

    @Override
    public void saveMessage(Message message) {
        cacheMessage(message);
        innerHandler.saveMessage(message);
    }

    @Override
    public void createOrUpdateMessage(Message message) {
        cacheMessage(message);
        innerHandler.createOrUpdateMessage(message);
    }

    @Override
    public void storeMessage(String networkEid, Message message, String[] containerIds) {
        cacheMessage(message);
        innerHandler.storeMessage(networkEid, message, containerIds);
    }

    @Override
    public long removeMessage(String messageId) {
        // Guarded because ConcurrentHashMap.remove throws on a null key; a null id still reaches
        // the inner handler.
        if (messageId != null) {
            messages.remove(messageId);
        }
        return innerHandler.removeMessage(messageId);
    }

    @Override
    public Message getMessage(String messageId) {
        if (messageId == null) {
            return null;
        }
        String json = messages.get(messageId);
        if (json != null) {
            return gson.fromJson(json, Message.class);
        }
        Message message = innerHandler.getMessage(messageId);
        // cacheMessage ignores null, so a message the database lacks leaves nothing cached.
        cacheMessage(message);
        return message;
    }

    @Override
    public Message getEvent(String eventId) {
        Message message = getMessage(eventId);
        // Only a message whose type is "event" counts. For the id of a plain post, getMessage
        // returns the post but this returns null.
        return message != null && "event".equals(message.getMessageType()) ? message : null;
    }

    @Override
    public List<Message> getTimelineMessages(String containerEid, boolean network) {
        // List queries always go to the inner handler, because the cache keeps no index of which
        // messages belong to which container.
        return innerHandler.getTimelineMessages(containerEid, network);
    }

    @Override
    public List<Message> getAllMessagesByContainer(String containerEid, boolean isUnread) {
        return innerHandler.getAllMessagesByContainer(containerEid, isUnread);
    }

    @Override
    public List<Message> getAllMessagesByType(String type) {
        return innerHandler.getAllMessagesByType(type);
    }

    @Override
    public Message getOldestMessage(String messageType) {
        return innerHandler.getOldestMessage(messageType);
    }

    @Override
    public Message getPinnedMessage() {
        return innerHandler.getPinnedMessage();
    }

    @Override
    public void updateMessageRead(String messageId, boolean read) {
        // Dropped before and after: a read in between must not keep the old copy.
        forgetMessage(messageId);
        innerHandler.updateMessageRead(messageId, read);
        forgetMessage(messageId);
    }

    @Override
    public void updateRsvpStatus(String messageId, Message.RsvpStatus rsvpStatus) {
        // The copy from before the RSVP change can return through getMessage while the update
        // runs; the second drop removes it.
        forgetMessage(messageId);
        innerHandler.updateRsvpStatus(messageId, rsvpStatus);
        forgetMessage(messageId);
    }

    @Override
    public void saveComments(List<Message> comments, String messageId) {
        // Comments are cached under their own eid, so getMessage on a comment's id is answered
        // from here.
        cacheMessages(comments);
        innerHandler.saveComments(comments, messageId);
    }

    @Override
    public List<Message> getComments(String messageEid) {
        return innerHandler.getComments(messageEid);
    }

    @Override
    public void clearAllMessages() {
        messages.clear();
        innerHandler.clearAllMessages();
    }

    // endregion

    // region Events

    @Override
    public List<Message> getFutureEvents(String authorEid, Message.RsvpStatus rsvpStatus) {
        return innerHandler.getFutureEvents(authorEid, rsvpStatus);
    }

    @Override
    public List<Message> getPastEvents(String authorEid, Message.RsvpStatus rsvpStatus) {
        return innerHandler.getPastEvents(authorEid, rsvpStatus);
    }

    @Override
    public ZonedDateTime getNewestEventDate() {
        return innerHandler.getNewestEventDate();
    }

    @Override
    public ZonedDateTime getOldestEventDate() {
        return innerHandler.getOldestEventDate();
    }

    @Override
    public void clearAllEvents() {
        // Events are messages; which cached ones are events is not tracked, so all are dropped.
        messages.clear();
        innerHandler.clearAllEvents();
    }

    // endregion

    // region Groups

    @Override
    public Group getGroup(String groupId) {
        if (groupId == null) {
            return null;
        }
        String json = groups.get(groupId);
        if (json != null) {
            return gson.fromJson(json, Group.class);
        }
        Group group = innerHandler.getGroup(groupId);
        // As with messages, a group the database lacks is not cached.
        cacheGroup(group);
        return group;
    }

    @Override
    public void addGroups(List<Group> groups) {
        if (groups != null) {
            for (Group group : groups) {
                cacheGroup(group);
            }
        }
        innerHandler.addGroups(groups);
    }

    @Override
    public void addGroup(Group group) {
        cacheGroup(group);
        innerHandler.addGroup(group);
    }

    @Override
    public void clearGroups() {
        groups.clear();
        innerHandler.clearGroups();
    }

    @Override
    public List<Group> getMyGroups(String networkEid) {
        // Not served from memory, since groups are cached by eid only.
        return innerHandler.getMyGroups(networkEid);
    }

    // endregion

    // region Users

    @Override
    public User getActiveProfileUser() {
        // activeUser is read into a local once, so a concurrent reset between the null check and
        // parsing cannot hand null to Gson.
        String json = activeUser;
        if (json != null) {
            return gson.fromJson(json, User.class);
        }
        User user = innerHandler.getActiveProfileUser();
        if (user != null) {
            activeUser = gson.toJson(user);
        }
        return user;
    }

    @Override
    public UserModel getActiveUserModel() {
        User user = getActiveProfileUser();
        // Null when no active user is known.
        return user != null ? ModelMappersKt.toModel(user) : null;
    }

    @Override
    public long replaceUser(User user, boolean isActiveProfileUser) {
        // Another user may stop or become the active one; the inner handler decides.
        activeUser = null;
        long rowId = innerHandler.replaceUser(user, isActiveProfileUser);
        // Cleared again after the write, because a getActiveProfileUser on another thread during
        // the write may have cached the previous active user.
        activeUser = null;
        return rowId;
    }

    @Override
    public void clearAllUsers() {
        activeUser = null;
        innerHandler.clearAllUsers();
    }

    // endregion

    // region Group types and apps

    @Override
    public boolean replaceGroupTypes(List<GroupType> groupTypes, String networkEid) {
        // The entry is only dropped, not refilled; the next getGroupTypes reads the new list from
        // the inner handler.
        if (networkEid != null) {
            this.groupTypes.remove(networkEid);
        }
        return innerHandler.replaceGroupTypes(groupTypes, networkEid);
    }

    @Override
    public List<GroupType> getGroupTypes(String networkEid) {
        if (networkEid == null) {
            // A null network eid skips the cache entirely, since ConcurrentHashMap takes no null
            // key.
            return innerHandler.getGroupTypes(null);
        }
        String json = groupTypes.get(networkEid);
        if (json != null) {
            return gson.fromJson(json, GROUP_TYPES_TYPE);
        }
        List<GroupType> result = innerHandler.getGroupTypes(networkEid);
        // An empty result is cached too, so a network with no group types is not asked for again
        // until replaceGroupTypes or a clear.
        groupTypes.put(networkEid, gson.toJson(result, GROUP_TYPES_TYPE));
        return result;
    }

    @Override
    public boolean replaceApps(List<Application> apps, String networkEid) {
        if (networkEid != null) {
            this.apps.remove(networkEid);
        }
        return innerHandler.replaceApps(apps, networkEid);
    }

    @Override
    public List<Application> getNetworkApps(String networkId) {
        if (networkId == null) {
            return innerHandler.getNetworkApps(null);
        }
        String json = apps.get(networkId);
        if (json != null) {
            return gson.fromJson(json, APPS_TYPE);
        }
        List<Application> result = innerHandler.getNetworkApps(networkId);
        // Cached the same way as group types. This first caller gets the inner handler's list,
        // while later callers get parsed copies.
        apps.put(networkId, gson.toJson(result, APPS_TYPE));
        return result;
    }

    @Override
    public Application getNetworkAppById(String networkId, String appId) {
        if (appId == null) {
            return null;
        }
        // Searches the network's apps through the cache: appId "a2" in [a1, a2] returns the second
        // entry, and an unknown id gives null.
        for (Application app : getNetworkApps(networkId)) {
            if (appId.equals(app.getEid())) {
                return app;
            }
        }
        return null;
    }

    @Override
    public void clearAllGroupTypes() {
        groupTypes.clear();
        innerHandler.clearAllGroupTypes();
    }

    @Override
    public void clearAllApps() {
        apps.clear();
        innerHandler.clearAllApps();
    }

    // endregion

    @Override
    public void clearEntireDatabase() {
        // Every map and the active user are dropped before the database is cleared, so nothing
        // stays cached that the database no longer has.
        networks.clear();
        messages.clear();
        groups.clear();
        groupTypes.clear();
        apps.clear();
        activeUser = null;
        innerHandler.clearEntireDatabase();
    }

    private void cacheMessages(List<Message> messages) {
        if (messages != null) {
            for (Message message : messages) {
                cacheMessage(message);
            }
        }
    }

    private void cacheMessage(Message message) {
        // Keyed by eid, so saving a message again overwrites its older JSON, and a message without
        // an eid is skipped.
        if (message != null && message.getEid() != null) {
            messages.put(message.getEid(), gson.toJson(message));
        }
    }

    private void forgetMessage(String messageId) {
        if (messageId != null) {
            messages.remove(messageId);
        }
    }

    private void cacheGroup(Group group) {
        if (group != null && group.getEid() != null) {
            groups.put(group.getEid(), gson.toJson(group));
        }
    }
}
