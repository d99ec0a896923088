/*
 * Gson view of the users response: users come from "_embedded" and a total from "_pagination".
 * getUsers falls back to a new empty list when "_embedded" is missing, while getPagination returns
 * null when "_pagination" was absent. setEmbedded lets callers assemble a response by hand.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * POJO that corresponds to the users API model.
 */
public class UsersCollectionResponse {
  @SerializedName(value = "_embedded")
  private Embedded embedded;

  @SerializedName(value = "_pagination")
  private Pagination pagination;

  public static class Pagination {
    /**
     * Stays 0 when the pagination section has no total.
     */
    private int total;
    public int getTotal() {
      return total;
    }

  }

  public static class Embedded {
    private List<User> users = new ArrayList<>(0);

    public List<User> getUsers() {
      return users;
    }

    public void setUsers(List<User> users) {
      this.users = users;
    }
  }

  public List<User> getUsers() {
    return embedded != null ? embedded.getUsers() : new ArrayList<>(0);
  }

  public Pagination getPagination() {
    return pagination;
  }

  public void setEmbedded(Embedded embedded) {
    this.embedded = embedded;
  }
}
