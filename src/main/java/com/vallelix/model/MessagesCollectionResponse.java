/*
 * Gson model of one page of messages, where the list sits under _embedded; getMessages removes
 * that nesting for callers.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO that corresponds to the messages API model.
 */
public class MessagesCollectionResponse {
  @SerializedName(value = "_embedded")
  private Embedded embedded;

  public static class Embedded {
    /**
     * Starts empty, so an _embedded object with no messages key still yields a list.
     */
    private List<Message> messages = new ArrayList<>(0);

    public List<Message> getMessages() {
      return messages;
    }
  }

  public Embedded getEmbedded() {
    return embedded;
  }

  /**
   * A fresh empty list when _embedded is missing.
   */
  public List<Message> getMessages() {
    return embedded != null ? embedded.getMessages() : new ArrayList<Message>(0);
  }
}
