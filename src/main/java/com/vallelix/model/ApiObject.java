/*
 * Identifies an API object by its EID and type for sending to the server. Both values are fixed at
 * construction and can only be read afterwards.
 */
package com.vallelix.model;

/**
 * A reference to any API object by id and type, as sent in request bodies ({"EID":..,"type":..}).
 */
public class ApiObject {
  private String EID;
  private String type;

  public ApiObject(String eid, String type) {
    this.EID = eid;
    this.type = type;
  }

  public String getEid() {
    return EID;
  }

  public String getType() {
    return type;
  }
}
