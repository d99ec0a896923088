/*
 * Gson view of the recipients response. getRecipients returns the embedded list, or a new empty
 * list when "_embedded" is absent. An Embedded made by its constructor starts with an empty list,
 * so it yields null only after setRecipients(null).
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecipientsCollectionResponse {

  @SerializedName(value = "_embedded")
  private Embedded embedded;

  public List<Message.Recipient> getRecipients() {
    return (embedded != null) ? embedded.getRecipients() : new ArrayList<>(0);
  }

  public void setEmbedded(Embedded embedded) {
    this.embedded = embedded;
  }

  public static class Embedded {
    private List<Message.Recipient> recipients = new ArrayList<>(0);

    public List<Message.Recipient> getRecipients() {
      return recipients;
    }

    public void setRecipients(List<Message.Recipient> recipients) {
      this.recipients = recipients;
    }
  }
}
