/*
 * Wraps the alert list response so that callers always get a list, even when the _embedded block
 * is absent.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO that corresponds to the alerts API model.
 */
public class AlertsCollectionResponse {
  @SerializedName(value = "_embedded")
  private Embedded embedded;

  public static class Embedded {
    /**
     * Starts empty, so a missing alerts key gives an empty list rather than null.
     */
    private List<Alert> alerts = new ArrayList<>(0);

    public List<Alert> getAlerts() {
      return alerts;
    }
  }

  /**
   * A fresh empty list when _embedded is missing.
   */
  public List<Alert> getAlerts() {
    // When present, the parsed list itself is returned, so changes to it show up in this response.
    return embedded != null ? embedded.getAlerts() : new ArrayList<Alert>(0);
  }
}
