/*
 * Gson model holding only the presence string from the presenceStatus key.
 */
package com.vallelix.model;

/**
 * A user's presence: "online", "idle" or "offline".
 */
public class Presence {
  private String presenceStatus;

  public String getPresenceStatus() {
    return presenceStatus;
  }
}
