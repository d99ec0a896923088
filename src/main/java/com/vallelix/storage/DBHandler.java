/*
 * Keeps a local SQLite copy of networks, users, messages, groups, group types and apps, each row
 * holding the Gson JSON of its model plus the few columns that queries filter or sort on. Writes
 * first derive those columns from the model, in insertMessage, insertGroup, replaceUser and
 * replaceNetworkRows. Reads select only the json column and turn it back into models with the same
 * Gson. Messages are tied to timelines and parent messages only through the message_containers
 * link table, which the timeline and comment queries join against. Each write runs in a
 * transaction where it touches more than one row. Only after the transaction ends does it call
 * notifyUpdate, so observers that read again see the committed rows.
 */
package com.vallelix.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vallelix.VallelixApplication;
import com.vallelix.api.Constants;
import com.vallelix.api.interceptor.LocalTimeTypeAdapter;
import com.vallelix.api.models.TimeWindow;
import com.vallelix.api.typeadapter.TimeWindowTypeAdapter;
import com.vallelix.api.typeadapter.UriTypeAdapter;
import com.vallelix.api.typeadapter.ZonedDateTimeTypeAdapter;
import com.vallelix.model.Application;
import com.vallelix.model.Group;
import com.vallelix.model.GroupType;
import com.vallelix.model.Message;
import com.vallelix.model.Network;
import com.vallelix.model.User;
import com.vallelix.model.domain.ModelMappersKt;
import com.vallelix.model.domain.UserModel;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.DBUpdateTriggerIndex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import nl.vallelix.vallelix.BuildConfig;

import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;

/**
 * The app's local store, an SQLite database. Every row keeps the model as Gson JSON next to the
 * columns that queries filter or sort on:
 * <ul>
 * <li>networks (eid, json)</li>
 * <li>users (eid, is_active, json): the active profile user of the active network</li>
 * <li>messages (eid, message_type, parent_eid, author_eid, created, is_read, pinned, event_start,
 * event_end, rsvp, json): timeline messages, news, events, polls and comments; dates are epoch
 * milliseconds</li>
 * <li>message_containers (container_eid, message_eid): which timeline (network, group or user) or
 * parent message a message is listed under</li>
 * <li>user_groups (eid, role, json)</li>
 * <li>group_types (network_eid, position, json) and apps (network_eid, eid, position, json)</li>
 * </ul>
 * It is only a cache of server data, so a new DATABASE_VERSION drops and recreates the tables.
 * Writes notify the app's DBUpdateTrigger, which makes the Rx repositories read again.
 */
public class DBHandler extends SQLiteOpenHelper implements IDBHandler {

    private static final String DATABASE_NAME = "vallelix.db";

    private static final String TABLE_NETWORKS = "networks";
    private static final String TABLE_USERS = "users";
    private static final String TABLE_MESSAGES = "messages";
    private static final String TABLE_MESSAGE_CONTAINERS = "message_containers";
    private static final String TABLE_GROUPS = "user_groups";
    private static final String TABLE_GROUP_TYPES = "group_types";
    private static final String TABLE_APPS = "apps";

    private static final String COLUMN_EID = "eid";
    private static final String COLUMN_JSON = "json";
    private static final String COLUMN_IS_ACTIVE = "is_active";
    private static final String COLUMN_MESSAGE_TYPE = "message_type";
    private static final String COLUMN_PARENT_EID = "parent_eid";
    private static final String COLUMN_AUTHOR_EID = "author_eid";
    private static final String COLUMN_CREATED = "created";
    private static final String COLUMN_IS_READ = "is_read";
    private static final String COLUMN_PINNED = "pinned";
    private static final String COLUMN_EVENT_START = "event_start";
    private static final String COLUMN_EVENT_END = "event_end";
    private static final String COLUMN_RSVP = "rsvp";
    private static final String COLUMN_CONTAINER_EID = "container_eid";
    private static final String COLUMN_MESSAGE_EID = "message_eid";
    private static final String COLUMN_ROLE = "role";
    private static final String COLUMN_NETWORK_EID = "network_eid";
    private static final String COLUMN_POSITION = "position";

    /**
     * The message_type values that the event and comment queries filter on; other types are stored
     * and matched as whatever getMessageType returns.
     */
    private static final String TYPE_EVENT = "event";
    private static final String TYPE_COMMENT = "comment";

    /**
     * Used by recreate and clearEntireDatabase, so a table missing from this array would survive
     * both a schema change and a full clear.
     */
    private static final String[] ALL_TABLES = {TABLE_NETWORKS, TABLE_USERS, TABLE_MESSAGES,
            TABLE_MESSAGE_CONTAINERS, TABLE_GROUPS, TABLE_GROUP_TYPES, TABLE_APPS};

    /**
     * Holds the application context, not the one passed in, so notifyUpdate's instanceof test
     * checks the Application object itself.
     */
    private final Context context;
    private final Gson gson;
    /**
     * Filled lazily by notifyUpdate on its first call and reused afterwards; volatile so a trigger
     * cached by one thread is seen by the others.
     */
    private volatile DBUpdateTrigger updateTrigger;

    /**
     * The version comes from BuildConfig, so raising DATABASE_VERSION makes SQLiteOpenHelper call
     * onUpgrade or onDowngrade on the next open.
     */
    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, BuildConfig.DATABASE_VERSION);
        // Taking the application context means the helper never keeps a shorter-lived context such
        // as an Activity.
        this.context = context.getApplicationContext();
        this.gson = createGson();
    }

    /**
     * The Gson that rows are written and read with: the API's type adapters, and dates as epoch
     * milliseconds so they come back exactly.
     */
    static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeTypeAdapter())
                .registerTypeAdapter(TimeWindow.class, new TimeWindowTypeAdapter())
                .registerTypeAdapter(LocalTime.class, new LocalTimeTypeAdapter())
                .registerTypeHierarchyAdapter(Uri.class, new UriTypeAdapter())
                .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                    @Override
                    public void write(JsonWriter out, Date value) throws IOException {
                        if (value == null) {
                            out.nullValue();
                        } else {
                            out.value(value.getTime());
                        }
                    }

                    @Override
                    public Date read(JsonReader in) throws IOException {
                        // A JSON null must be consumed with nextNull before returning, or the
                        // reader is left on the null token and the next read fails.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            return null;
                        }
                        return new Date(in.nextLong());
                    }
                })
                .create();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each entity table keys on eid as TEXT PRIMARY KEY, which is what the CONFLICT_REPLACE
        // inserts rely on to overwrite a row with the same eid instead of adding a second one.
        db.execSQL("CREATE TABLE " + TABLE_NETWORKS + " ("
                + COLUMN_EID + " TEXT PRIMARY KEY, "
                + COLUMN_JSON + " TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_USERS + " ("
                + COLUMN_EID + " TEXT PRIMARY KEY, "
                + COLUMN_IS_ACTIVE + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_JSON + " TEXT NOT NULL)");
        // Every column except eid and json is a copy of a model field made by insertMessage. Dates
        // are epoch milliseconds, is_read and pinned are 0/1, and rsvp is the enum name or NULL.
        db.execSQL("CREATE TABLE " + TABLE_MESSAGES + " ("
                + COLUMN_EID + " TEXT PRIMARY KEY, "
                + COLUMN_MESSAGE_TYPE + " TEXT, "
                + COLUMN_PARENT_EID + " TEXT, "
                + COLUMN_AUTHOR_EID + " TEXT, "
                + COLUMN_CREATED + " INTEGER, "
                + COLUMN_IS_READ + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_PINNED + " INTEGER NOT NULL DEFAULT 0, "
                + COLUMN_EVENT_START + " INTEGER, "
                + COLUMN_EVENT_END + " INTEGER, "
                + COLUMN_RSVP + " TEXT, "
                + COLUMN_JSON + " TEXT NOT NULL)");
        // Serves the queries that filter on message_type and sort on created, such as
        // getAllMessagesByType and getOldestMessage.
        db.execSQL("CREATE INDEX messages_type_created ON " + TABLE_MESSAGES
                + " (" + COLUMN_MESSAGE_TYPE + ", " + COLUMN_CREATED + ")");
        // Serves the parent_eid half of the comment lookups in getComments and saveComments.
        db.execSQL("CREATE INDEX messages_parent ON " + TABLE_MESSAGES + " (" + COLUMN_PARENT_EID + ")");
        // The composite primary key makes a container/message pair unique, so link's
        // CONFLICT_IGNORE turns a repeated link into a no-op.
        db.execSQL("CREATE TABLE " + TABLE_MESSAGE_CONTAINERS + " ("
                + COLUMN_CONTAINER_EID + " TEXT NOT NULL, "
                + COLUMN_MESSAGE_EID + " TEXT NOT NULL, "
                + "PRIMARY KEY (" + COLUMN_CONTAINER_EID + ", " + COLUMN_MESSAGE_EID + "))");
        // The primary key starts with container_eid, so lookups by message alone, as in
        // removeMessage and clearAllEvents, need this second index.
        db.execSQL("CREATE INDEX message_containers_message ON " + TABLE_MESSAGE_CONTAINERS
                + " (" + COLUMN_MESSAGE_EID + ")");
        db.execSQL("CREATE TABLE " + TABLE_GROUPS + " ("
                + COLUMN_EID + " TEXT PRIMARY KEY, "
                + COLUMN_ROLE + " TEXT, "
                + COLUMN_JSON + " TEXT NOT NULL)");
        // Group types and apps have no primary key. Duplicates are kept out only because
        // replaceNetworkRows deletes a network's rows before inserting its new list.
        db.execSQL("CREATE TABLE " + TABLE_GROUP_TYPES + " ("
                + COLUMN_NETWORK_EID + " TEXT NOT NULL, "
                + COLUMN_POSITION + " INTEGER NOT NULL, "
                + COLUMN_JSON + " TEXT NOT NULL)");
        // Here eid may be NULL, since only Application items fill it; getNetworkAppById then
        // simply finds no match for such a row.
        db.execSQL("CREATE TABLE " + TABLE_APPS + " ("
                + COLUMN_NETWORK_EID + " TEXT NOT NULL, "
                + COLUMN_EID + " TEXT, "
                + COLUMN_POSITION + " INTEGER NOT NULL, "
                + COLUMN_JSON + " TEXT NOT NULL)");
    }

    /**
     * The database only caches server data, so any version change drops everything instead of
     * migrating.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        recreate(db);
    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws. Overriding it means that opening the database
     * with a lower version wipes the tables instead of failing.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        recreate(db);
    }

    /**
     * Dropping a table also drops its indexes, so onCreate can recreate the whole schema without
     * conflicts.
     */
    private void recreate(SQLiteDatabase db) {
        for (String table : ALL_TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    // region Networks

    @Override
    public Network getNetwork(String networkId) {
        // A null id returns null right away instead of running a query that binds null.
        if (networkId == null) {
            return null;
        }
        return fromJson(queryFirstJson("SELECT " + COLUMN_JSON + " FROM " + TABLE_NETWORKS
                + " WHERE " + COLUMN_EID + " = ?", networkId), Network.class);
    }

    /**
     * Returns the SQLite row id, or -1 when the network or its eid is null, in which case nothing
     * is written and nothing is notified.
     */
    @Override
    public long addNetwork(Network network) {
        if (network == null || network.getEid() == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_EID, network.getEid());
        values.put(COLUMN_JSON, gson.toJson(network));
        long rowId = getWritableDatabase().insertWithOnConflict(TABLE_NETWORKS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        notifyUpdate(DBUpdateTriggerIndex.Network.INSTANCE);
        return rowId;
    }

    /**
     * Clears the data that belongs to one network: messages, their links, groups and users.
     * Networks, group types and apps stay, because the latter two are keyed by network_eid.
     */
    @Override
    public void setActiveNetwork() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_MESSAGES, null, null);
            db.delete(TABLE_MESSAGE_CONTAINERS, null, null);
            db.delete(TABLE_GROUPS, null, null);
            db.delete(TABLE_USERS, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Fires all four indices after the commit, since every kind of observed data may have
        // changed.
        notifyUpdate(DBUpdateTriggerIndex.Global.INSTANCE);
        notifyUpdate(DBUpdateTriggerIndex.User.INSTANCE);
        notifyUpdate(DBUpdateTriggerIndex.Groups.INSTANCE);
        notifyUpdate(DBUpdateTriggerIndex.Network.INSTANCE);
    }

    // endregion

    // region Messages

    @Override
    public void addMessages(List<Message> messages) {
        if (messages == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Message message : messages) {
                insertMessage(db, message);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Only per-message indices are fired here; unlike storeMessages, no Global notification is
        // sent.
        notifyMessages(messages);
    }

    @Override
    public boolean addMessages(List<Message> messages, String containerId) {
        // Adds links next to the container's existing ones; a message already linked keeps its
        // single link.
        return storeMessages(messages, containerId, false);
    }

    @Override
    public boolean saveMessages(List<Message> messages, String groupEid) {
        // Replace mode: afterwards the container lists exactly the messages in this list that
        // could be stored.
        return storeMessages(messages, groupEid, true);
    }

    /**
     * Inserts the messages and links them to the container; with replace, the container's earlier
     * links are dropped first, so it lists exactly these messages.
     */
    private boolean storeMessages(List<Message> messages, String containerEid, boolean replace) {
        if (messages == null || containerEid == null) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            if (replace) {
                db.delete(TABLE_MESSAGE_CONTAINERS, COLUMN_CONTAINER_EID + " = ?", new String[]{containerEid});
            }
            for (Message message : messages) {
                // A message whose insert returned -1 (null, no eid, or an insert error) gets no
                // link, so the container never points at a row that is missing.
                if (insertMessage(db, message) != -1) {
                    link(db, containerEid, message.getEid());
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Global is fired as well as the per-message indices, because the container's list itself
        // changed, not only the rows.
        notifyUpdate(DBUpdateTriggerIndex.Global.INSTANCE);
        notifyMessages(messages);
        // True whenever the inputs were non-null, even if some messages could not be stored.
        return true;
    }

    @Override
    public void addMessage(Message message) {
        // An empty varargs array means the message is stored with no container links.
        addMessage(message, new String[0]);
    }

    /**
     * Stores the message and links it to every container given. Null container ids are skipped by
     * link, and existing links are kept. Returns the row id, or -1 for a null message or eid.
     */
    @Override
    public long addMessage(Message message, String... containerEids) {
        if (message == null || message.getEid() == null) {
            return -1;
        }
        long rowId;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            rowId = insertMessage(db, message);
            if (containerEids != null) {
                for (String containerEid : containerEids) {
                    link(db, containerEid, message.getEid());
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Only this message's index is fired, even when new links were added.
        notifyUpdate(new DBUpdateTriggerIndex.Message(message.getEid()));
        return rowId;
    }

    @Override
    public void saveMessage(Message message) {
        addMessage(message);
    }

    @Override
    public void createOrUpdateMessage(Message message) {
        addMessage(message);
    }

    @Override
    public void storeMessage(String networkEid, Message message, String[] containerIds) {
        Set<String> containers = new LinkedHashSet<>();
        if (networkEid != null) {
            containers.add(networkEid);
        }
        if (containerIds != null) {
            for (String containerId : containerIds) {
                if (containerId != null) {
                    containers.add(containerId);
                }
            }
        }
        addMessage(message, containers.toArray(new String[0]));
    }

    /**
     * Removes the message row and every link that lists it under a container; returns how many
     * message rows were deleted, 0 or 1.
     */
    @Override
    public long removeMessage(String messageId) {
        if (messageId == null) {
            return 0;
        }
        int removed;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Both deletes run in one transaction, so no link is left pointing at a deleted
            // message.
            db.delete(TABLE_MESSAGE_CONTAINERS, COLUMN_MESSAGE_EID + " = ?", new String[]{messageId});
            removed = db.delete(TABLE_MESSAGES, COLUMN_EID + " = ?", new String[]{messageId});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyUpdate(new DBUpdateTriggerIndex.Message(messageId));
        return removed;
    }

    @Override
    public Message getMessage(String messageId) {
        if (messageId == null) {
            return null;
        }
        return fromJson(queryFirstJson("SELECT " + COLUMN_JSON + " FROM " + TABLE_MESSAGES
                + " WHERE " + COLUMN_EID + " = ?", messageId), Message.class);
    }

    /**
     * The type filter means an eid that belongs to a non-event message returns null here even
     * though getMessage would find it.
     */
    @Override
    public Message getEvent(String eventId) {
        if (eventId == null) {
            return null;
        }
        return fromJson(queryFirstJson("SELECT " + COLUMN_JSON + " FROM " + TABLE_MESSAGES
                + " WHERE " + COLUMN_EID + " = ? AND " + COLUMN_MESSAGE_TYPE + " = ?", eventId, TYPE_EVENT), Message.class);
    }

    /**
     * Lists the container's messages, leaving comments out; rows with a NULL type are kept through
     * the IS NULL test, since NULL <> ? is never true. For a network timeline, pinned rows (1)
     * sort before the rest, and each group is sorted newest first.
     */
    @Override
    public List<Message> getTimelineMessages(String containerEid, boolean network) {
        if (containerEid == null) {
            return new ArrayList<>();
        }
        return queryMessages("SELECT m." + COLUMN_JSON + " FROM " + TABLE_MESSAGES + " m"
                + " JOIN " + TABLE_MESSAGE_CONTAINERS + " c ON c." + COLUMN_MESSAGE_EID + " = m." + COLUMN_EID
                + " WHERE c." + COLUMN_CONTAINER_EID + " = ?"
                + " AND (m." + COLUMN_MESSAGE_TYPE + " IS NULL OR m." + COLUMN_MESSAGE_TYPE + " <> ?)"
                + " ORDER BY " + (network ? "m." + COLUMN_PINNED + " DESC, " : "") + "m." + COLUMN_CREATED + " DESC",
                containerEid, TYPE_COMMENT);
    }

    /**
     * Unlike getTimelineMessages, this lists comments linked to the container too; with isUnread
     * only rows whose is_read column is 0 are returned.
     */
    @Override
    public List<Message> getAllMessagesByContainer(String containerEid, boolean isUnread) {
        if (containerEid == null) {
            return new ArrayList<>();
        }
        return queryMessages("SELECT m." + COLUMN_JSON + " FROM " + TABLE_MESSAGES + " m"
                + " JOIN " + TABLE_MESSAGE_CONTAINERS + " c ON c." + COLUMN_MESSAGE_EID + " = m." + COLUMN_EID
                + " WHERE c." + COLUMN_CONTAINER_EID + " = ?"
                + (isUnread ? " AND m." + COLUMN_IS_READ + " = 0" : "")
                + " ORDER BY m." + COLUMN_CREATED + " DESC", containerEid);
    }

    /**
     * Searches every stored message regardless of container, newest created first.
     */
    @Override
    public List<Message> getAllMessagesByType(String type) {
        if (type == null) {
            return new ArrayList<>();
        }
        return queryMessages("SELECT " + COLUMN_JSON + " FROM " + TABLE_MESSAGES
                + " WHERE " + COLUMN_MESSAGE_TYPE + " = ? ORDER BY " + COLUMN_CREATED + " DESC", type);
    }

    /**
     * Rows with a NULL created are excluded, because an ascending sort would otherwise put them
     * first.
     */
    @Override
    public Message getOldestMessage(String messageType) {
        if (messageType == null) {
            return null;
        }
        return fromJson(queryFirstJson("SELECT " + COLUMN_JSON + " FROM " + TABLE_MESSAGES
                + " WHERE " + COLUMN_MESSAGE_TYPE + " = ? AND " + COLUMN_CREATED + " IS NOT NULL"
                + " ORDER BY " + COLUMN_CREATED + " ASC LIMIT 1", messageType), Message.class);
    }

    /**
     * Returns the newest pinned non-comment message across all containers, or null when none is
     * pinned.
     */
    @Override
    public Message getPinnedMessage() {
        return fromJson(queryFirstJson("SELECT " + COLUMN_JSON + " FROM " + TABLE_MESSAGES
                + " WHERE " + COLUMN_PINNED + " = 1"
                + " AND (" + COLUMN_MESSAGE_TYPE + " IS NULL OR " + COLUMN_MESSAGE_TYPE + " <> ?)"
                + " ORDER BY " + COLUMN_CREATED + " DESC LIMIT 1", TYPE_COMMENT), Message.class);
    }

    /**
     * The flag is written both into the JSON and into is_read, so getAllMessagesByContainer's
     * unread filter agrees with the model read back.
     */
    @Override
    public void updateMessageRead(String messageId, boolean read) {
        if (messageId == null) {
            return;
        }
        patchMessageUserMetadata(messageId, "read", gson.toJsonTree(read), COLUMN_IS_READ, read ? 1 : 0);
    }

    /**
     * A null status removes the rsvp column value; queryEvents then counts the message as
     * UNSPECIFIED through its COALESCE.
     */
    @Override
    public void updateRsvpStatus(String messageId, Message.RsvpStatus rsvpStatus) {
        if (messageId == null) {
            return;
        }
        patchMessageUserMetadata(messageId, "rsvp", gson.toJsonTree(rsvpStatus, Message.RsvpStatus.class),
                COLUMN_RSVP, rsvpStatus != null ? rsvpStatus.name() : null);
    }

    /**
     * Sets one field of the stored message's "_user" block and the column that mirrors it.
     */
    private void patchMessageUserMetadata(String messageId, String field, JsonElement value,
                                          String column, Object columnValue) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The read uses the same writable database inside the transaction, so the
            // read-modify-write of the JSON cannot interleave with another write to this row.
            String json = queryFirstJson(db, "SELECT " + COLUMN_JSON + " FROM " + TABLE_MESSAGES
                    + " WHERE " + COLUMN_EID + " = ?", messageId);
            // When no row exists, the return leaves the transaction without marking it successful,
            // and it skips the notification below. Nothing is written and nothing is notified.
            if (json == null) {
                return;
            }
            JsonObject message = gson.fromJson(json, JsonObject.class);
            // A missing or non-object "_user" value is replaced by a new object. Other fields
            // already in the block are kept, and only the given field is overwritten.
            JsonObject userMetadata = message.has("_user") && message.get("_user").isJsonObject()
                    ? message.getAsJsonObject("_user") : new JsonObject();
            userMetadata.add(field, value);
            message.add("_user", userMetadata);

            ContentValues values = new ContentValues();
            values.put(COLUMN_JSON, gson.toJson(message));
            // Integer values (the 0/1 read flag) are stored as numbers, any other value as its
            // string form, and null as SQL NULL.
            if (columnValue == null) {
                values.putNull(column);
            } else if (columnValue instanceof Integer) {
                values.put(column, (Integer) columnValue);
            } else {
                values.put(column, columnValue.toString());
            }
            db.update(TABLE_MESSAGES, values, COLUMN_EID + " = ?", new String[]{messageId});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyUpdate(new DBUpdateTriggerIndex.Message(messageId));
    }

    /**
     * Replaces the parent message's comment list and relinks every stored comment under the
     * parent.
     */
    @Override
    public void saveComments(List<Message> comments, String messageId) {
        if (comments == null || messageId == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The parent's earlier comments are replaced by this list.
            db.delete(TABLE_MESSAGES, COLUMN_MESSAGE_TYPE + " = ? AND (" + COLUMN_PARENT_EID + " = ? OR "
                    + COLUMN_EID + " IN (SELECT " + COLUMN_MESSAGE_EID + " FROM " + TABLE_MESSAGE_CONTAINERS
                    + " WHERE " + COLUMN_CONTAINER_EID + " = ?))", new String[]{TYPE_COMMENT, messageId, messageId});
            // This drops every link under the parent, not only links to comments, before the new
            // comments are linked.
            db.delete(TABLE_MESSAGE_CONTAINERS, COLUMN_CONTAINER_EID + " = ?", new String[]{messageId});
            for (Message comment : comments) {
                if (insertMessage(db, comment) != -1) {
                    link(db, messageId, comment.getEid());
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // The parent's index and each comment's index are fired, so views of either read again.
        notifyUpdate(new DBUpdateTriggerIndex.Message(messageId));
        notifyMessages(comments);
    }

    /**
     * Finds comments either by their parent_eid column or by a link under the message, so comments
     * stored in either way are returned, newest first.
     */
    @Override
    public List<Message> getComments(String messageEid) {
        if (messageEid == null) {
            return new ArrayList<>();
        }
        return queryMessages("SELECT " + COLUMN_JSON + " FROM " + TABLE_MESSAGES
                + " WHERE " + COLUMN_MESSAGE_TYPE + " = ? AND (" + COLUMN_PARENT_EID + " = ? OR "
                + COLUMN_EID + " IN (SELECT " + COLUMN_MESSAGE_EID + " FROM " + TABLE_MESSAGE_CONTAINERS
                + " WHERE " + COLUMN_CONTAINER_EID + " = ?))"
                + " ORDER BY " + COLUMN_CREATED + " DESC", TYPE_COMMENT, messageEid, messageEid);
    }

    // endregion

    // region Events

    @Override
    public List<Message> getFutureEvents(String authorEid, Message.RsvpStatus rsvpStatus) {
        // COALESCE gives a result with no column affinity, so without the CAST the bound string
        // would compare as text and never equal or exceed a number.
        return queryEvents("COALESCE(" + COLUMN_EVENT_END + ", " + COLUMN_EVENT_START + ") >= CAST(? AS INTEGER)",
                COLUMN_EVENT_START + " ASC", authorEid, rsvpStatus);
    }

    @Override
    public List<Message> getPastEvents(String authorEid, Message.RsvpStatus rsvpStatus) {
        // Past events are those that started at or before now, listed most recent start first.
        return queryEvents(COLUMN_EVENT_START + " <= CAST(? AS INTEGER)", COLUMN_EVENT_START + " DESC", authorEid, rsvpStatus);
    }

    /**
     * Placeholders are filled in the order they appear in the SQL: type, then the now millis used
     * by timeCondition, then the optional author, then the optional RSVP. Any new condition must
     * add its argument at the same place.
     */
    private List<Message> queryEvents(String timeCondition, String order, String authorEid, Message.RsvpStatus rsvpStatus) {
        List<String> args = new ArrayList<>();
        args.add(TYPE_EVENT);
        // rawQuery binds only strings, so now is passed as a decimal string and cast back to
        // INTEGER by timeCondition.
        args.add(String.valueOf(System.currentTimeMillis()));
        StringBuilder sql = new StringBuilder("SELECT " + COLUMN_JSON + " FROM " + TABLE_MESSAGES
                + " WHERE " + COLUMN_MESSAGE_TYPE + " = ? AND " + COLUMN_EVENT_START + " IS NOT NULL AND " + timeCondition);
        // A null author or status means no filter on that column rather than matching NULL.
        if (authorEid != null) {
            sql.append(" AND ").append(COLUMN_AUTHOR_EID).append(" = ?");
            args.add(authorEid);
        }
        if (rsvpStatus != null) {
            // A message without an answer counts as UNSPECIFIED.
            sql.append(" AND COALESCE(").append(COLUMN_RSVP).append(", '")
                    .append(Message.RsvpStatus.UNSPECIFIED.name()).append("') = ?");
            args.add(rsvpStatus.name());
        }
        sql.append(" ORDER BY ").append(order);
        return queryMessages(sql.toString(), args.toArray(new String[0]));
    }

    /**
     * The row is chosen by the event_start column but the date returned is read from the JSON.
     * Both come from startOf, so they agree.
     */
    @Override
    public ZonedDateTime getNewestEventDate() {
        return eventStartOf(queryFirstJson("SELECT " + COLUMN_JSON + " FROM " + TABLE_MESSAGES
                + " WHERE " + COLUMN_MESSAGE_TYPE + " = ? AND " + COLUMN_EVENT_START + " IS NOT NULL"
                + " ORDER BY " + COLUMN_EVENT_START + " DESC LIMIT 1", TYPE_EVENT));
    }

    @Override
    public ZonedDateTime getOldestEventDate() {
        return eventStartOf(queryFirstJson("SELECT " + COLUMN_JSON + " FROM " + TABLE_MESSAGES
                + " WHERE " + COLUMN_MESSAGE_TYPE + " = ? AND " + COLUMN_EVENT_START + " IS NOT NULL"
                + " ORDER BY " + COLUMN_EVENT_START + " ASC LIMIT 1", TYPE_EVENT));
    }

    /**
     * Returns null when there is no matching row, or when the stored message has no event start.
     */
    private ZonedDateTime eventStartOf(String json) {
        Message event = fromJson(json, Message.class);
        return event != null ? startOf(event) : null;
    }

    /**
     * Removes event messages and their links while keeping every other message.
     */
    @Override
    public void clearAllEvents() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Links are deleted first because their subquery needs the event rows to still exist
            // in order to find their eids.
            db.delete(TABLE_MESSAGE_CONTAINERS, COLUMN_MESSAGE_EID + " IN (SELECT " + COLUMN_EID + " FROM "
                    + TABLE_MESSAGES + " WHERE " + COLUMN_MESSAGE_TYPE + " = ?)", new String[]{TYPE_EVENT});
            db.delete(TABLE_MESSAGES, COLUMN_MESSAGE_TYPE + " = ?", new String[]{TYPE_EVENT});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyUpdate(DBUpdateTriggerIndex.Global.INSTANCE);
    }

    /**
     * Removes all messages and links; networks, users, groups, group types and apps are kept.
     */
    @Override
    public void clearAllMessages() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_MESSAGE_CONTAINERS, null, null);
            db.delete(TABLE_MESSAGES, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyUpdate(DBUpdateTriggerIndex.Global.INSTANCE);
    }

    // endregion

    // region Groups

    @Override
    public Group getGroup(String groupId) {
        if (groupId == null) {
            return null;
        }
        return fromJson(queryFirstJson("SELECT " + COLUMN_JSON + " FROM " + TABLE_GROUPS
                + " WHERE " + COLUMN_EID + " = ?", groupId), Group.class);
    }

    @Override
    public void addGroups(List<Group> groups) {
        if (groups == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Group group : groups) {
                insertGroup(db, group);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyUpdate(DBUpdateTriggerIndex.Groups.INSTANCE);
    }

    @Override
    public void addGroup(Group group) {
        if (group == null) {
            return;
        }
        // A single insert needs no explicit transaction.
        insertGroup(getWritableDatabase(), group);
        notifyUpdate(DBUpdateTriggerIndex.Groups.INSTANCE);
    }

    /**
     * The role column copies the end-user role so getMyGroups can filter without parsing the JSON.
     * Groups without metadata get a NULL role.
     */
    private void insertGroup(SQLiteDatabase db, Group group) {
        if (group == null || group.getEid() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_EID, group.getEid());
        values.put(COLUMN_ROLE, group.getEndUserMetadata() != null ? group.getEndUserMetadata().getRole() : null);
        values.put(COLUMN_JSON, gson.toJson(group));
        db.insertWithOnConflict(TABLE_GROUPS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Group types, apps and networks are left untouched; only the user_groups rows go.
     */
    @Override
    public void clearGroups() {
        getWritableDatabase().delete(TABLE_GROUPS, null, null);
        notifyUpdate(DBUpdateTriggerIndex.Groups.INSTANCE);
    }

    /**
     * The networkEid argument is not used in the query: every stored group whose role is member or
     * admin is returned, and NULL roles never match IN. Ordering by rowid gives insertion order,
     * and a REPLACE insert gives the replaced row a fresh rowid.
     */
    @Override
    public List<Group> getMyGroups(String networkEid) {
        List<Group> groups = new ArrayList<>();
        for (String json : queryJson(getReadableDatabase(), "SELECT " + COLUMN_JSON + " FROM " + TABLE_GROUPS
                + " WHERE " + COLUMN_ROLE + " IN (?, ?) ORDER BY rowid", Constants.GROUP_ROLE_MEMBER, Constants.GROUP_ROLE_ADMIN)) {
            groups.add(gson.fromJson(json, Group.class));
        }
        return groups;
    }

    // endregion

    // region Users

    @Override
    public User getActiveProfileUser() {
        // replaceUser keeps at most one row with is_active = 1, so LIMIT 1 only guards the query.
        return fromJson(queryFirstJson("SELECT " + COLUMN_JSON + " FROM " + TABLE_USERS
                + " WHERE " + COLUMN_IS_ACTIVE + " = 1 LIMIT 1"), User.class);
    }

    /**
     * Maps the active user through ModelMappersKt.toModel, or returns null when no user is active.
     */
    @Override
    public UserModel getActiveUserModel() {
        User user = getActiveProfileUser();
        return user != null ? ModelMappersKt.toModel(user) : null;
    }

    /**
     * Returns the row id, or -1 for a null user or eid.
     */
    @Override
    public long replaceUser(User user, boolean isActiveProfileUser) {
        if (user == null || user.getEid() == null) {
            return -1;
        }
        long rowId;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Clearing every active flag first, in the same transaction, keeps at most one active
            // row. A user saved with false that was active loses the flag too, since REPLACE
            // rewrites the whole row.
            if (isActiveProfileUser) {
                ContentValues inactive = new ContentValues();
                inactive.put(COLUMN_IS_ACTIVE, 0);
                db.update(TABLE_USERS, inactive, null, null);
            }
            ContentValues values = new ContentValues();
            values.put(COLUMN_EID, user.getEid());
            values.put(COLUMN_IS_ACTIVE, isActiveProfileUser ? 1 : 0);
            values.put(COLUMN_JSON, gson.toJson(user));
            rowId = db.insertWithOnConflict(TABLE_USERS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyUpdate(DBUpdateTriggerIndex.User.INSTANCE);
        return rowId;
    }

    @Override
    public void clearAllUsers() {
        getWritableDatabase().delete(TABLE_USERS, null, null);
        notifyUpdate(DBUpdateTriggerIndex.User.INSTANCE);
    }

    // endregion

    // region Group types and apps

    @Override
    public boolean replaceGroupTypes(List<GroupType> groupTypes, String networkEid) {
        // Replacing a network's group types sends no notification.
        return replaceNetworkRows(TABLE_GROUP_TYPES, groupTypes, networkEid);
    }

    @Override
    public List<GroupType> getGroupTypes(String networkEid) {
        List<GroupType> groupTypes = new ArrayList<>();
        if (networkEid == null) {
            return groupTypes;
        }
        // Ordering by position returns the items in the order replaceNetworkRows received them.
        for (String json : queryJson(getReadableDatabase(), "SELECT " + COLUMN_JSON + " FROM " + TABLE_GROUP_TYPES
                + " WHERE " + COLUMN_NETWORK_EID + " = ? ORDER BY " + COLUMN_POSITION, networkEid)) {
            groupTypes.add(gson.fromJson(json, GroupType.class));
        }
        return groupTypes;
    }

    @Override
    public boolean replaceApps(List<Application> apps, String networkEid) {
        return replaceNetworkRows(TABLE_APPS, apps, networkEid);
    }

    @Override
    public List<Application> getNetworkApps(String networkId) {
        List<Application> apps = new ArrayList<>();
        if (networkId == null) {
            return apps;
        }
        for (String json : queryJson(getReadableDatabase(), "SELECT " + COLUMN_JSON + " FROM " + TABLE_APPS
                + " WHERE " + COLUMN_NETWORK_EID + " = ? ORDER BY " + COLUMN_POSITION, networkId)) {
            apps.add(gson.fromJson(json, Application.class));
        }
        return apps;
    }

    @Override
    public Application getNetworkAppById(String networkId, String appId) {
        if (networkId == null || appId == null) {
            return null;
        }
        // Rows whose eid is NULL (items that were not Application) are never matched.
        return fromJson(queryFirstJson("SELECT " + COLUMN_JSON + " FROM " + TABLE_APPS
                + " WHERE " + COLUMN_NETWORK_EID + " = ? AND " + COLUMN_EID + " = ?", networkId, appId), Application.class);
    }

    /**
     * Replaces the network's rows of a per-network list (group types or apps), keeping the order.
     */
    private boolean replaceNetworkRows(String table, List<?> items, String networkEid) {
        if (items == null || networkEid == null) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The table name is joined into SQL unescaped and is always one of this class's table
            // constants.
            db.delete(table, COLUMN_NETWORK_EID + " = ?", new String[]{networkEid});
            // position advances only for non-null items, so positions stay contiguous. Example:
            // [A, null, B] gives A at 0 and B at 1.
            int position = 0;
            for (Object item : items) {
                if (item == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(COLUMN_NETWORK_EID, networkEid);
                values.put(COLUMN_POSITION, position++);
                // Only the apps table has an eid column; group types are stored without one.
                if (item instanceof Application) {
                    values.put(COLUMN_EID, ((Application) item).getEid());
                }
                values.put(COLUMN_JSON, gson.toJson(item));
                db.insert(table, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Like clearAllApps, this sends no notification.
     */
    @Override
    public void clearAllGroupTypes() {
        getWritableDatabase().delete(TABLE_GROUP_TYPES, null, null);
    }

    @Override
    public void clearAllApps() {
        getWritableDatabase().delete(TABLE_APPS, null, null);
    }

    // endregion

    @Override
    public void clearEntireDatabase() {
        // Deletes rows rather than dropping tables, so the schema stays in place for the next
        // write.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (String table : ALL_TABLES) {
                db.delete(table, null, null);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyUpdate(DBUpdateTriggerIndex.Global.INSTANCE);
        notifyUpdate(DBUpdateTriggerIndex.User.INSTANCE);
        notifyUpdate(DBUpdateTriggerIndex.Groups.INSTANCE);
        notifyUpdate(DBUpdateTriggerIndex.Network.INSTANCE);
    }

    // region Helpers

    /**
     * Inserts or replaces the message row; its container links are kept. Returns the row id, or -1
     * for a message without eid, which cannot be stored.
     */
    private long insertMessage(SQLiteDatabase db, Message message) {
        // Every derived column is recomputed on each insert, so columns and JSON always describe
        // the same state of the message.
        if (message == null || message.getEid() == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_EID, message.getEid());
        values.put(COLUMN_MESSAGE_TYPE, message.getMessageType());
        Message.Embedded embedded = message.getEmbedded();
        values.put(COLUMN_PARENT_EID, embedded != null && embedded.getParent() != null ? embedded.getParent().getEid() : null);
        values.put(COLUMN_AUTHOR_EID, embedded != null && embedded.getAuthor() != null ? embedded.getAuthor().getEid() : null);
        // Created becomes epoch milliseconds, the same unit as the Date Gson adapter writes into
        // the JSON.
        values.put(COLUMN_CREATED, message.getCreated() != null ? message.getCreated().getTime() : null);
        Message.EndUserMetadata userMetadata = message.getEndUserMetadata();
        // A message without end-user metadata is stored as unread with no RSVP.
        values.put(COLUMN_IS_READ, userMetadata != null && userMetadata.isRead() ? 1 : 0);
        values.put(COLUMN_RSVP, userMetadata != null && userMetadata.getRsvp() != null ? userMetadata.getRsvp().name() : null);
        // Pinned is 1 whenever getPinned returns any non-null value, whatever that value holds.
        values.put(COLUMN_PINNED, message.getPinned() != null ? 1 : 0);
        ZonedDateTime start = startOf(message);
        // Converting through the instant makes times in different zones comparable. 10:00+02:00
        // and 08:00Z give the same millis and sort together.
        values.put(COLUMN_EVENT_START, start != null ? start.toInstant().toEpochMilli() : null);
        Message.Event event = message.getEvent();
        ZonedDateTime end = event != null && event.getEnd() != null ? event.getEnd().getDateTime() : null;
        values.put(COLUMN_EVENT_END, end != null ? end.toInstant().toEpochMilli() : null);
        values.put(COLUMN_JSON, gson.toJson(message));
        // A REPLACE deletes the old row and inserts a new one. The links survive because they live
        // in another table with no foreign key.
        return db.insertWithOnConflict(TABLE_MESSAGES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Null when the message has no event or the event has no start; callers treat that as "no
     * start date".
     */
    private static ZonedDateTime startOf(Message message) {
        Message.Event event = message.getEvent();
        return event != null && event.getStart() != null ? event.getStart().getDateTime() : null;
    }

    /**
     * Null ids are skipped. An existing pair is ignored, so linking is idempotent.
     */
    private void link(SQLiteDatabase db, String containerEid, String messageEid) {
        if (containerEid == null || messageEid == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_CONTAINER_EID, containerEid);
        values.put(COLUMN_MESSAGE_EID, messageEid);
        db.insertWithOnConflict(TABLE_MESSAGE_CONTAINERS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    private List<Message> queryMessages(String sql, String... args) {
        List<Message> messages = new ArrayList<>();
        for (String json : queryJson(getReadableDatabase(), sql, args)) {
            messages.add(gson.fromJson(json, Message.class));
        }
        return messages;
    }

    /**
     * Reads column 0 of every row, so each query passed here must select the json column first.
     */
    private List<String> queryJson(SQLiteDatabase db, String sql, String... args) {
        List<String> result = new ArrayList<>();
        // The cursor is closed in finally even when reading throws, so no cursor is left open on
        // the database.
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private String queryFirstJson(String sql, String... args) {
        return queryFirstJson(getReadableDatabase(), sql, args);
    }

    /**
     * Takes the database explicitly so patchMessageUserMetadata can read inside its own
     * transaction on the writable connection.
     */
    private String queryFirstJson(SQLiteDatabase db, String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        try {
            // Returns null when the query matches no row, which fromJson passes on as a null
            // model.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Lets every single-row lookup return null for a missing row instead of passing null to Gson.
     */
    private <T> T fromJson(String json, Class<T> type) {
        return json != null ? gson.fromJson(json, type) : null;
    }

    /**
     * Skips null messages and those without eid, matching what insertMessage refused to store.
     */
    private void notifyMessages(Collection<Message> messages) {
        for (Message message : messages) {
            if (message != null && message.getEid() != null) {
                notifyUpdate(new DBUpdateTriggerIndex.Message(message.getEid()));
            }
        }
    }

    /**
     * Tells the observers of the stored data that it changed. The trigger is the app component's
     * one; without a VallelixApplication (no component) nothing is notified.
     */
    private void notifyUpdate(DBUpdateTriggerIndex index) {
        // Reads the volatile field once into a local, so the null check and the call use the same
        // reference.
        DBUpdateTrigger trigger = updateTrigger;
        if (trigger == null) {
            // Without the application, nothing is cached either, so each later call repeats this
            // check and returns.
            if (!(context instanceof VallelixApplication)) {
                return;
            }
            trigger = VallelixApplication.getAppComponent().getDBUpdateTrigger();
            updateTrigger = trigger;
        }
        // Calls the trigger once per index; callers that fire several indices cause several calls.
        trigger.trigger(index);
    }

    // endregion
}
