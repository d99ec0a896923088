/*
 * Gson view of the networks response. getNetworks returns a new empty list when "_embedded" is
 * absent, but returns null when that section exists without a networks list.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO that corresponds to the networks API model.
 */
public class NetworkCollectionResponse {
  @SerializedName(value = "_embedded")
  private Embedded embedded;

  public List<Network> getNetworks() {
    return embedded != null ? embedded.networks : new ArrayList<>(0);
  }
  public static class Embedded {
    private List<Network> networks;
  }
}
