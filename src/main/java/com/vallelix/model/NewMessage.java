/*
 * Request body for creating a post, reply, news item or private message, or for an edit. The
 * nested Builder accepts every field, and build() uses messageType to decide which fields reach
 * the NewMessage, passing null for the rest. Attachments arrive either as typed pairs, which
 * setAttachments sorts into images and files, or as ready lists through the other setters.
 * Recipient, parent and attachment entries reuse EditedMessage's request types.
 */
package com.vallelix.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class NewMessage {

  public static class Recipient {
    final String type;
    final String EID;

    public Recipient(String recipientId, String recipientType) {
      this.EID = recipientId;
      this.type = recipientType;
    }

    public String getEID() {
      return EID;
    }
  }

  public static class Attachment {
    final String type;
    final String EID;

    public Attachment(String attachmentId) {
      this.type = "message";
      this.EID = attachmentId;
    }
  }

  public static class HeaderBackground {
    final String type;
    final String EID;

    /**
     * Package-private, so outside this package a header background can only come from
     * Builder.build, which wraps newsHeaderBackgroundEid with the fixed type "message".
     */
    HeaderBackground(String attachmentId) {
      this.type = "message";
      this.EID = attachmentId;
    }
  }

  private final String messageType;
  private final List<EditedMessage.MessageAttachmentRequest> attachments;
  private final List<EditedMessage.MessageAttachmentRequest> images;
  private final List<EditedMessage.MessageAttachmentRequest> videos;
  private final List<EditedMessage.MessageAttachmentRequest> files;
  private final List<Message.Embed> embeds;
  private final List<Message.Mention> mentions;
  private final String body;
  private final boolean commentable;
  private final String title;
  private final String status;
  /**
   * recipient and parent hold the same builder recipient, chosen by build: recipient for "update"
   * and "private", parent for "comment".
   */
  private EditedMessage.MessageRecipientRequest recipient;
  private List<EditedMessage.MessageRecipientRequest> recipients;
  private final HeaderBackground headerBackground;
  private EditedMessage.MessageRecipientRequest parent;

  public NewMessage(String messageType, String body, boolean commentable, String title, String status,
      List<Message.Embed> embeds, List<Message.Mention> mentions,
      List<EditedMessage.MessageAttachmentRequest> attachments,
      List<EditedMessage.MessageAttachmentRequest> images,
      List<EditedMessage.MessageAttachmentRequest> videos,
      List<EditedMessage.MessageAttachmentRequest> files,
      EditedMessage.MessageRecipientRequest recipient,
      List<EditedMessage.MessageRecipientRequest> recipients,
      EditedMessage.MessageRecipientRequest parent,
      HeaderBackground headerBackground) {
    this.messageType = messageType;
    this.attachments = attachments;
    this.images = images;
    this.videos = videos;
    this.files = files;
    this.embeds = embeds;
    this.mentions = mentions;
    this.body = body;
    this.commentable = commentable;
    this.title = title;
    this.status = status;
    this.recipient = recipient;
    this.recipients = recipients;
    this.parent = parent;
    this.headerBackground = headerBackground;
  }

  public String getMessageType() {
    return messageType;
  }

  /**
   * Returns the combined attachment list, which build sets to null for "update".
   */
  public List<EditedMessage.MessageAttachmentRequest> getPostMessageAttachments() {
    return this.attachments;
  }

  public List<EditedMessage.MessageAttachmentRequest> getImages() {
    return images;
  }

  public List<EditedMessage.MessageAttachmentRequest> getVideos() {
    return videos;
  }

  public List<EditedMessage.MessageAttachmentRequest> getFiles() {
    return files;
  }

  public List<Message.Embed> getEmbeds() {
    return embeds;
  }

  public List<Message.Mention> getMentions() {
    return mentions;
  }

  public String getBody() {
    return body;
  }

  public boolean isCommentable() {
    return commentable;
  }

  public String getTitle() {
    return title;
  }

  public String getStatus() {
    return status;
  }

  public EditedMessage.MessageRecipientRequest getRecipient() {
    return recipient;
  }

  public EditedMessage.MessageRecipientRequest getParent() {
    return parent;
  }

  public List<EditedMessage.MessageRecipientRequest> getRecipients() {
    return recipients;
  }

  public static class Builder {

    private String messageType;
    /**
     * Defaults to false unless setCommentable is called; build passes it on for every message
     * type.
     */
    private boolean commentable;
    private String title;
    private List<EditedMessage.MessageRecipientRequest> recipients;
    private List<Message.Embed> embeds;
    private List<Message.Mention> mentions;
    private List<EditedMessage.MessageAttachmentRequest> attachments;
    private List<EditedMessage.MessageAttachmentRequest> images;
    private List<EditedMessage.MessageAttachmentRequest> videos;
    private List<EditedMessage.MessageAttachmentRequest> files;
    private EditedMessage.MessageRecipientRequest recipient;

    private String newsHeaderBackgroundEid;
    private String body;


    public Builder setMessageType(String messageType) {
      this.messageType = messageType;
      return this;
    }

    public Builder setCommentable(boolean commentable) {
      this.commentable = commentable;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    /**
     * Also replaces recipients with a new one-element list holding the same request. Call order
     * matters: a later setRecipients replaces the list but keeps recipient, and a later
     * setRecipient discards a list given earlier.
     */
    public Builder setRecipient(String recipientId, String recipientType) {
      recipient = new EditedMessage.MessageRecipientRequest(recipientId, recipientType);
      recipients = new ArrayList<>();
      recipients.add(recipient);
      return this;
    }

    public Builder setRecipients(List<EditedMessage.MessageRecipientRequest> recipients) {
      this.recipients = recipients;
      return this;
    }

    public Builder setEmbeds(ArrayList<Message.Embed> embeds) {
      this.embeds = embeds;
      return this;
    }

    public Builder setMentions(ArrayList<Message.Mention> mentions) {
      this.mentions = mentions;
      return this;
    }

    /**
     * Replaces attachments, images and files with new lists; videos are left alone. Every entry
     * goes into attachments; a SELECTED_NONIMAGE_FILE entry also goes into files, a selected or
     * captured image also into images, and any other type stays only in attachments. Example:
     * [(SELECTED_IMAGE_FILE, "a"), (SELECTED_NONIMAGE_FILE, "b")] gives attachments [a, b], images
     * [a] and files [b], with the same request objects shared. Lists set earlier through setImages
     * or setFiles are overwritten, and postAttachments must not be null.
     */
    public Builder setAttachments(List<Pair<LocalAttachment.Type,String>> postAttachments) {
      this.attachments = new ArrayList<>();
      this.images = new ArrayList<>();
      this.files = new ArrayList<>();

      for (Pair<LocalAttachment.Type, String> postAttachment : postAttachments) {
        LocalAttachment.Type localAttachmentType = postAttachment.component1();
        String attachmentEid = postAttachment.component2();
        EditedMessage.MessageAttachmentRequest messageAttachment = new EditedMessage.MessageAttachmentRequest(attachmentEid);
        this.attachments.add(messageAttachment);
        if (localAttachmentType == LocalAttachment.Type.SELECTED_NONIMAGE_FILE) {
          files.add(messageAttachment);
        } else if (localAttachmentType == LocalAttachment.Type.SELECTED_IMAGE_FILE || localAttachmentType == LocalAttachment.Type.CAPTURED_IMAGE_FILE) {
          images.add(messageAttachment);
        }
      }
      return this;
    }

    /**
     * Replaces only the combined list; images and files set earlier stay as they were.
     */
    public Builder setAttachmentEids(List<EditedMessage.MessageAttachmentRequest> attachments) {
      this.attachments = attachments;
      return this;
    }

    public Builder setImages(List<EditedMessage.MessageAttachmentRequest> images) {
      this.images = images;
      return this;
    }

    public Builder setFiles(List<EditedMessage.MessageAttachmentRequest> files) {
      this.files = files;
      return this;
    }

    public Builder setVideos(List<EditedMessage.MessageAttachmentRequest> videos) {
      this.videos = videos;
      return this;
    }

    public Builder setBody(String body) {
      this.body = body;
      return this;
    }

    public Builder setNewsHeaderBackgroundEid(String eid) {
      newsHeaderBackgroundEid = eid;
      return this;
    }

    public NewMessage build() {

      // messageType must be set before build; a null value throws NullPointerException here.
      final boolean editMessage = this.messageType.equals("update");
      final boolean replyMessage = this.messageType.equals("comment");
      final boolean newsMessage = this.messageType.equals("news");
      final boolean dmMessage = this.messageType.equals("private");
      // Every type except "update" sends the combined attachments, while images and files are sent
      // only for "update". Example: "comment" keeps attachments, sends the recipient as parent and
      // leaves title, status, recipient and recipients null.
      final boolean groupMessage = !editMessage;
      // Videos survive only for "update" and "news". Example: "news" also keeps title, sets status
      // to "published", sends recipients and may carry a header background.
      final boolean videosAllowed = (editMessage || newsMessage);
      HeaderBackground newsHeaderBackground = null;
      // A header background is built only for news messages, and only when an eid was supplied.
      if (newsMessage && newsHeaderBackgroundEid != null) {
        newsHeaderBackground = new HeaderBackground(newsHeaderBackgroundEid);
      }

      // New posts send the combined attachment list, edits send images and files separately
      return new NewMessage(messageType, body, commentable,
          newsMessage ? title : null,
          newsMessage ? "published" : null,
          embeds,
          mentions,
          groupMessage ? attachments : null,
          editMessage ? images : null ,
          videosAllowed ? videos : null ,
          editMessage ? files : null,
          (editMessage || dmMessage) ? recipient : null,
          newsMessage ? recipients : null,
          replyMessage ? recipient : null,
          newsHeaderBackground);
    }
  }
}
