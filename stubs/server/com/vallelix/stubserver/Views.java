// Stand-in for the JSON answers of the Vallelix app's REST backend (a test/run stand-in, not the
// product's server): renders the Store's state, as one viewer sees it, in the shapes the app's
// models parse (HAL-like "_embedded"/"_pagination" collections, "EID" ids, "_user" metadata).
package com.vallelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** JSON views of the store's entities for one viewer. */
final class Views {

    private final Store store;
    private final String baseUrl;
    private final Store.User viewer;

    Views(Store store, String baseUrl, Store.User viewer) {
        this.store = store;
        this.baseUrl = baseUrl;
        this.viewer = viewer;
    }

    String iso(Instant t) {
        return t == null ? null : t.atZone(store.zone()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static String fileUrl(String baseUrl, Store.Msg file) {
        return baseUrl + "files/" + file.eid + "/" + (file.filename == null ? "file" : file.filename.replace(' ', '_'));
    }

    /** {"_embedded":{key:[...]},"_pagination":{"total":N}} of one page of items. */
    static JsonObject collection(String key, List<? extends JsonElement> all, int offset, int limit) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(offset, 0); i < all.size() && page.size() < limit; i++) {
            page.add(all.get(i));
        }
        JsonObject embedded = new JsonObject();
        embedded.add(key, page);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", all.size());
        pagination.addProperty("offset", offset);
        pagination.addProperty("limit", limit);
        JsonObject json = new JsonObject();
        json.add("_embedded", embedded);
        json.add("_pagination", pagination);
        return json;
    }

    /** An ApiObject-like reference; both id spellings, since the model's field name is open. */
    static JsonObject ref(String eid, String type) {
        JsonObject json = new JsonObject();
        json.addProperty("EID", eid);
        json.addProperty("eid", eid);
        json.addProperty("type", type);
        return json;
    }

    // ---- users ---------------------------------------------------------------------------------

    JsonObject user(Store.User u) {
        JsonObject json = new JsonObject();
        json.addProperty("EID", u.eid);
        json.addProperty("type", "user");
        json.addProperty("fullName", u.fullName());
        JsonObject name = new JsonObject();
        name.addProperty("firstName", u.firstName);
        name.addProperty("familyName", u.familyName);
        json.add("name", name);
        json.addProperty("jobTitle", u.jobTitle);
        json.addProperty("external", u.external);
        json.addProperty("deleted", u.deleted);
        json.addProperty("avatarThumbnailUrl", avatarUrl(u));
        json.addProperty("headerBackgroundUrl", headerUrl(u));
        json.add("avatar", ref(u.avatarEid, "file")); // without a picture: {type} only
        json.addProperty("presenceStatus", u.presence);
        json.add("dnd", u.dnd.deepCopy());
        return json;
    }

    /** The single-user answer: the list fields plus contact details. */
    JsonObject userDetails(Store.User u) {
        JsonObject json = user(u);
        json.addProperty("birthday", u.birthday);
        json.add("languages", u.languages.deepCopy());
        json.addProperty("primaryEmail", u.email);
        JsonArray emails = new JsonArray(); // User.EmailAddress: the primary address first
        JsonObject primary = new JsonObject();
        primary.addProperty("label", "work");
        primary.addProperty("value", u.email);
        primary.addProperty("primary", true);
        emails.add(primary);
        emails.addAll(u.emailAddresses.deepCopy());
        json.add("emailAddresses", emails);
        json.add("telephoneNumbers", u.telephoneNumbers.deepCopy());
        if (u.address != null) json.add("address", u.address.deepCopy());
        return json;
    }

    String avatarUrl(Store.User u) {
        Store.Msg file = u.avatarEid == null ? null : store.messages.get(u.avatarEid);
        return file != null ? fileUrl(baseUrl, file) : u.avatarUrl;
    }

    String headerUrl(Store.User u) {
        Store.Msg file = u.headerBackgroundEid == null ? null : store.messages.get(u.headerBackgroundEid);
        return file != null ? fileUrl(baseUrl, file) : u.headerBackgroundUrl;
    }

    List<JsonObject> users(Collection<Store.User> users) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.User u : users) {
            list.add(user(u));
        }
        return list;
    }

    // ---- networks and groups -------------------------------------------------------------------

    JsonObject network(Store.Network n) {
        JsonObject json = new JsonObject();
        json.addProperty("EID", n.eid);
        json.addProperty("type", "network");
        json.addProperty("name", n.name);
        json.addProperty("description", n.description);
        json.addProperty("subdomain", n.subdomain);
        json.addProperty("baseUrl", baseUrl.replaceAll("/+$", "")); // the web address, without the trailing slash
        json.add("features", n.features.deepCopy());
        JsonArray permissions = new JsonArray();
        for (String p : store.networkPermissions(viewer)) {
            permissions.add(p);
        }
        json.add("permissions", permissions);
        json.addProperty("translationsEnabled", n.translationsEnabled);
        if (n.terms != null) json.add("terms", n.terms.deepCopy());
        if (n.privacyStatement != null) json.add("privacyStatement", n.privacyStatement.deepCopy());
        if (n.theme != null) json.add("theme", n.theme.deepCopy());
        if (n.subscription != null) json.add("subscription", n.subscription.deepCopy());
        // What the viewer must still do before using the network; a missing entry means nothing.
        JsonObject user = new JsonObject();
        if (viewer != null && !store.hasAcceptedTerms(viewer, n)) {
            user.add("pendingTermsAndConditionsPrecondition", n.terms.deepCopy());
        }
        if (viewer != null && n.privacyStatement != null
                && !n.privacyStatement.get("version").getAsString().equals(viewer.acceptedPrivacy)) {
            user.add("pendingPrivacyStatementPrecondition", n.privacyStatement.deepCopy());
        }
        if (viewer != null && viewer.temporaryPassword) {
            JsonObject reset = new JsonObject();
            reset.addProperty("username", viewer.username);
            user.add("resetTemporaryPasswordPrecondition", reset);
        }
        json.add("_user", user);
        return json;
    }

    JsonObject group(Store.Group g) {
        JsonObject json = new JsonObject();
        json.addProperty("EID", g.eid);
        json.addProperty("type", "group");
        json.addProperty("name", g.name);
        json.addProperty("description", g.description);
        json.addProperty("groupType", g.groupType);
        json.addProperty("hidden", g.hidden);
        json.addProperty("emblemThumbnailUrl", g.emblemThumbnailUrl);
        json.addProperty("defaultEmblemThumbnailUrl", baseUrl + "static/group-emblem.png");
        json.addProperty("headerBackgroundUrl", g.headerBackgroundUrl);
        json.addProperty("numMembers", store.groupMembers(g).size());
        boolean external = false;
        for (Store.User u : store.groupMembers(g)) {
            external |= u.external;
        }
        json.addProperty("hasExternalMembers", external);
        Store.Group parent = g.parentEid == null ? null : store.groups.get(g.parentEid);
        if (parent != null) {
            JsonObject p = new JsonObject();
            p.addProperty("EID", parent.eid);
            p.addProperty("type", "group");
            p.addProperty("name", parent.name);
            p.addProperty("groupType", parent.groupType);
            json.add("parent", p);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("role", store.role(viewer, g));
        meta.addProperty("permissions", store.groupPermissions(viewer, g));
        meta.addProperty("notificationsEnabled", store.isMember(viewer, g) && !g.notificationsOff.contains(viewer.eid));
        json.add("_user", meta);
        return json;
    }

    /** A message's recipient (group, user or network); "name" is a plain string here. */
    JsonObject recipient(String eid) {
        JsonObject json = new JsonObject();
        json.addProperty("EID", eid);
        Store.Group g = store.groups.get(eid);
        Store.User u = store.users.get(eid);
        Store.Network n = store.networks.get(eid);
        if (g != null) {
            json.addProperty("type", "group");
            json.addProperty("name", g.name);
            json.addProperty("groupType", g.groupType);
            json.addProperty("avatarThumbnailUrl", g.emblemThumbnailUrl);
            Store.Group parent = g.parentEid == null ? null : store.groups.get(g.parentEid);
            if (parent != null) {
                JsonObject p = new JsonObject();
                p.addProperty("EID", parent.eid);
                p.addProperty("name", parent.name);
                json.add("parent", p);
            }
        } else if (u != null) {
            json.addProperty("type", "user");
            json.addProperty("name", u.fullName());
            json.addProperty("fullName", u.fullName());
            json.addProperty("avatarThumbnailUrl", avatarUrl(u));
        } else if (n != null) {
            json.addProperty("type", "network");
            json.addProperty("name", n.name);
        }
        return json;
    }

    // ---- messages ------------------------------------------------------------------------------

    JsonObject message(Store.Msg m) {
        JsonObject json = new JsonObject();
        json.addProperty("EID", m.eid);
        json.addProperty("type", "message");
        json.addProperty("messageType", m.messageType);
        json.addProperty("body", m.body);
        if ("news".equals(m.messageType)) json.addProperty("htmlBody", htmlBody(m.body));
        json.addProperty("title", m.title);
        json.addProperty("status", m.status);
        json.addProperty("created", iso(m.created));
        json.addProperty("updated", iso(m.updated != null ? m.updated : m.created));
        json.addProperty("edited", m.updated != null ? iso(m.updated) : null);
        json.addProperty("commentable", m.commentable);
        json.addProperty("locked", m.locked);
        List<Store.Msg> comments = store.comments(m);
        json.addProperty("numLikes", m.likers.size());
        json.addProperty("numComments", comments.size());
        json.addProperty("numRecipients", store.addressees(m).size());
        json.addProperty("numReaders", m.readers.size());
        Store.Msg header = m.headerBackgroundEid == null ? null : store.messages.get(m.headerBackgroundEid);
        if (header != null) json.addProperty("headerBackgroundUrl", fileUrl(baseUrl, header));
        json.addProperty("numVideoViews", m.videoViews);
        json.add("embeds", m.embeds.deepCopy());
        json.add("mentions", m.mentions.deepCopy());
        if (m.parentEid != null) json.add("parent", ref(m.parentEid, "message"));
        if (m.isPinned(Store.now())) {
            JsonObject pinned = new JsonObject();
            pinned.addProperty("time", iso(m.pinnedAt));
            pinned.addProperty("unpinTime", iso(m.unpinAt));
            json.add("pinned", pinned);
        }
        if ("event".equals(m.messageType)) json.add("event", event(m));
        if ("poll".equals(m.messageType)) {
            JsonArray answers = new JsonArray();
            int votes = 0;
            for (Store.Answer a : m.answers) {
                JsonObject answer = new JsonObject();
                answer.addProperty("EID", a.eid);
                answer.addProperty("title", a.title);
                answer.addProperty("numVotes", a.voters.size());
                answer.addProperty("hasUserVoted", a.voters.contains(viewer.eid));
                answers.add(answer);
                votes += a.voters.size();
            }
            json.add("answers", answers);
            json.addProperty("numVotes", votes);
            json.addProperty("ended", m.ended);
        }
        if (m.fileType != null) json.add("file", file(m));
        json.add("_user", messageMeta(m));
        json.add("_embedded", embedded(m, comments));
        return json;
    }

    private static final java.util.regex.Pattern LINK = java.util.regex.Pattern.compile("(?i)(?:https?://|www[.])[^\\s<]+[^\\s<,.:;!?\"')]");

    /** The body as HTML: escaped, its links (the app's pattern) as anchors, line breaks as <br>. */
    static String htmlBody(String body) {
        if (body == null) return null;
        String html = body.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        java.util.regex.Matcher m = LINK.matcher(html);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String href = m.group().regionMatches(true, 0, "www.", 0, 4) ? "http://" + m.group() : m.group();
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement("<a href=\"" + href + "\">" + m.group() + "</a>"));
        }
        m.appendTail(out);
        return out.toString().replace("\n", "<br>");
    }

    private JsonObject event(Store.Msg m) {
        JsonObject event = new JsonObject();
        event.add("start", eventTime(m.start));
        event.add("end", eventTime(m.end));
        event.addProperty("allDay", m.allDay);
        event.addProperty("canceled", m.cancelled); // Message.Event reads "canceled"
        JsonObject location = new JsonObject(); // Message.Event.Location: {description}
        location.addProperty("description", m.location);
        event.add("location", location);
        JsonObject counts = new JsonObject();
        for (String status : new String[] {"yes", "no", "maybe"}) {
            int n = 0;
            for (String s : m.rsvps.values()) {
                if (s.equals(status)) n++;
            }
            counts.addProperty(status, n);
        }
        counts.addProperty("unspecified", Math.max(0, store.addressees(m).size() + 1 - m.rsvps.size()));
        event.add("responderCounts", counts);
        return event;
    }

    private JsonObject eventTime(Instant t) {
        JsonObject json = new JsonObject();
        json.addProperty("dateTime", iso(t));
        json.addProperty("timeZone", store.zone().getId());
        return json;
    }

    private JsonObject messageMeta(Store.Msg m) {
        JsonObject meta = new JsonObject();
        meta.addProperty("hasLiked", m.likers.contains(viewer.eid));
        boolean voted = false;
        for (Store.Answer a : m.answers) {
            voted |= a.voters.contains(viewer.eid);
        }
        meta.addProperty("hasVoted", voted);
        meta.addProperty("read", m.readers.contains(viewer.eid));
        meta.addProperty("subscribed", m.subscribers.contains(viewer.eid));
        meta.addProperty("permissions", store.messagePermissions(viewer, m));
        if ("event".equals(m.messageType)) {
            String rsvp = m.rsvps.get(viewer.eid);
            meta.addProperty("rsvp", rsvp == null ? "unspecified" : rsvp);
            JsonArray reminders = m.reminders.get(viewer.eid);
            meta.add("reminders", reminders == null ? new JsonArray() : reminders.deepCopy());
        }
        return meta;
    }

    private JsonObject embedded(Store.Msg m, List<Store.Msg> comments) {
        JsonObject e = new JsonObject();
        Store.User author = store.users.get(m.authorEid);
        if (author != null) e.add("author", user(author));
        if (m.recipientEid != null) e.add("recipient", recipient(m.recipientEid));
        JsonArray recipients = new JsonArray();
        for (String r : m.recipients.isEmpty() && m.recipientEid != null ? List.of(m.recipientEid) : m.recipients) {
            recipients.add(recipient(r));
        }
        e.add("recipients", recipients);
        e.add("images", files(m.images));
        e.add("files", files(m.files));
        e.add("videos", files(m.videos));
        // Each file once, as the app reads them: comments, news and events take their images from
        // attachments, the other types from images; files and videos come from their own lists.
        boolean imagesInAttachments = List.of("comment", "news", "event").contains(m.messageType);
        e.add("attachments", files(imagesInAttachments ? m.images : List.of()));
        Set<String> commenters = new LinkedHashSet<>();
        for (int i = comments.size() - 1; i >= 0 && commenters.size() < 3; i--) {
            commenters.add(comments.get(i).authorEid);
        }
        JsonArray recent = new JsonArray();
        for (String eid : commenters) {
            recent.add(user(store.users.get(eid)));
        }
        e.add("recentCommenters", recent);
        JsonArray likers = new JsonArray();
        for (String eid : m.likers) {
            likers.add(user(store.users.get(eid)));
        }
        e.add("likers", likers);
        if ("event".equals(m.messageType)) e.add("rsvpSortedAudience", rsvpSortedAudience(m));
        JsonArray mentioned = new JsonArray();
        for (JsonElement mention : m.mentions) {
            String eid = Store.idOf(mention);
            if (eid != null && store.users.containsKey(eid)) mentioned.add(user(store.users.get(eid)));
        }
        e.add("mentionedUsers", mentioned);
        if (m.pinnerEid != null && m.isPinned(Store.now())) e.add("pinner", user(store.users.get(m.pinnerEid)));
        if (m.appEid != null && store.apps.containsKey(m.appEid)) e.add("app", app(store.apps.get(m.appEid)));
        if (m.parentEid != null && store.messages.containsKey(m.parentEid)) {
            Store.Msg parent = store.messages.get(m.parentEid);
            JsonObject p = new JsonObject();
            p.addProperty("EID", parent.eid);
            p.addProperty("type", "message");
            p.addProperty("messageType", parent.messageType);
            p.addProperty("title", parent.title);
            p.addProperty("body", parent.body);
            e.add("parent", p);
        }
        if (m.headerBackgroundEid != null && store.messages.containsKey(m.headerBackgroundEid)) {
            e.add("headerBackground", fileMessage(store.messages.get(m.headerBackgroundEid)));
        }
        return e;
    }

    /** The event's addressees and author, each with meta.rsvp, yes, maybe, no, then unspecified. */
    private JsonArray rsvpSortedAudience(Store.Msg m) {
        List<Store.User> users = new ArrayList<>(store.addressees(m));
        if (store.users.containsKey(m.authorEid) && !users.contains(store.users.get(m.authorEid))) {
            users.add(store.users.get(m.authorEid));
        }
        List<String> order = List.of("yes", "maybe", "no", "unspecified");
        users.sort(java.util.Comparator.comparing((Store.User u) -> order.indexOf(m.rsvps.getOrDefault(u.eid, "unspecified")))
                .thenComparing(u -> u.fullName().toLowerCase()));
        JsonArray list = new JsonArray();
        for (Store.User u : users) {
            JsonObject json = user(u);
            JsonObject meta = new JsonObject();
            meta.addProperty("rsvp", m.rsvps.getOrDefault(u.eid, "unspecified"));
            json.add("meta", meta);
            list.add(json);
        }
        return list;
    }

    private JsonArray files(List<String> eids) {
        JsonArray list = new JsonArray();
        for (String eid : eids) {
            Store.Msg f = store.messages.get(eid);
            if (f != null) list.add(fileMessage(f));
        }
        return list;
    }

    /** An uploaded file or folder as a message: {EID, created, messageType, file, numVideoViews}. */
    JsonObject fileMessage(Store.Msg f) {
        JsonObject json = new JsonObject();
        json.addProperty("EID", f.eid);
        json.addProperty("type", "message");
        json.addProperty("messageType", f.messageType);
        json.addProperty("created", iso(f.created));
        json.addProperty("numVideoViews", f.videoViews);
        json.add("file", file(f));
        return json;
    }

    private JsonObject file(Store.Msg f) {
        JsonObject file = new JsonObject();
        file.addProperty("type", f.fileType);
        file.addProperty("name", f.filename);
        file.addProperty("filename", f.filename);
        file.addProperty("mimeType", f.fileType.equals("folder") ? "inode/directory" : f.mimeType);
        String name = f.filename == null ? "" : f.filename;
        file.addProperty("extension", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        file.addProperty("size", f.content == null ? 0 : f.content.length);
        file.addProperty("trashed", f.trashed);
        if (f.fileType.equals("folder")) {
            int children = 0;
            boolean subfolders = false;
            for (Store.Msg m : store.messages.values()) {
                if (f.eid.equals(m.folderEid) && !m.trashed && !m.deleted) {
                    children++;
                    subfolders |= "folder".equals(m.fileType);
                }
            }
            file.addProperty("numChildren", children);
            file.addProperty("hasSubfolders", subfolders);
            file.addProperty("fileUrl", "");
        } else {
            String url = fileUrl(baseUrl, f);
            file.addProperty("fileUrl", url);
            file.addProperty("url", url);
            file.addProperty("numChildren", 0);
            file.addProperty("hasSubfolders", false);
            JsonObject display = new JsonObject();
            display.addProperty("timelinePreviewLarge", url);
            if (f.mimeType != null && f.mimeType.startsWith("video/")) {
                display.addProperty("hls", baseUrl + "files/" + f.eid + "/hls");
            }
            file.add("displayUrls", display);
        }
        JsonArray path = new JsonArray();
        for (Store.Msg folder : store.folderPath(f)) {
            JsonObject item = ref(folder.eid, "folder");
            item.addProperty("name", folder.filename);
            path.add(item);
        }
        file.add("path", path);
        return file;
    }

    List<JsonObject> messages(Collection<Store.Msg> messages) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Msg m : messages) {
            list.add(m.messageType.equals("file") ? fileMessage(m) : message(m));
        }
        return list;
    }

    /**
     * Every version of a message, newest first: the current one, then the earlier ones as messages
     * with the old body, each edited at the time it was written (the original not edited).
     */
    List<JsonObject> history(Store.Msg m) {
        List<JsonObject> list = new ArrayList<>();
        list.add(message(m));
        for (int i = m.history.size() - 1; i >= 0; i--) {
            JsonObject version = message(m);
            JsonObject old = m.history.get(i);
            version.add("body", old.get("body"));
            if (version.has("htmlBody")) version.addProperty("htmlBody", htmlBody(Store.str(old, "body")));
            version.add("title", old.get("title"));
            version.add("embeds", old.get("embeds"));
            version.addProperty("edited", i == 0 ? null : iso(Instant.parse(old.get("created").getAsString())));
            list.add(version);
        }
        return list;
    }

    // ---- alerts, apps, conversations, announcements --------------------------------------------

    JsonObject alert(Store.Alert a) {
        JsonObject json = new JsonObject();
        json.addProperty("EID", a.eid);
        json.addProperty("type", "alert");
        json.addProperty("alertType", a.alertType);
        json.addProperty("created", iso(a.created));
        json.addProperty("read", a.read);
        json.addProperty("body", a.body);
        json.addProperty("appData", a.appData);
        json.addProperty("numOriginators", a.originators.size());
        json.addProperty("numCoalesced", 1);
        JsonObject e = new JsonObject();
        JsonArray originators = new JsonArray();
        for (String eid : a.originators) {
            if (store.users.containsKey(eid)) originators.add(user(store.users.get(eid)));
        }
        e.add("originators", originators);
        Store.Msg m = a.messageEid == null ? null : store.messages.get(a.messageEid);
        if (m != null && store.canSee(viewer, m)) e.add("message", message(m));
        Store.Group g = a.groupEid == null ? null : store.groups.get(a.groupEid);
        if (g != null) e.add("group", group(g));
        if (a.appEid != null && store.apps.containsKey(a.appEid)) e.add("app", app(store.apps.get(a.appEid)));
        json.add("_embedded", e);
        return json;
    }

    JsonObject app(Store.App a) {
        JsonObject json = new JsonObject();
        json.addProperty("EID", a.eid);
        json.addProperty("type", "app");
        json.addProperty("name", a.name);
        json.addProperty("localName", a.localName);
        json.addProperty("icon", a.iconThumbnailUrl);
        json.addProperty("iconThumbnailUrl", a.iconThumbnailUrl);
        json.addProperty("appUrl", a.appUrl);
        json.add("entries", a.entries.deepCopy()); // Application.Entry: {devices, position, url, hasMenuItem, labels, ...}
        return json;
    }

    JsonObject announcement(Store.Announcement a) {
        JsonObject json = new JsonObject();
        json.addProperty("EID", a.eid);
        json.addProperty("eid", a.eid);
        json.addProperty("title", a.title);
        json.addProperty("body", a.body);
        json.addProperty("imageUrl", a.imageUrl);
        json.addProperty("created", iso(a.created));
        json.addProperty("read", viewer.readAnnouncements.contains(a.eid));
        // FeatureAnnouncement shows its slides: here one, of the announcement's own text.
        JsonObject slide = new JsonObject();
        slide.addProperty("title", a.title);
        slide.addProperty("body", a.body);
        slide.addProperty("image", a.imageUrl);
        JsonArray slides = new JsonArray();
        slides.add(slide);
        json.add("slides", slides);
        return json;
    }

    /** ChatInfoReponse: conversation fields plus _embedded.participants (keyed "eid"). */
    JsonObject conversation(Store.Conversation c) {
        JsonObject json = new JsonObject();
        json.addProperty("eid", c.eid);
        json.addProperty("EID", c.eid);
        json.addProperty("conversationType", c.conversationType);
        json.addProperty("title", c.title);
        json.addProperty("iconThumbnailUrl", c.iconThumbnailUrl);
        json.addProperty("numParticipants", c.participants.size());
        json.addProperty("started", iso(c.started));
        json.addProperty("lastUpdated", iso(c.lastUpdated));
        Integer unread = c.unread.get(viewer.eid);
        json.addProperty("numUnreadMessages", unread == null ? 0 : unread);
        JsonArray participants = new JsonArray();
        for (String eid : c.participants) {
            JsonObject p = user(store.users.get(eid));
            p.addProperty("eid", eid);
            participants.add(p);
        }
        JsonObject e = new JsonObject();
        e.add("participants", participants);
        json.add("_embedded", e);
        return json;
    }

    /** FeaturedResponse: the seeded spotlight with file links resolved to this server's URLs. */
    JsonObject spotlight(JsonObject seeded) {
        JsonObject json = seeded == null ? new JsonObject() : seeded.deepCopy();
        JsonObject header = Store.obj(json, "headerImage");
        Store.Msg photo = header == null ? null : store.messages.get(Store.str(header, "photoEid"));
        if (photo != null) header.addProperty("photoUrl", fileUrl(baseUrl, photo));
        for (JsonElement e : Store.arr(json, "links")) {
            JsonObject link = e.getAsJsonObject();
            JsonObject info = Store.obj(link, "fileInfo");
            Store.Msg f = info == null ? null : store.messages.get(Store.str(info, "eid"));
            if (f != null) {
                info.addProperty("originalName", f.filename);
                info.addProperty("mimeType", f.mimeType);
                info.addProperty("url", fileUrl(baseUrl, f));
                link.addProperty("value", fileUrl(baseUrl, f));
            }
        }
        return json;
    }

    static JsonObject data(Map<String, ? extends JsonElement> fields) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, ? extends JsonElement> e : fields.entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        JsonObject json = new JsonObject();
        json.add("data", data);
        return json;
    }
}
