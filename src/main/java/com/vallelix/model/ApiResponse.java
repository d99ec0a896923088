/*
 * Read-only holder for the EID in a create reply; it is null if the reply carried none.
 */
package com.vallelix.model;

/**
 * Reply to a create request: the id the server gave the new object.
 */
public class ApiResponse {
  private String EID;

  public String getEid() {
    return EID;
  }
}
