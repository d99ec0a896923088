/*
 * Gson-filled pair of a group type key and its display name. Both are read-only once parsed and
 * null when absent.
 */
package com.vallelix.model;

/**
 * A group type as the network configures it: its key and the network's name for it.
 */
public class GroupType {
  /**
   * The type key: "business_unit", "department", "local_department", "basic", ...
   */
  private String id;
  private String name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
