/*
 * Request body for editing a message. The nested Builder collects body text, embeds, mentions and
 * attachment lists, and build() copies them into the final fields. Attachments and recipients are
 * wrapped as type/EID pairs: MessageAttachmentRequest always uses type "message", while
 * MessageRecipientRequest takes its type from the caller. The Builder passes its list references
 * on as they are, so a later change to one of those lists shows in every object already built from
 * it.
 */
package com.vallelix.model;

import java.util.ArrayList;
import java.util.List;

public class EditedMessage {

  public static class MessageAttachmentRequest {
    final String type;
    final String EID;

    public MessageAttachmentRequest(String attachmentId) {
      this.type = "message";
      this.EID = attachmentId;
    }
  }

  public static class MessageRecipientRequest {
    final String type;
    final String EID;

    /**
     * The arguments come id first, then type, and are stored in the opposite field order; callers
     * must not swap them.
     */
    public MessageRecipientRequest(String recipientId, String recipientType) {
      this.EID = recipientId;
      this.type = recipientType;
    }

    public String getEID() {
      return EID;
    }
  }

  private final List<Message.Embed> embeds;
  private final List<Message.Mention> mentions;
  private final List<MessageAttachmentRequest> attachments;
  private final List<MessageAttachmentRequest> images;
  private final List<MessageAttachmentRequest> files;
  private final List<MessageAttachmentRequest> videos;
  private final String body;

  public EditedMessage(String body, List<Message.Embed> embeds, List<Message.Mention> mentions,
      List<MessageAttachmentRequest> attachments, List<MessageAttachmentRequest> images,
      List<MessageAttachmentRequest> videos, List<MessageAttachmentRequest> files) {
    this.images = images;
    this.videos = videos;
    this.files = files;
    this.attachments = attachments;
    this.embeds = embeds;
    this.mentions = mentions;
    this.body = body;
  }

  public static class Builder {

    private String messageType;
    private List<Message.Embed> embeds;
    private List<Message.Mention> mentions;
    private List<EditedMessage.MessageAttachmentRequest> attachments;
    private List<EditedMessage.MessageAttachmentRequest> images;
    private List<EditedMessage.MessageAttachmentRequest> videos;
    private List<EditedMessage.MessageAttachmentRequest> files;

    private String body;



    public Builder setMessageType(String messageType) {
      this.messageType = messageType;
      return this;
    }

    public Builder setEmbeds(List<Message.Embed> embeds) {
      this.embeds = embeds;
      return this;
    }

    public Builder setMentions(List<Message.Mention> mentions) {
      this.mentions = mentions;
      return this;
    }

    public Builder setAttachments(List<EditedMessage.MessageAttachmentRequest> attachments) {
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

    /**
     * Keeps at most one video. It creates the list or empties the existing one, then adds the
     * request only when it is non-null, so passing null leaves an empty list rather than null. The
     * list object is reused, so an EditedMessage built earlier from this builder loses its old
     * entry too.
     */
    public Builder setVideo(EditedMessage.MessageAttachmentRequest video) {
      if (videos == null) {
        videos = new ArrayList<>();
      } else {
        videos.clear();
      }
      if (video != null) {
        videos.add(video);
      }
      return this;
    }

    public Builder setBody(String body) {
      this.body = body;
      return this;
    }

    /**
     * Can be called more than once. Any field that was never set is passed as null, and every
     * result shares the builder's current list objects.
     */
    public EditedMessage build() {
      return new EditedMessage(body, embeds, mentions, attachments, images, videos, files);
    }
  }
}
