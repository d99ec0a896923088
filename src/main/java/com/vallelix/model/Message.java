/*
 * One Gson-filled model serves every kind of message. Nested types hold the parts a message may
 * carry: file data, link previews, mentions, event details, pin state, poll answers, the user's
 * own state and the embedded related objects. Several parts have setters, so an instance can be
 * changed in place. Event and Pinned are immutable and replaced as a whole. A few getters add
 * fallbacks: File and Recipient names fall back to a second field, the Embed thumbnail to the
 * empty string, and getVideo reads the first embedded video.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * POJO for the message API model: updates, news, events, polls, comments and files all share it,
 * told apart by messageType. Field names are the JSON names; null fields were absent from the
 * response (the server only sends the requested properties).
 */
public class Message {

  /**
   * The field name is the JSON key; getEid and setEid give camel-case access.
   */
  private String EID;
  /**
   * The entity type, "message" for every message.
   */
  private String type;
  /**
   * A free-form string, not an enum, so an unknown kind parses without error and is left for
   * callers to handle.
   */
  private String messageType;
  private String title;
  private String body;
  private String htmlBody;
  private String headerBackgroundUrl;
  /**
   * Dates of the message itself are java.util.Date, unlike the ZonedDateTime values inside Event
   * and Pinned.
   */
  private Date created;
  private Date edited;
  /**
   * "admin" or "author" once the message is deleted, null otherwise.
   */
  private String deletedBy;
  /**
   * Primitive flags and counters read as false or 0 when the key is missing. An unrequested
   * property therefore looks the same as a real false or 0.
   */
  private boolean commentable;
  private boolean locked;
  private boolean ended;
  private int numLikes;
  private int numComments;
  private int numVotes;
  private int numVideoViews;
  private int numRecipients;
  private int numReaders;
  /**
   * Set on a locally stored message whose sending failed; never sent by the server.
   */
  private boolean postingFailed;
  private Bubble bubble;
  private File file;
  /**
   * An array rather than a List; it is replaced as a whole through setEmbeds.
   */
  private Embed[] embeds;
  private List<Mention> mentions;
  private Event event;
  private Pinned pinned;
  private List<Answer> answers;

  /**
   * _user and _embedded are the JSON keys; these annotations map them onto readable field names.
   */
  @SerializedName(value = "_user")
  private EndUserMetadata endUserMetadata;

  @SerializedName(value = "_embedded")
  private Embedded embedded;

  public String getEid() {
    return EID;
  }

  public void setEid(String eid) {
    this.EID = eid;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getMessageType() {
    return messageType;
  }

  public void setMessageType(String messageType) {
    this.messageType = messageType;
  }

  public String getTitle() {
    return title;
  }

  public String getBody() {
    return body;
  }

  public String getHtmlBody() {
    return htmlBody;
  }

  public String getHeaderBackgroundUrl() {
    return headerBackgroundUrl;
  }

  public Date getCreated() {
    return created;
  }

  /**
   * Null for a message that was never edited.
   */
  public Date getEdited() {
    return edited;
  }

  public String getDeletedBy() {
    return deletedBy;
  }

  public void setDeletedBy(String deletedBy) {
    this.deletedBy = deletedBy;
  }

  public boolean isCommentable() {
    return commentable;
  }

  public void setCommentable(boolean commentable) {
    this.commentable = commentable;
  }

  public boolean isLocked() {
    return locked;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public boolean isEnded() {
    return ended;
  }

  public int getNumLikes() {
    return numLikes;
  }

  public void setNumLikes(int numLikes) {
    this.numLikes = numLikes;
  }

  public int getNumComments() {
    return numComments;
  }

  public void setNumComments(int numComments) {
    this.numComments = numComments;
  }

  public int getNumVotes() {
    return numVotes;
  }

  public int getNumVideoViews() {
    return numVideoViews;
  }

  public int getNumRecipients() {
    return numRecipients;
  }

  public int getNumReaders() {
    return numReaders;
  }

  public boolean isPostingFailed() {
    return postingFailed;
  }

  public Bubble getBubble() {
    return bubble;
  }

  public File getFile() {
    return file;
  }

  public Embed[] getEmbeds() {
    return embeds;
  }

  public void setEmbeds(Embed[] embeds) {
    this.embeds = embeds;
  }

  public List<Mention> getMentions() {
    return mentions;
  }

  public Event getEvent() {
    return event;
  }

  public void setEvent(Event event) {
    this.event = event;
  }

  public Pinned getPinned() {
    return pinned;
  }

  public void setPinned(Pinned pinned) {
    this.pinned = pinned;
  }

  public List<Answer> getAnswers() {
    return answers;
  }

  public EndUserMetadata getEndUserMetadata() {
    return endUserMetadata;
  }

  public Embedded getEmbedded() {
    return embedded;
  }

  public void setEmbedded(Embedded embedded) {
    this.embedded = embedded;
  }

  /**
   * The first embedded video message, or null when none is embedded.
   */
  public Message getVideo() {
    // Each level is checked for null in turn. A message without _embedded, without a videos key,
    // or with an empty list gives null. With two videos the first is returned and the second
    // ignored.
    if (embedded == null || embedded.videos == null || embedded.videos.isEmpty()) {
      return null;
    }
    return embedded.videos.get(0);
  }

  /**
   * The activity that last moved the message up the timeline.
   */
  public static class Bubble {
    private String type;
    private Date bubbled;

    public String getType() {
      return type;
    }

    public Date getBubbled() {
      return bubbled;
    }
  }

  /**
   * The file side of a file, image, video or folder message; every field is read-only.
   */
  public static class File {
    /**
     * "file", "image", "video" or "folder".
     */
    private String type;
    private String name;
    private String filename;
    private String extension;
    private String mimeType;
    private String fileUrl;
    /**
     * A long, so sizes beyond Integer.MAX_VALUE (about 2.1 billion bytes) fit; it is 0 when
     * absent.
     */
    private long size;
    private int numChildren;
    private boolean hasSubfolders;
    private boolean trashed;
    private DisplayUrls displayUrls;
    private List<PathItem> path;

    public String getType() {
      return type;
    }

    /**
     * Falls back to the filename when the file has no separate display name.
     */
    public String getName() {
      // For example, name null and filename "report.pdf" gives "report.pdf"; when both are null
      // the result is null.
      return name != null ? name : filename;
    }

    public String getFilename() {
      return filename;
    }

    public String getExtension() {
      return extension;
    }

    public String getMimeType() {
      return mimeType;
    }

    public String getFileUrl() {
      return fileUrl;
    }

    public long getSize() {
      return size;
    }

    public int getNumChildren() {
      return numChildren;
    }

    public boolean isHasSubfolders() {
      return hasSubfolders;
    }

    public boolean isTrashed() {
      return trashed;
    }

    public DisplayUrls getDisplayUrls() {
      return displayUrls;
    }

    public List<PathItem> getPath() {
      return path;
    }

    /**
     * URLs for showing the file, a large timeline preview and an hls address; each is null when
     * absent.
     */
    public static class DisplayUrls {
      private String timelinePreviewLarge;
      private String hls;

      public String getTimelinePreviewLarge() {
        return timelinePreviewLarge;
      }

      public String getHls() {
        return hls;
      }
    }

    /**
     * One folder on the way from the root to the file.
     */
    public static class PathItem {
      private String EID;
      private String name;

      public String getEid() {
        return EID;
      }

      public String getName() {
        return name;
      }
    }
  }

  /**
   * Link preview of a URL in the body.
   */
  public static class Embed {
    private String embedUrl;
    private String desktopThumbnailUrl;
    /**
     * Every field of Metadata has a setter, so a preview can be filled without Gson as well.
     */
    private Metadata metadata;

    public String getEmbedUrl() {
      return embedUrl;
    }

    public void setEmbedUrl(String embedUrl) {
      this.embedUrl = embedUrl;
    }

    /**
     * Empty for a page without a picture, for which the server sends none.
     */
    public String getDesktopThumbnailUrl() {
      // A null thumbnail, whether absent in the JSON or set through the setter, reads as the empty
      // string, so callers can test isEmpty() without a null check.
      return desktopThumbnailUrl != null ? desktopThumbnailUrl : "";
    }

    public void setDesktopThumbnailUrl(String desktopThumbnailUrl) {
      this.desktopThumbnailUrl = desktopThumbnailUrl;
    }

    public Metadata getMetadata() {
      return metadata;
    }

    public void setMetadata(Metadata metadata) {
      this.metadata = metadata;
    }

    public static class Metadata {
      private String title;
      private String description;
      /**
       * "video", "gif" or another link type.
       */
      private String type;
      private String providerUrl;
      private String embedUrl;
      private String thumbnailUrl;
      /**
       * Both sizes are 0 when the server omits them.
       */
      private int thumbnailWidth;
      private int thumbnailHeight;

      public String getTitle() {
        return title;
      }

      public void setTitle(String title) {
        this.title = title;
      }

      public String getDescription() {
        return description;
      }

      public void setDescription(String description) {
        this.description = description;
      }

      public String getType() {
        return type;
      }

      public void setType(String type) {
        this.type = type;
      }

      public String getProviderUrl() {
        return providerUrl;
      }

      public void setProviderUrl(String providerUrl) {
        this.providerUrl = providerUrl;
      }

      public String getEmbedUrl() {
        return embedUrl;
      }

      public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
      }

      public String getThumbnailUrl() {
        return thumbnailUrl;
      }

      public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
      }

      public int getThumbnailWidth() {
        return thumbnailWidth;
      }

      public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
      }

      public int getThumbnailHeight() {
        return thumbnailHeight;
      }

      public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
      }
    }
  }

  /**
   * A mention in the body: offset and length are character positions in the body text.
   */
  public static class Mention {
    private String EID;
    private String type;
    /**
     * For example, with the body "Hi Ann", a mention at offset 3 with length 3 covers "Ann".
     */
    private int offset;
    private int length;

    public String getEid() {
      return EID;
    }

    public void setEid(String eid) {
      this.EID = eid;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public int getOffset() {
      return offset;
    }

    public void setOffset(int offset) {
      this.offset = offset;
    }

    public int getLength() {
      return length;
    }

    public void setLength(int length) {
      this.length = length;
    }
  }

  /**
   * Event details; immutable, so a change (such as cancelling) builds a new Event.
   */
  public static class Event {
    private final DateTime start;
    private final DateTime end;
    private final boolean allDay;
    private final boolean canceled;
    private final Location location;
    private final Map<RsvpStatus, Integer> responderCounts;

    public Event(DateTime start, DateTime end, boolean allDay, boolean canceled, Location location,
        Map<RsvpStatus, Integer> responderCounts) {
      this.start = start;
      this.end = end;
      this.allDay = allDay;
      this.canceled = canceled;
      this.location = location;
      // The map is stored as given, not copied, so the caller's map and this event's counts are
      // the same object.
      this.responderCounts = responderCounts;
    }

    public DateTime getStart() {
      return start;
    }

    public DateTime getEnd() {
      return end;
    }

    public boolean isAllDay() {
      return allDay;
    }

    public boolean isCanceled() {
      return canceled;
    }

    public Location getLocation() {
      return location;
    }

    /**
     * Number of responders per status. The map itself is mutable so counts can be moved locally.
     */
    public Map<RsvpStatus, Integer> getResponderCounts() {
      return responderCounts;
    }

    public static class DateTime {
      /**
       * Wrapped in its own object, so in the JSON the time sits one level deeper, under dateTime.
       */
      private ZonedDateTime dateTime;

      public ZonedDateTime getDateTime() {
        return dateTime;
      }
    }

    public static class Location {
      private String description;

      public String getDescription() {
        return description;
      }
    }
  }

  /**
   * An event response. sortValue orders the audience: attending first, not answered last. The
   * upper-case alternates let Gson read back map keys it wrote itself (keys are written with
   * name()).
   */
  public enum RsvpStatus {
    /**
     * sortValue runs 0 to 3 in declaration order, so sorting by it matches sorting by ordinal().
     * For example, a MAYBE responder (1) comes before a NO (2).
     */
    @SerializedName(value = "yes", alternate = {"YES"})
    YES(0),
    @SerializedName(value = "maybe", alternate = {"MAYBE"})
    MAYBE(1),
    @SerializedName(value = "no", alternate = {"NO"})
    NO(2),
    @SerializedName(value = "unspecified", alternate = {"UNSPECIFIED"})
    UNSPECIFIED(3);

    private final int sortValue;

    RsvpStatus(int sortValue) {
      this.sortValue = sortValue;
    }

    public int getSortValue() {
      return sortValue;
    }
  }

  /**
   * Who a message is addressed to; getName turns it into one display name whatever its type.
   */
  public static class Recipient {
    private String EID;
    /**
     * "network", "group", "user", "message" or "conversation".
     */
    private String type;
    private String name;
    private String fullName;
    private String avatarThumbnailUrl;
    private Parent parent;

    public String getEid() {
      return EID;
    }

    public String getType() {
      return type;
    }

    /**
     * Groups and networks carry a name, users a fullName; whichever is present is returned.
     */
    public String getName() {
      // For example, a user with fullName "Ann Lee" and no name gives "Ann Lee"; when both are
      // set, name wins.
      return name != null ? name : fullName;
    }

    /**
     * Reads avatarThumbnailUrl under a shorter name.
     */
    public String getAvatar() {
      return avatarThumbnailUrl;
    }

    public Parent getParent() {
      return parent;
    }

    public static class Parent {
      private String name;

      public String getName() {
        return name;
      }
    }
  }

  public static class Pinned {
    /**
     * When the pin ends; null for a pin without end.
     */
    private final ZonedDateTime time;

    /**
     * Immutable, so changing a pin means setting a new Pinned on the message through setPinned.
     */
    public Pinned(ZonedDateTime time) {
      this.time = time;
    }

    public ZonedDateTime getTime() {
      return time;
    }
  }

  public static class Reminder {
    private final int minutesBefore;

    public Reminder(int minutesBefore) {
      this.minutesBefore = minutesBefore;
    }

    public int getMinutesBefore() {
      return minutesBefore;
    }
  }

  /**
   * One poll answer with its vote count and the hasUserVoted flag; it is read-only.
   */
  public static class Answer {
    private String EID;
    private String title;
    private int numVotes;
    private boolean hasUserVoted;

    public String getEid() {
      return EID;
    }

    public String getTitle() {
      return title;
    }

    public int getNumVotes() {
      return numVotes;
    }

    public boolean getHasUserVoted() {
      return hasUserVoted;
    }
  }

  /**
   * What the message means for the current user (the "_user" block).
   */
  public static class EndUserMetadata {
    /**
     * Like, subscription, permissions, RSVP and reminders have setters and can be changed on the
     * held object. hasVoted and read only come from parsing.
     */
    private boolean hasLiked;
    private boolean hasVoted;
    private boolean read;
    private boolean subscribed;
    private String permissions;
    /**
     * Null when the server sent no rsvp or a value Gson cannot match to a constant.
     */
    private RsvpStatus rsvp;
    /**
     * Null when absent; setReminders stores the given list itself.
     */
    private List<Reminder> reminders;

    public boolean hasLiked() {
      return hasLiked;
    }

    public void setHasLiked(boolean hasLiked) {
      this.hasLiked = hasLiked;
    }

    public boolean hasVoted() {
      return hasVoted;
    }

    public boolean isRead() {
      return read;
    }

    public boolean isSubscribed() {
      return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
      this.subscribed = subscribed;
    }

    public String getPermissions() {
      return permissions;
    }

    public void setPermissions(String permissions) {
      this.permissions = permissions;
    }

    public RsvpStatus getRsvp() {
      return rsvp;
    }

    public void setRsvp(RsvpStatus rsvp) {
      this.rsvp = rsvp;
    }

    public List<Reminder> getReminders() {
      return reminders;
    }

    public void setReminders(List<Reminder> reminders) {
      this.reminders = reminders;
    }
  }

  /**
   * The related objects the server embedded on request ("_embedded").
   */
  public static class Embedded {
    /**
     * Each relation stays null unless the server embedded it.
     */
    private User author;
    private Application app;
    private Recipient recipient;
    private List<Recipient> recipients;
    /**
     * images, files, videos and attachments hold full Message objects, so each one carries its own
     * File data; getVideo reads the first of videos.
     */
    private List<Message> images;
    private List<Message> files;
    private List<Message> videos;
    private List<Message> attachments;
    private List<User> recentCommenters;
    private List<User> likers;
    private User pinner;
    /**
     * A full Message, so embedded objects can nest as deep as the server sends them.
     */
    private Message parent;

    /**
     * Read from rsvpSortedAudience, or from audience when only that key is present; Gson writes it
     * back as rsvpSortedAudience.
     */
    @SerializedName(value = "rsvpSortedAudience", alternate = {"audience"})
    private List<User> audience;

    public User getAuthor() {
      return author;
    }

    public Application getApp() {
      return app;
    }

    public Recipient getRecipient() {
      return recipient;
    }

    public List<Recipient> getRecipients() {
      return recipients;
    }

    public List<Message> getImages() {
      return images;
    }

    public List<Message> getFiles() {
      return files;
    }

    public List<Message> getVideos() {
      return videos;
    }

    public List<Message> getAttachments() {
      return attachments;
    }

    public List<User> getRecentCommenters() {
      return recentCommenters;
    }

    public List<User> getLikers() {
      return likers;
    }

    public User getPinner() {
      return pinner;
    }

    public void setPinner(User pinner) {
      this.pinner = pinner;
    }

    public Message getParent() {
      return parent;
    }

    /**
     * Users who answered the event, sorted by their answer.
     */
    public List<User> getAudience() {
      return audience;
    }

    public void setAudience(List<User> audience) {
      this.audience = audience;
    }
  }
}
