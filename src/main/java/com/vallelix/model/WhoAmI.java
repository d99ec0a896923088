package com.vallelix.model;

/**
 * POJO that connects user account id to network specific user id
 */

public class WhoAmI {

  private ApiObject user;

  /**
   * Throws NullPointerException when the response had no user object.
   */
  public String getUserId() {
    return this.user.getEid();
  }
}
