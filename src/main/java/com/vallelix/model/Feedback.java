/*
 * Reads the generic update reply. Values in data have the types Gson gives untyped JSON, such as
 * Double for numbers.
 */
package com.vallelix.model;

import java.util.Map;

/**
 * Generic reply of update calls; data holds call specific values (for example "role" after
 * joining a group) and is null when the server sent none.
 */
public class Feedback {
  private Map<String, Object> data;

  public Map<String, Object> getData() {
    return data;
  }
}
