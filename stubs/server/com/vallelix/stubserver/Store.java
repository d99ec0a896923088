// Stand-in for the data and rules of the Vallelix app's backend (the REST API behind
// com.vallelix.api.*Service / AuthService and the socket.io emitter): a test/run stand-in, not the
// product's server. Holds real in-memory state, seeded from seed.json and changed by requests.
package com.vallelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's state. All methods are called with the store's monitor held (StubServer and
 * Emitter synchronize on the store), so nothing here locks by itself.
 */
public final class Store {

    /** Receives socket.io notifications (channel = event name); the Emitter in a running server. */
    public interface Publisher {
        void publish(String channel, Map<String, Object> payload);
    }

    // ---- entities ------------------------------------------------------------------------------

    public static final class Network {
        public String eid, name, description, subdomain, timeZone;
        public JsonObject features = new JsonObject();
        public JsonObject terms, privacyStatement, legalNotice, spotlight, theme;
        /** Network.Subscription: {type}; "enterprise" gives the organization parts of the app. */
        public JsonObject subscription;
        public JsonArray groupTypes = new JsonArray();
        public boolean translationsEnabled;
    }

    public static final class User {
        public String eid, username, password, identityProvider = "DEFAULT";
        public String firstName, familyName, jobTitle, email, birthday, timeZone;
        public boolean external, deleted, admin;
        public List<String> networks = new ArrayList<>();
        public JsonArray languages = new JsonArray(), telephoneNumbers = new JsonArray();
        /** E-mail addresses besides the primary one (email): [{label, value}]. */
        public JsonArray emailAddresses = new JsonArray();
        /** Signed in with a temporary password: reported as a precondition until it is changed. */
        public boolean temporaryPassword;
        public JsonObject address, settings = new JsonObject(), dnd = new JsonObject();
        public String avatarEid, headerBackgroundEid, avatarUrl, headerBackgroundUrl;
        public String presence = "offline";
        public String acceptedTerms, acceptedPrivacy;
        public JsonArray defaultReminders = new JsonArray();
        public Map<String, JsonObject> devices = new LinkedHashMap<>();
        public Set<String> readAnnouncements = new LinkedHashSet<>();

        public String fullName() {
            return (firstName + " " + familyName).trim();
        }
    }

    public static final class Group {
        public String eid, network, name, description, groupType, parentEid;
        public String emblemThumbnailUrl, headerBackgroundUrl;
        public boolean hidden;
        /** user eid -> role (member, admin, wannabee, invitee); absent = guest. */
        public Map<String, String> roles = new LinkedHashMap<>();
        public Set<String> notificationsOff = new LinkedHashSet<>();
        public JsonObject spotlight;

        boolean isBasic() {
            return groupType.equals("public") || groupType.equals("restricted")
                    || groupType.equals("private") || groupType.equals("secret");
        }
    }

    public static final class Answer {
        public String eid, title;
        public Set<String> voters = new LinkedHashSet<>();
    }

    public static final class Msg {
        public String eid, network, messageType, authorEid, body, title, status;
        public Instant created, updated;
        public boolean commentable = true, locked, deleted;
        public String recipientEid, parentEid, headerBackgroundEid, appEid, attachedTo;
        public List<String> recipients = new ArrayList<>();
        public List<String> images = new ArrayList<>(), files = new ArrayList<>(),
                videos = new ArrayList<>(), attachments = new ArrayList<>();
        public JsonArray embeds = new JsonArray(), mentions = new JsonArray();
        public Set<String> likers = new LinkedHashSet<>(), readers = new LinkedHashSet<>(),
                subscribers = new LinkedHashSet<>();
        public String pinnerEid;
        public Instant pinnedAt, unpinAt;
        public List<JsonObject> history = new ArrayList<>();
        // event
        public Instant start, end;
        public boolean allDay, cancelled;
        public String location;
        public Map<String, String> rsvps = new LinkedHashMap<>();
        public Map<String, JsonArray> reminders = new HashMap<>();
        // poll
        public List<Answer> answers = new ArrayList<>();
        public boolean ended;
        // file or folder ("file" messages)
        public String fileType, filename, mimeType, folderEid, uploadType;
        public byte[] content;
        public boolean trashed;
        public int videoViews;

        boolean isPinned(Instant now) {
            return pinnedAt != null && (unpinAt == null || unpinAt.isAfter(now));
        }
    }

    public static final class Alert {
        public String eid, network, userEid, alertType, body, messageEid, groupEid, appEid, appData;
        public Instant created;
        public boolean read;
        public List<String> originators = new ArrayList<>();
    }

    public static final class Conversation {
        public String eid, network, conversationType, title, iconThumbnailUrl;
        public Instant started, lastUpdated;
        public Set<String> participants = new LinkedHashSet<>();
        public Map<String, Integer> unread = new HashMap<>();
    }

    public static final class App {
        public String eid, network, name, localName, iconThumbnailUrl, appUrl, secret;
        public JsonArray entries = new JsonArray();
    }

    public static final class Announcement {
        public String eid, network, title, body, imageUrl;
        public Instant created;
    }

    private static final class Session {
        final String userEid;
        final Instant expiresAt;

        Session(String userEid, Instant expiresAt) {
            this.userEid = userEid;
            this.expiresAt = expiresAt;
        }
    }

    // ---- state ---------------------------------------------------------------------------------

    public final Map<String, Network> networks = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final Map<String, Msg> messages = new LinkedHashMap<>();
    public final Map<String, Alert> alerts = new LinkedHashMap<>();
    public final Map<String, Conversation> conversations = new LinkedHashMap<>();
    public final Map<String, App> apps = new LinkedHashMap<>();
    public final Map<String, Announcement> announcements = new LinkedHashMap<>();
    /** Addresses that asked for a password link (POST requestpasswordlink), in order. */
    public final List<String> passwordLinkRequests = new ArrayList<>();

    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private long accessTokenTtlSeconds = 3600;
    private long nextId = 1000;
    private ZoneId zone = ZoneId.of("UTC");
    private Publisher publisher;

    void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public ZoneId zone() {
        return zone;
    }

    String newEid(String prefix) {
        return prefix + "-" + (nextId++);
    }

    private void publish(String channel, Map<String, Object> payload) {
        if (publisher != null) {
            publisher.publish(channel, payload);
        }
    }

    // ---- seed ----------------------------------------------------------------------------------

    void load(InputStream in) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : arr(seed, "networks")) {
            JsonObject o = e.getAsJsonObject();
            Network n = new Network();
            n.eid = str(o, "EID");
            n.name = str(o, "name");
            n.description = str(o, "description");
            n.subdomain = str(o, "subdomain");
            n.timeZone = str(o, "timeZone");
            if (o.has("features")) n.features = o.getAsJsonObject("features");
            n.terms = obj(o, "terms");
            n.privacyStatement = obj(o, "privacyStatement");
            n.legalNotice = obj(o, "legalNotice");
            n.spotlight = obj(o, "spotlight");
            n.theme = obj(o, "theme");
            n.subscription = obj(o, "subscription");
            n.groupTypes = arr(o, "groupTypes");
            n.translationsEnabled = bool(o, "translationsEnabled");
            networks.put(n.eid, n);
            if (networks.size() == 1 && n.timeZone != null) {
                zone = ZoneId.of(n.timeZone);
            }
        }
        for (JsonElement e : arr(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.eid = str(o, "EID");
            u.username = str(o, "username");
            u.password = str(o, "password");
            if (o.has("identityProvider")) u.identityProvider = str(o, "identityProvider");
            u.firstName = str(o, "firstName");
            u.familyName = str(o, "familyName");
            u.jobTitle = str(o, "jobTitle");
            u.email = str(o, "email");
            u.birthday = str(o, "birthday");
            u.external = bool(o, "external");
            u.admin = bool(o, "admin");
            u.networks = strings(arr(o, "networks"));
            if (o.has("languages")) u.languages = o.getAsJsonArray("languages");
            if (o.has("telephoneNumbers")) u.telephoneNumbers = o.getAsJsonArray("telephoneNumbers");
            if (o.has("emailAddresses")) u.emailAddresses = o.getAsJsonArray("emailAddresses");
            u.temporaryPassword = bool(o, "temporaryPassword");
            u.address = obj(o, "address");
            u.avatarUrl = str(o, "avatarUrl");
            u.headerBackgroundUrl = str(o, "headerBackgroundUrl");
            u.acceptedTerms = str(o, "acceptedTerms");
            u.acceptedPrivacy = str(o, "acceptedPrivacy");
            u.dnd.addProperty("dndEnabled", false);
            if (o.has("defaultReminders")) u.defaultReminders = o.getAsJsonArray("defaultReminders");
            users.put(u.eid, u);
        }
        for (JsonElement e : arr(seed, "groups")) {
            JsonObject o = e.getAsJsonObject();
            Group g = new Group();
            g.eid = str(o, "EID");
            g.network = str(o, "network");
            g.name = str(o, "name");
            g.description = str(o, "description");
            g.groupType = str(o, "groupType");
            g.parentEid = str(o, "parent");
            g.hidden = bool(o, "hidden");
            g.emblemThumbnailUrl = str(o, "emblemThumbnailUrl");
            g.headerBackgroundUrl = str(o, "headerBackgroundUrl");
            g.spotlight = obj(o, "spotlight");
            if (o.has("roles")) {
                for (Map.Entry<String, JsonElement> r : o.getAsJsonObject("roles").entrySet()) {
                    g.roles.put(r.getKey(), r.getValue().getAsString());
                }
            }
            groups.put(g.eid, g);
        }
        for (JsonElement e : arr(seed, "messages")) {
            loadMessage(e.getAsJsonObject());
        }
        for (JsonElement e : arr(seed, "alerts")) {
            JsonObject o = e.getAsJsonObject();
            Alert a = new Alert();
            a.eid = str(o, "EID");
            a.network = str(o, "network");
            a.userEid = str(o, "user");
            a.alertType = str(o, "alertType");
            a.body = str(o, "body");
            a.messageEid = str(o, "message");
            a.groupEid = str(o, "group");
            a.appEid = str(o, "app");
            a.appData = str(o, "appData");
            a.created = time(str(o, "created"));
            a.read = bool(o, "read");
            a.originators = strings(arr(o, "originators"));
            alerts.put(a.eid, a);
        }
        for (JsonElement e : arr(seed, "conversations")) {
            JsonObject o = e.getAsJsonObject();
            Conversation c = new Conversation();
            c.eid = str(o, "EID");
            c.network = str(o, "network");
            c.conversationType = str(o, "conversationType");
            c.title = str(o, "title");
            c.iconThumbnailUrl = str(o, "iconThumbnailUrl");
            c.started = time(str(o, "started"));
            c.lastUpdated = time(str(o, "lastUpdated"));
            c.participants.addAll(strings(arr(o, "participants")));
            conversations.put(c.eid, c);
        }
        for (JsonElement e : arr(seed, "apps")) {
            JsonObject o = e.getAsJsonObject();
            App a = new App();
            a.eid = str(o, "EID");
            a.network = str(o, "network");
            a.name = str(o, "name");
            a.localName = str(o, "localName");
            a.iconThumbnailUrl = str(o, "iconThumbnailUrl");
            a.appUrl = str(o, "appUrl");
            a.secret = str(o, "secret");
            a.entries = arr(o, "entries");
            apps.put(a.eid, a);
        }
        for (JsonElement e : arr(seed, "announcements")) {
            JsonObject o = e.getAsJsonObject();
            Announcement a = new Announcement();
            a.eid = str(o, "EID");
            a.network = str(o, "network");
            a.title = str(o, "title");
            a.body = str(o, "body");
            a.imageUrl = str(o, "imageUrl");
            a.created = time(str(o, "created"));
            announcements.put(a.eid, a);
        }
    }

    private void loadMessage(JsonObject o) {
        Msg m = new Msg();
        m.eid = str(o, "EID");
        m.network = str(o, "network");
        m.messageType = str(o, "messageType");
        m.authorEid = str(o, "author");
        m.body = str(o, "body");
        m.title = str(o, "title");
        m.status = str(o, "status");
        m.created = time(str(o, "created"));
        if (o.has("commentable")) m.commentable = bool(o, "commentable");
        m.locked = bool(o, "locked");
        m.recipientEid = str(o, "recipient");
        m.recipients = strings(arr(o, "recipients"));
        m.parentEid = str(o, "parent");
        m.headerBackgroundEid = str(o, "headerBackground");
        m.appEid = str(o, "app");
        m.images = strings(arr(o, "images"));
        m.files = strings(arr(o, "files"));
        m.videos = strings(arr(o, "videos"));
        m.attachments = strings(arr(o, "attachments"));
        m.likers.addAll(strings(arr(o, "likers")));
        m.readers.addAll(strings(arr(o, "readers")));
        m.subscribers.addAll(strings(arr(o, "subscribers")));
        if (m.authorEid != null) m.subscribers.add(m.authorEid);
        if (o.has("pinner")) {
            m.pinnerEid = str(o, "pinner");
            m.pinnedAt = m.created;
        }
        if (o.has("event")) {
            JsonObject ev = o.getAsJsonObject("event");
            m.start = time(str(ev, "start"));
            m.end = time(str(ev, "end"));
            m.allDay = bool(ev, "allDay");
            m.cancelled = bool(ev, "cancelled");
            m.location = str(ev, "location");
            if (ev.has("rsvps")) {
                for (Map.Entry<String, JsonElement> r : ev.getAsJsonObject("rsvps").entrySet()) {
                    m.rsvps.put(r.getKey(), r.getValue().getAsString());
                }
            }
        }
        for (JsonElement a : arr(o, "answers")) {
            Answer answer = new Answer();
            answer.eid = str(a.getAsJsonObject(), "EID");
            answer.title = str(a.getAsJsonObject(), "title");
            answer.voters.addAll(strings(arr(a.getAsJsonObject(), "voters")));
            m.answers.add(answer);
        }
        m.ended = bool(o, "ended");
        if (o.has("file")) {
            JsonObject f = o.getAsJsonObject("file");
            m.fileType = f.has("type") ? str(f, "type") : "file";
            m.filename = str(f, "filename");
            m.mimeType = str(f, "mimeType");
            m.uploadType = f.has("uploadType") ? str(f, "uploadType") : "file";
            m.folderEid = str(f, "folder");
            m.trashed = bool(f, "trashed");
            String content = str(f, "content");
            if (!"folder".equals(m.fileType)) m.content = f.has("contentBase64") ? java.util.Base64.getDecoder().decode(str(f, "contentBase64"))
                    : (content == null ? "" : content).getBytes(StandardCharsets.UTF_8);
        }
        messages.put(m.eid, m);
        for (String att : allAttachments(m)) {
            Msg file = messages.get(att);
            if (file != null) file.attachedTo = m.eid;
        }
    }

    // ---- authentication ------------------------------------------------------------------------

    public void setAccessTokenTtlSeconds(long seconds) {
        accessTokenTtlSeconds = seconds;
    }

    public long accessTokenTtlSeconds() {
        return accessTokenTtlSeconds;
    }

    /** Makes every access token issued so far expired (refresh tokens stay valid). */
    public void expireAccessTokens() {
        accessTokens.replaceAll((t, s) -> new Session(s.userEid, Instant.EPOCH));
    }

    User userByName(String username) {
        if (username == null) return null;
        for (User u : users.values()) {
            if (username.equalsIgnoreCase(u.username) || username.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    /** The user with that name and password, or null. */
    User checkPassword(String username, String password) {
        User u = userByName(username);
        return u != null && !u.deleted && u.password != null && u.password.equals(password) ? u : null;
    }

    /** Issues a new access token and a refresh token: {access_token, refresh_token, expires_in, token_type}. */
    JsonObject issueTokens(User u, String refreshToken) {
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, new Session(u.eid, now().plusSeconds(accessTokenTtlSeconds)));
        if (refreshToken == null) {
            refreshToken = UUID.randomUUID().toString();
            refreshTokens.put(refreshToken, u.eid);
        }
        JsonObject json = new JsonObject();
        json.addProperty("access_token", access);
        json.addProperty("refresh_token", refreshToken);
        json.addProperty("expires_in", accessTokenTtlSeconds);
        json.addProperty("token_type", "bearer");
        return json;
    }

    void revokeToken(String token) {
        accessTokens.remove(token);
        refreshTokens.remove(token);
    }

    User userForRefreshToken(String refreshToken) {
        String eid = refreshToken == null ? null : refreshTokens.get(refreshToken);
        return eid == null ? null : users.get(eid);
    }

    /** The user an access token belongs to, or null when it is unknown or expired. */
    public User userForAccessToken(String token) {
        Session s = token == null ? null : accessTokens.get(token);
        if (s == null || !s.expiresAt.isAfter(now())) {
            return null;
        }
        return users.get(s.userEid);
    }

    // ---- visibility and permissions -----------------------------------------------------------

    String role(User u, Group g) {
        String role = g.roles.get(u.eid);
        return role == null ? "guest" : role;
    }

    boolean isMember(User u, Group g) {
        String role = role(u, g);
        return role.equals("member") || role.equals("admin");
    }

    boolean isGroupAdmin(User u, Group g) {
        return u.admin || role(u, g).equals("admin");
    }

    boolean canSeeGroup(User u, Group g) {
        return u.networks.contains(g.network) && (!g.groupType.equals("secret") || isMember(u, g) || u.admin);
    }

    /** Public and enterprise groups are readable by the whole network; the others by members. */
    boolean canReadGroup(User u, Group g) {
        if (!u.networks.contains(g.network)) return false;
        if (g.groupType.equals("public") || !g.isBasic()) return true;
        return isMember(u, g);
    }

    boolean canSeeRecipient(User u, Msg m, String recipient) {
        if (networks.containsKey(recipient)) return u.networks.contains(recipient);
        Group g = groups.get(recipient);
        if (g != null) return canReadGroup(u, g);
        if (users.containsKey(recipient)) {
            return !"private".equals(m.messageType) || u.eid.equals(recipient) || u.eid.equals(m.authorEid);
        }
        return false;
    }

    public boolean canSee(User u, Msg m) {
        if (m == null || m.deleted || !u.networks.contains(m.network)) return false;
        if (m.parentEid != null) return canSee(u, messages.get(m.parentEid));
        if (m.folderEid != null) {
            Msg folder = messages.get(m.folderEid);
            if (folder != null) return canSee(u, folder);
            return canSeeRecipient(u, m, m.folderEid);
        }
        if (m.attachedTo != null) return canSee(u, messages.get(m.attachedTo));
        if (!m.recipients.isEmpty()) {
            for (String r : m.recipients) {
                if (canSeeRecipient(u, m, r)) return true;
            }
            return u.eid.equals(m.authorEid);
        }
        if (m.recipientEid != null) return canSeeRecipient(u, m, m.recipientEid);
        return true;
    }

    /** Network admins and admins of the recipient group administer a message. */
    boolean isMessageAdmin(User u, Msg m) {
        if (u.admin) return true;
        Group g = m.recipientEid == null ? null : groups.get(m.recipientEid);
        return g != null && role(u, g).equals("admin");
    }

    /** The message permission string the app tests with contains(). */
    String messagePermissions(User u, Msg m) {
        List<String> p = new ArrayList<>();
        p.add("like");
        boolean author = u.eid.equals(m.authorEid);
        if (author) p.add("author");
        if (isMessageAdmin(u, m)) p.add("admin");
        if (author || isMessageAdmin(u, m)) {
            p.add("edit");
            p.add("delete");
            if ("event".equals(m.messageType)) p.add(m.cancelled ? "reinstate" : "cancel");
        }
        if (isMessageAdmin(u, m) && m.parentEid == null) p.add("pin_message");
        if ("poll".equals(m.messageType) && !m.ended) p.add("vote");
        return String.join(",", p);
    }

    /** The group permission string (_user.permissions). */
    String groupPermissions(User u, Group g) {
        List<String> p = new ArrayList<>();
        if (isMember(u, g)) {
            p.add("post_message");
            p.add("post_poll");
            p.add("view_group_time");
            p.add("browse_files");
            if (g.isBasic()) p.add("leave_group");
            if (isGroupAdmin(u, g)) {
                p.add("post_news");
                p.add("pin_message");
            }
        } else {
            if (g.groupType.equals("public") || !g.isBasic()) p.add("view_group_time");
            if (g.groupType.equals("public")) p.add("join_group");
            if ((g.groupType.equals("restricted") || g.groupType.equals("private")) && !role(u, g).equals("wannabee")) {
                p.add("group_request_membership");
            }
            if (u.admin) p.add("post_news");
        }
        return String.join(",", p);
    }

    /** The network permission list (Network.permissions). */
    List<String> networkPermissions(User u) {
        List<String> p = new ArrayList<>();
        if (u.external) return p;
        p.add("access_network_users");
        p.add("browse_files");
        p.add("post_to_network");
        if (u.admin) {
            p.add("post_news");
            p.add("post_updates_to_all_groups");
            p.add("post_news_to_all_groups");
            p.add("post_polls_to_all_groups");
            p.add("post_polls_to_network");
            p.add("pin_message");
        }
        return p;
    }

    // ---- lookups -------------------------------------------------------------------------------

    Network network(String eid) {
        Network n = networks.get(eid);
        if (n == null) throw StubError.notFound("Network");
        return n;
    }

    User user(String eid) {
        User u = users.get(eid);
        if (u == null) throw StubError.notFound("User");
        return u;
    }

    Group group(User viewer, String eid) {
        Group g = groups.get(eid);
        if (g == null || !canSeeGroup(viewer, g)) throw StubError.notFound("Group");
        return g;
    }

    Msg message(User viewer, String eid) {
        Msg m = messages.get(eid);
        if (m == null || !canSee(viewer, m)) throw StubError.notFound("Message");
        return m;
    }

    Conversation conversation(User viewer, String eid) {
        Conversation c = conversations.get(eid);
        if (c == null || !c.participants.contains(viewer.eid)) throw StubError.notFound("Conversation");
        return c;
    }

    List<Msg> comments(Msg m) {
        List<Msg> list = new ArrayList<>();
        for (Msg c : messages.values()) {
            if (m.eid.equals(c.parentEid) && !c.deleted) list.add(c);
        }
        list.sort(Comparator.comparing(c -> c.created));
        return list;
    }

    List<String> allAttachments(Msg m) {
        List<String> all = new ArrayList<>(m.attachments);
        all.addAll(m.images);
        all.addAll(m.files);
        all.addAll(m.videos);
        return all;
    }

    /** Users a message is addressed to (its author left out): group members, a network, a user. */
    List<User> addressees(Msg m) {
        Msg top = m.parentEid != null && messages.containsKey(m.parentEid) ? messages.get(m.parentEid) : m;
        List<String> targets = new ArrayList<>(top.recipients);
        if (top.recipientEid != null) targets.add(top.recipientEid);
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            boolean addressed = false;
            for (String r : targets) {
                addressed |= r.equals(u.eid) || (networks.containsKey(r) && u.networks.contains(r))
                        || (groups.containsKey(r) && isMember(u, groups.get(r)));
            }
            if (addressed && !u.deleted && !u.eid.equals(m.authorEid)) list.add(u);
        }
        return list;
    }

    List<User> groupMembers(Group g) {
        List<User> list = new ArrayList<>();
        for (Map.Entry<String, String> r : g.roles.entrySet()) {
            User u = users.get(r.getKey());
            if (u != null && !u.deleted && (r.getValue().equals("member") || r.getValue().equals("admin"))) {
                list.add(u);
            }
        }
        return list;
    }

    /**
     * Top-level timeline entries visible to the viewer, newest first. The network timeline's first
     * page (no date bound) starts with its pinned message, which later pages leave out.
     */
    List<Msg> timeline(User viewer, String network, String group, String user, Instant before, Instant after) {
        boolean networkTimeline = group == null && user == null;
        boolean firstPage = before == null && after == null;
        Instant now = now();
        List<Msg> list = new ArrayList<>();
        for (Msg m : messages.values()) {
            if (!m.network.equals(network) || m.parentEid != null || "file".equals(m.messageType)
                    || !canSee(viewer, m)) {
                continue;
            }
            if (group != null && !group.equals(m.recipientEid) && !m.recipients.contains(group)) continue;
            if (user != null && !user.equals(m.authorEid) && !user.equals(m.recipientEid)) continue;
            if (before != null && !m.created.isBefore(before)) continue;
            if (after != null && !m.created.isAfter(after)) continue;
            if (networkTimeline && !firstPage && m.isPinned(now)) continue;
            list.add(m);
        }
        list.sort(Comparator.comparing((Msg m) -> !(networkTimeline && m.isPinned(now)))
                .thenComparing(Comparator.comparing((Msg m) -> m.created).reversed()));
        return list;
    }

    // ---- users ---------------------------------------------------------------------------------

    void updateUser(User viewer, User target, JsonObject body) {
        if (!viewer.eid.equals(target.eid) && !viewer.admin) throw StubError.forbidden("Not your profile");
        if (body.has("name") && body.get("name").isJsonObject()) {
            JsonObject name = body.getAsJsonObject("name");
            if (name.has("firstName")) target.firstName = str(name, "firstName");
            if (name.has("familyName")) target.familyName = str(name, "familyName");
        }
        if (body.has("jobTitle")) target.jobTitle = str(body, "jobTitle");
        if (body.has("birthday")) target.birthday = str(body, "birthday");
        if (body.has("primaryEmail")) target.email = str(body, "primaryEmail");
        if (body.has("languages") && body.get("languages").isJsonArray()) {
            target.languages = body.getAsJsonArray("languages");
        }
        if (body.has("telephoneNumbers") && body.get("telephoneNumbers").isJsonArray()) {
            target.telephoneNumbers = body.getAsJsonArray("telephoneNumbers");
        }
        if (body.has("emailAddresses") && body.get("emailAddresses").isJsonArray()) {
            JsonArray extra = new JsonArray(); // the primary address stays the login address
            for (JsonElement e : body.getAsJsonArray("emailAddresses")) {
                if (e.isJsonObject() && !bool(e.getAsJsonObject(), "primary")) extra.add(e);
            }
            target.emailAddresses = extra;
        }
        if (body.has("address") && body.get("address").isJsonObject()) {
            target.address = body.getAsJsonObject("address");
        }
        String avatar = idOf(body.get("avatar"));
        if (avatar != null && messages.containsKey(avatar)) target.avatarEid = avatar;
        String header = idOf(body.get("headerBackground"));
        if (header != null && messages.containsKey(header)) target.headerBackgroundEid = header;
    }

    void resetAvatar(User viewer, User target) {
        if (!viewer.eid.equals(target.eid) && !viewer.admin) throw StubError.forbidden("Not your profile");
        target.avatarEid = null;
        target.avatarUrl = null;
    }

    void setDnd(User viewer, User target, JsonObject body) {
        if (!viewer.eid.equals(target.eid)) throw StubError.forbidden("Not your DND status");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            target.dnd.add(e.getKey(), e.getValue());
        }
        // Accept the enabled flag under the names a DndRequestBody may use
        for (String key : new String[] {"enabled", "dnd", "isEnabled"}) {
            if (body.has(key) && body.get(key).isJsonPrimitive()) {
                target.dnd.addProperty("dndEnabled", body.get(key).getAsBoolean());
            }
        }
        for (String network : target.networks) {
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("user", target.eid);
            payload.put("dndEnabled", target.dnd.has("dndEnabled") && target.dnd.get("dndEnabled").getAsBoolean());
            publish(Emitter.dndChannel(network), payload);
        }
    }

    /** Sets the presence of a user (from the socket.io "presence" event or a disconnect). */
    void setPresence(User u, String status) {
        if (status.equals(u.presence)) return;
        u.presence = status;
        for (String network : u.networks) {
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("user", u.eid);
            payload.put("status", status);
            if (status.equals("offline")) payload.put("lastOnline", now().toString());
            publish(Emitter.presenceChannel(network), payload);
        }
    }

    // ---- groups --------------------------------------------------------------------------------

    /**
     * Joins a group; answers the new role (member for public groups and invitees, wannabee for the
     * others). Joining accepts an invitation: its alerts go.
     */
    String join(User u, Group g) {
        if (isMember(u, g)) throw new StubError(400, StubError.ALREADY_MEMBER, "Already a member");
        boolean invited = role(u, g).equals("invitee");
        if (!g.isBasic() || (g.groupType.equals("secret") && !invited)) throw StubError.forbidden("This group can't be joined");
        String role = g.groupType.equals("public") || invited ? "member" : "wannabee";
        String before = g.roles.put(u.eid, role);
        dropInvitations(u, g);
        publishMembership(u, g, before == null ? "create" : "role_change", role);
        return role;
    }

    private void dropInvitations(User u, Group g) {
        alerts.values().removeIf(a -> a.userEid.equals(u.eid) && g.eid.equals(a.groupEid) && "group_invitation".equals(a.alertType));
    }

    /** Leaves a group; an invitee declines the invitation (its alerts go too), a wannabee withdraws the request. */
    void leave(User u, Group g) {
        String role = role(u, g);
        boolean pending = role.equals("invitee") || role.equals("wannabee");
        if (!isMember(u, g) && !pending) throw new StubError(400, StubError.NOT_A_MEMBER, "Not a member");
        if (!g.isBasic()) throw StubError.forbidden("This group can't be left");
        g.roles.remove(u.eid);
        g.notificationsOff.remove(u.eid);
        if (role.equals("invitee")) dropInvitations(u, g);
        publishMembership(u, g, "delete", role);
    }

    void setGroupNotifications(User u, Group g, boolean enabled) {
        if (!isMember(u, g)) throw new StubError(400, StubError.NOT_A_MEMBER, "Not a member");
        if (enabled) g.notificationsOff.remove(u.eid); else g.notificationsOff.add(u.eid);
    }

    /** type = a groupType, "basic", or a comma list of those; null = all the user's groups. */
    void setAllGroupNotifications(User u, String network, String type, boolean enabled) {
        for (Group g : groups.values()) {
            if (g.network.equals(network) && isMember(u, g) && matchesType(g, type)) {
                if (enabled) g.notificationsOff.remove(u.eid); else g.notificationsOff.add(u.eid);
            }
        }
    }

    boolean matchesType(Group g, String type) {
        if (type == null || type.isEmpty()) return true;
        for (String t : type.split(",")) {
            if (t.equals(g.groupType) || (t.equals("basic") && g.isBasic())) return true;
        }
        return false;
    }

    private void publishMembership(User u, Group g, String event, String role) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("user", u.eid);
        payload.put("rev", "group");
        payload.put("event", event);
        payload.put("group", g.eid);
        payload.put("role", role);
        publish(Emitter.membershipChannel(u.eid, g.network), payload);
    }

    // ---- messages ------------------------------------------------------------------------------

    /** Creates an update, news item, comment or private message from a NewMessage body. */
    Msg createMessage(User author, String network, JsonObject body) {
        Msg m = new Msg();
        m.eid = newEid("m");
        m.network = network;
        m.messageType = str(body, "messageType");
        if (m.messageType == null) throw StubError.badRequest("messageType is required");
        m.authorEid = author.eid;
        m.body = str(body, "body");
        m.title = str(body, "title");
        m.status = str(body, "status");
        m.created = now();
        if (body.has("commentable")) m.commentable = bool(body, "commentable");
        if (body.has("embeds") && body.get("embeds").isJsonArray()) m.embeds = body.getAsJsonArray("embeds");
        if (body.has("mentions") && body.get("mentions").isJsonArray()) m.mentions = body.getAsJsonArray("mentions");
        m.headerBackgroundEid = idOf(body.get("headerBackground"));
        String parent = idOf(body.get("parent"));
        String recipient = idOf(body.get("recipient"));
        if (m.messageType.equals("comment")) {
            // NewMessage sends the parent of a reply in "parent" (older builds used "recipient")
            if (parent == null) parent = recipient;
            Msg p = message(author, parent);
            if (p.locked || !p.commentable) throw StubError.forbidden("Comments are closed");
            m.parentEid = p.eid;
        } else {
            for (JsonElement r : arrOf(body.get("recipients"))) {
                m.recipients.add(idOf(r));
            }
            m.recipientEid = recipient != null ? recipient : (m.recipients.isEmpty() ? network : null);
            checkCanPost(author, m);
        }
        m.subscribers.add(author.eid);
        m.readers.add(author.eid);
        attach(m, body);
        messages.put(m.eid, m);
        afterCreate(author, m);
        return m;
    }

    private void checkCanPost(User author, Msg m) {
        List<String> targets = m.recipients.isEmpty() ? List.of(m.recipientEid) : m.recipients;
        for (String r : targets) {
            if (networks.containsKey(r)) {
                if (!r.equals(m.network)) throw StubError.forbidden("Wrong network");
                boolean news = m.messageType.equals("news");
                boolean poll = m.messageType.equals("poll");
                if ((news || poll) && !author.admin) throw new StubError(403, StubError.INSUFFICIENT_SCOPE, "Not allowed to post to the network");
                if (author.external) throw new StubError(403, StubError.INSUFFICIENT_SCOPE, "Not allowed to post to the network");
            } else if (groups.containsKey(r)) {
                Group g = groups.get(r);
                if (m.messageType.equals("news") ? !isGroupAdmin(author, g) : !isMember(author, g) && !author.admin) {
                    throw new StubError(403, StubError.NOT_A_MEMBER, "Not a member of " + g.name);
                }
            } else if (!users.containsKey(r)) {
                throw StubError.notFound("Recipient");
            }
        }
    }

    /** Links the uploaded files named in a NewMessage/EditedMessage/PollRequest body. */
    private void attach(Msg m, JsonObject body) {
        String[] keys = {"attachments", "images", "files", "videos"};
        for (String key : keys) {
            if (!body.has(key)) continue;
            List<String> list = new ArrayList<>();
            for (JsonElement e : arrOf(body.get(key))) {
                String eid = idOf(e);
                Msg file = messages.get(eid);
                if (file == null || file.content == null) throw StubError.notFound("Attachment " + eid);
                file.attachedTo = m.eid;
                list.add(eid);
            }
            switch (key) {
                case "attachments": m.attachments = list; break;
                case "images": m.images = list; break;
                case "files": m.files = list; break;
                default: m.videos = list; break;
            }
        }
        // A combined list is sorted into images, videos and files by MIME type
        for (String eid : new ArrayList<>(m.attachments)) {
            String mime = messages.get(eid).mimeType == null ? "" : messages.get(eid).mimeType;
            if (mime.startsWith("image/") && !m.images.contains(eid)) m.images.add(eid);
            else if (mime.startsWith("video/") && !m.videos.contains(eid)) m.videos.add(eid);
            else if (!m.files.contains(eid) && !mime.startsWith("image/") && !mime.startsWith("video/")) m.files.add(eid);
        }
    }

    private void afterCreate(User author, Msg m) {
        Msg parent = m.parentEid == null ? null : messages.get(m.parentEid);
        if (parent != null) {
            parent.subscribers.add(author.eid);
            for (String s : parent.subscribers) {
                if (!s.equals(author.eid)) {
                    addAlert(s, m.network, s.equals(parent.authorEid) ? "new_comment" : "also_commented", m.eid, null, author.eid, m.body);
                }
            }
        }
        for (JsonElement mention : m.mentions) {
            String mentioned = mentionedUser(mention);
            if (mentioned != null && !mentioned.equals(author.eid)) {
                addAlert(mentioned, m.network, "mention", m.eid, null, author.eid, m.body);
            }
        }
        publishTimeline(m, "create");
    }

    /** The user eid inside a Message.Mention, whatever its field is called. */
    private String mentionedUser(JsonElement mention) {
        if (mention.isJsonPrimitive()) return users.containsKey(mention.getAsString()) ? mention.getAsString() : null;
        if (!mention.isJsonObject()) return null;
        for (Map.Entry<String, JsonElement> e : mention.getAsJsonObject().entrySet()) {
            String id = idOf(e.getValue());
            if (id != null && users.containsKey(id)) return id;
        }
        return null;
    }

    private void checkAuthorOrAdmin(User u, Msg m) {
        if (!u.eid.equals(m.authorEid) && !isMessageAdmin(u, m)) throw StubError.forbidden("Not allowed");
    }

    /** Applies an EditedMessage body, keeping the previous version in the edit history. */
    void editMessage(User u, Msg m, JsonObject body) {
        checkAuthorOrAdmin(u, m);
        JsonObject old = new JsonObject();
        old.addProperty("body", m.body);
        old.addProperty("title", m.title);
        old.addProperty("created", (m.updated != null ? m.updated : m.created).toString());
        old.add("embeds", m.embeds.deepCopy());
        m.history.add(old);
        if (body.has("body")) m.body = str(body, "body");
        if (body.has("title")) m.title = str(body, "title");
        if (body.has("embeds") && body.get("embeds").isJsonArray()) m.embeds = body.getAsJsonArray("embeds");
        if (body.has("mentions") && body.get("mentions").isJsonArray()) m.mentions = body.getAsJsonArray("mentions");
        attach(m, body);
        m.updated = now();
        publishTimeline(m, "update");
    }

    void setCommentable(User u, Msg m, boolean commentable) {
        checkAuthorOrAdmin(u, m);
        m.commentable = commentable;
        publishTimeline(m, "update");
    }

    void setLocked(User u, Msg m, boolean locked) {
        checkAuthorOrAdmin(u, m);
        m.locked = locked;
        publishTimeline(m, "update");
    }

    void delete(User u, Msg m) {
        checkAuthorOrAdmin(u, m);
        m.deleted = true;
        publishTimeline(m, "delete");
    }

    void like(User u, Msg m, boolean like) {
        boolean changed = like ? m.likers.add(u.eid) : m.likers.remove(u.eid);
        if (changed && like && !u.eid.equals(m.authorEid)) {
            addAlert(m.authorEid, m.network, "like", m.eid, null, u.eid, null);
        }
        if (changed) publishTimeline(m, like ? "like" : "unlike");
    }

    void markRead(User u, Msg m) {
        m.readers.add(u.eid);
    }

    void subscribe(User u, Msg m, boolean subscribe) {
        if (subscribe) m.subscribers.add(u.eid); else m.subscribers.remove(u.eid);
    }

    void rsvp(User u, Msg m, String status) {
        if (!"event".equals(m.messageType)) throw StubError.badRequest("Not an event");
        if (m.cancelled) throw StubError.forbidden("The event is cancelled");
        if (status == null || !List.of("yes", "no", "maybe", "unspecified").contains(status)) {
            throw StubError.badRequest("status must be yes, no, maybe or unspecified");
        }
        if (status.equals("unspecified")) m.rsvps.remove(u.eid); else m.rsvps.put(u.eid, status);
        publishTimeline(m, "rsvp");
    }

    void setCancelled(User u, Msg m, boolean cancelled) {
        if (!"event".equals(m.messageType)) throw StubError.badRequest("Not an event");
        checkAuthorOrAdmin(u, m);
        m.cancelled = cancelled;
        publishTimeline(m, "update");
    }

    /** Sets the viewer's reminders of an event; answers the stored list. */
    JsonArray setReminders(User u, Msg m, JsonObject body) {
        if (!"event".equals(m.messageType)) throw StubError.badRequest("Not an event");
        JsonArray reminders = reminderList(body);
        m.reminders.put(u.eid, reminders);
        return reminders;
    }

    /** {reminders:[{minutesBefore:N}]} or a bare list, cleaned to [{minutesBefore:N}] sorted. */
    JsonArray reminderList(JsonObject body) {
        List<Integer> minutes = new ArrayList<>();
        for (JsonElement e : arrOf(body.get("reminders"))) {
            JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get("minutesBefore") : e;
            if (v != null && v.isJsonPrimitive() && !minutes.contains(v.getAsInt())) minutes.add(v.getAsInt());
        }
        minutes.sort(null);
        JsonArray list = new JsonArray();
        for (int minute : minutes) {
            JsonObject r = new JsonObject();
            r.addProperty("minutesBefore", minute);
            list.add(r);
        }
        return list;
    }

    /** Pins (unpinAt may be null) or unpins a top-level message. */
    void pin(User u, Msg m, boolean pin, Instant unpinAt) {
        if (!isMessageAdmin(u, m) || m.parentEid != null) throw StubError.forbidden("Not allowed to pin");
        if (pin) {
            m.pinnerEid = u.eid;
            m.pinnedAt = now();
            m.unpinAt = unpinAt;
        } else {
            m.pinnerEid = null;
            m.pinnedAt = null;
            m.unpinAt = null;
        }
        publishTimeline(m, pin ? "pin" : "unpin");
    }

    // ---- polls ---------------------------------------------------------------------------------

    /** Creates a poll (pollEid null) or edits one from a PollRequest body. */
    Msg savePoll(User u, String network, String pollEid, JsonObject body) {
        Msg m;
        if (pollEid == null) {
            m = new Msg();
            m.eid = newEid("m");
            m.network = network;
            m.messageType = "poll";
            m.authorEid = u.eid;
            m.created = now();
            m.recipientEid = idOf(body.get("recipient"));
            if (m.recipientEid == null) m.recipientEid = network;
            checkCanPost(u, m);
            m.subscribers.add(u.eid);
            m.readers.add(u.eid);
        } else {
            m = poll(u, pollEid);
            checkAuthorOrAdmin(u, m);
            m.updated = now();
        }
        m.title = str(body, "title");
        m.body = str(body, "body");
        List<Answer> answers = new ArrayList<>();
        for (JsonElement e : arrOf(body.get("answers"))) {
            JsonObject a = e.getAsJsonObject();
            String eid = idOf(a);
            Answer answer = null;
            for (Answer old : m.answers) {
                if (old.eid.equals(eid)) answer = old;
            }
            if (answer == null) {
                answer = new Answer();
                answer.eid = newEid("a");
            }
            answer.title = str(a, "title");
            answers.add(answer);
        }
        if (answers.size() < 2) throw StubError.badRequest("A poll needs at least two answers");
        m.answers = answers;
        attach(m, body);
        if (pollEid == null) {
            messages.put(m.eid, m);
            afterCreate(u, m);
        } else {
            publishTimeline(m, "update");
        }
        return m;
    }

    Msg poll(User u, String eid) {
        Msg m = message(u, eid);
        if (!"poll".equals(m.messageType)) throw StubError.notFound("Poll");
        return m;
    }

    void vote(User u, Msg poll, String answerEid) {
        if (poll.ended) throw StubError.forbidden("The poll has ended");
        Answer chosen = null;
        for (Answer a : poll.answers) {
            if (a.eid.equals(answerEid)) chosen = a;
        }
        if (chosen == null) throw StubError.notFound("Answer");
        for (Answer a : poll.answers) {
            a.voters.remove(u.eid);
        }
        chosen.voters.add(u.eid);
        publishTimeline(poll, "update");
    }

    void unvote(User u, Msg poll) {
        if (poll.ended) throw StubError.forbidden("The poll has ended");
        for (Answer a : poll.answers) {
            a.voters.remove(u.eid);
        }
        publishTimeline(poll, "update");
    }

    void endPoll(User u, Msg poll) {
        checkAuthorOrAdmin(u, poll);
        poll.ended = true;
        publishTimeline(poll, "update");
    }

    // ---- files ---------------------------------------------------------------------------------

    /** Stores an upload as a "file" message; it becomes visible once a message attaches it. */
    Msg upload(User u, String network, String filename, String mimeType, byte[] content, String type) {
        Msg m = new Msg();
        m.eid = newEid("f");
        m.network = network;
        m.messageType = "file";
        m.fileType = "file";
        m.authorEid = u.eid;
        m.created = now();
        m.filename = filename;
        m.mimeType = mimeType;
        m.content = content;
        m.uploadType = type == null ? "file" : type;
        messages.put(m.eid, m);
        return m;
    }

    /** Files and folders in a folder (or in a group's or network's root when given that eid). */
    List<Msg> files(User viewer, String network, String parent, String q, boolean subfolders) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : messages.values()) {
            if (!"file".equals(m.messageType) || !m.network.equals(network) || m.folderEid == null
                    || m.trashed || !canSee(viewer, m) || !matches(m, q)) {
                continue;
            }
            if (parent.equals(m.folderEid) || (subfolders && isInside(m, parent))) list.add(m);
        }
        list.sort(Comparator.comparing((Msg m) -> !"folder".equals(m.fileType)).thenComparing(m -> m.filename.toLowerCase()));
        return list;
    }

    private boolean isInside(Msg m, String folder) {
        Msg parent = m.folderEid == null ? null : messages.get(m.folderEid);
        for (int depth = 0; parent != null && depth < 50; depth++) {
            if (parent.eid.equals(folder) || folder.equals(parent.folderEid)) return true;
            parent = parent.folderEid == null ? null : messages.get(parent.folderEid);
        }
        return false;
    }

    /** Files the viewer can open, newest first (uploads for avatars and headers left out). */
    List<Msg> recentFiles(User viewer, String network, String q) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : messages.values()) {
            if ("file".equals(m.messageType) && "file".equals(m.fileType) && m.network.equals(network) && !m.trashed
                    && List.of("file", "image", "video").contains(m.uploadType)
                    && (m.folderEid != null || m.attachedTo != null) && canSee(viewer, m) && matches(m, q)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((Msg m) -> m.created).reversed());
        return list;
    }

    boolean matches(Msg m, String q) {
        if (q == null || q.isEmpty()) return true;
        String needle = q.toLowerCase();
        for (String s : new String[] {m.filename, m.title, m.body}) {
            if (s != null && s.toLowerCase().contains(needle)) return true;
        }
        return false;
    }

    /** Path from the root folder down to the file's folder: [{EID, name}]. */
    List<Msg> folderPath(Msg m) {
        List<Msg> path = new ArrayList<>();
        Msg folder = m.folderEid == null ? null : messages.get(m.folderEid);
        while (folder != null && path.size() < 50) {
            path.add(0, folder);
            folder = folder.folderEid == null ? null : messages.get(folder.folderEid);
        }
        return path;
    }

    // ---- alerts, announcements, terms ----------------------------------------------------------

    private void addAlert(String userEid, String network, String type, String messageEid, String groupEid,
                          String originator, String body) {
        if (userEid == null || !users.containsKey(userEid)) return;
        Alert a = new Alert();
        a.eid = newEid("al");
        a.network = network;
        a.userEid = userEid;
        a.alertType = type;
        a.messageEid = messageEid;
        a.groupEid = groupEid;
        a.body = body;
        a.created = now();
        if (originator != null) a.originators.add(originator);
        alerts.put(a.eid, a);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("event", "create");
        payload.put("alert", a.eid);
        payload.put("numUnread", unreadAlerts(users.get(userEid), network));
        publish(Emitter.alertsChannel(userEid, network), payload);
    }

    int unreadAlerts(User u, String network) {
        int n = 0;
        for (Alert a : alerts.values()) {
            if (a.userEid.equals(u.eid) && a.network.equals(network) && !a.read) n++;
        }
        return n;
    }

    List<Alert> alerts(User u, String network, Instant before) {
        List<Alert> list = new ArrayList<>();
        for (Alert a : alerts.values()) {
            if (a.userEid.equals(u.eid) && a.network.equals(network) && (before == null || a.created.isBefore(before))) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing((Alert a) -> a.created).reversed());
        return list;
    }

    void markAlertRead(User u, String network, String alertEid) {
        for (Alert a : alerts.values()) {
            if (a.userEid.equals(u.eid) && a.network.equals(network) && (alertEid == null || a.eid.equals(alertEid))) {
                a.read = true;
            }
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("event", "read");
        if (alertEid != null) payload.put("alert", alertEid);
        payload.put("numUnread", unreadAlerts(u, network));
        publish(Emitter.alertsChannel(u.eid, network), payload);
    }

    /** The network's feature announcements (only those the user has not marked read if unreadOnly), newest first. */
    List<Announcement> announcements(User u, String network, boolean unreadOnly) {
        List<Announcement> list = new ArrayList<>();
        for (Announcement a : announcements.values()) {
            if (a.network.equals(network) && !(unreadOnly && u.readAnnouncements.contains(a.eid))) list.add(a);
        }
        list.sort(Comparator.comparing((Announcement a) -> a.created).reversed());
        return list;
    }

    boolean hasAcceptedTerms(User u, Network n) {
        return n.terms == null || str(n.terms, "version").equals(u.acceptedTerms);
    }

    // ---- conversations -------------------------------------------------------------------------

    void addParticipants(User u, Conversation c, List<String> userEids) {
        for (String eid : userEids) {
            User p = user(eid);
            if (!p.networks.contains(c.network)) throw StubError.badRequest("User not in this network");
        }
        c.participants.addAll(userEids);
        if (c.participants.size() > 2) c.conversationType = "group";
        c.lastUpdated = now();
    }

    /** UpdateChatTitleRequest ({title}) or UpdateChatAvatarRequest ({icon:{upload eid}}). */
    void updateConversation(User u, Conversation c, JsonObject body, String baseUrl) {
        if (body.has("title")) {
            c.title = str(body, "title");
        } else if (body.has("icon")) {
            Msg file = messages.get(idOf(body.get("icon")));
            if (file == null || file.content == null) throw StubError.notFound("Icon upload");
            c.iconThumbnailUrl = Views.fileUrl(baseUrl, file);
        } else {
            throw StubError.badRequest("Expected title or icon");
        }
        c.lastUpdated = now();
    }

    // ---- socket.io notifications ---------------------------------------------------------------

    /** {event, message, parent?} on the group and user timeline channels of a message. */
    private void publishTimeline(Msg m, String event) {
        Msg top = m.parentEid == null ? m : messages.get(m.parentEid);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("event", event);
        payload.put("message", m.eid);
        if (m.parentEid != null) payload.put("parent", m.parentEid);
        Set<String> channels = new LinkedHashSet<>();
        List<String> targets = new ArrayList<>(top.recipients);
        if (top.recipientEid != null) targets.add(top.recipientEid);
        for (String r : targets) {
            if (groups.containsKey(r)) channels.add(Emitter.groupTimelineChannel(r, m.network));
            if (users.containsKey(r)) channels.add(Emitter.userTimelineChannel(r, m.network));
        }
        if (top.authorEid != null) channels.add(Emitter.userTimelineChannel(top.authorEid, m.network));
        for (String channel : channels) {
            publish(channel, payload);
        }
    }

    // ---- JSON and time helpers -----------------------------------------------------------------

    /** The current time in milliseconds, the precision the app sends times back with. */
    static Instant now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS);
    }

    private static final Pattern RELATIVE = Pattern.compile("([+-]?)(\\d+)([smhd])");

    /** The form GetNewsListUseCase sends (SimpleDateFormat's yyyy-MM-dd'T'HH:mm:ss.SSSZ). */
    private static final DateTimeFormatter OFFSET_WITHOUT_COLON = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /** Parses ISO-8601 (with offset, instant, or local time in the server zone), the offset form +0100, or now[+-N(s|m|h|d)]... */
    Instant time(String s) {
        if (s == null) return now();
        s = s.trim().replace(' ', '+');
        if (s.startsWith("now")) {
            Instant t = now();
            Matcher m = RELATIVE.matcher(s.substring(3));
            String sign = "+";
            while (m.find()) {
                sign = m.group(1).isEmpty() ? sign : m.group(1);
                long n = Long.parseLong(m.group(2)) * (sign.equals("-") ? -1 : 1);
                switch (m.group(3)) {
                    case "s": t = t.plusSeconds(n); break;
                    case "m": t = t.plus(Duration.ofMinutes(n)); break;
                    case "h": t = t.plus(Duration.ofHours(n)); break;
                    default: t = t.plus(Duration.ofDays(n)); break;
                }
            }
            return t;
        }
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (RuntimeException e) {
            try {
                return ZonedDateTime.parse(s).toInstant();
            } catch (RuntimeException e2) {
                try {
                    return LocalDateTime.parse(s).atZone(zone).toInstant();
                } catch (RuntimeException e3) {
                    try {
                        return OffsetDateTime.parse(s, OFFSET_WITHOUT_COLON).toInstant();
                    } catch (RuntimeException e4) {
                        throw StubError.badRequest("Not an ISO-8601 time: " + s);
                    }
                }
            }
        }
    }

    Instant timeOrNull(String s) {
        return s == null || s.isEmpty() ? null : time(s);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        return arrOf(o.get(key));
    }

    static JsonArray arrOf(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsString());
        }
        return list;
    }

    /**
     * The id inside a reference: a plain string, or an object's EID/eid/id (request bodies name
     * it differently: {type, EID}, ApiObject, Kotlin data classes), or the first nested string.
     */
    static String idOf(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        if (!e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        for (String key : new String[] {"EID", "eid", "id", "uploadEid", "messageEid", "messageEID"}) {
            if (o.has(key) && o.get(key).isJsonPrimitive()) return o.get(key).getAsString();
        }
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            if (!entry.getKey().equals("type") && entry.getValue().isJsonPrimitive()) {
                return entry.getValue().getAsString();
            }
        }
        return null;
    }
}
