/*
 * Mutable holder for the common parameters of a collection request: paging (limit and offset), a
 * keyword, a scope, a collection type and several identifiers. Every setter except setScope
 * returns the same instance, so calls can be chained. equals and hashCode both cover all nine
 * instance fields, so two instances with identical values act as the same key in hash-based
 * collections.
 */
package com.vallelix.model;

/**
 * Pojo that holds limit/offset and other common parameters for collection endpoints.
 */
public class CollectionRequestParameters {
  /**
   * Held as a raw Enum, so any enum constant fits; equals compares it with Enum.equals, which is
   * identity.
   */
  private Enum collectionType;
  private String groupEid;
  private String keyword;
  public static final int DEFAULT_LIST_LIMIT = 100;
  /**
   * A fresh instance asks for the first page: limit starts at DEFAULT_LIST_LIMIT (100) and offset
   * at 0. setLimit and setOffset store whatever they are given, with no range check.
   */
  private int limit = DEFAULT_LIST_LIMIT;
  private String networkEid;
  private int offset;
  private String parentEid;
  private String userEid;
  private String scope;

  public Enum getCollectionType() {
    return collectionType;
  }

  public CollectionRequestParameters setCollectionType(
      Enum collectionType) {
    this.collectionType = collectionType;
    return this;
  }

  public String getGroupEid() {
    return groupEid;
  }

  public CollectionRequestParameters setGroupEid(String groupEid) {
    this.groupEid = groupEid;
    return this;
  }

  public String getKeyword() {
    return keyword;
  }

  public CollectionRequestParameters setKeyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

  public int getLimit() {
    return limit;
  }

  public CollectionRequestParameters setLimit(int limit) {
    this.limit = limit;
    return this;
  }

  public String getNetworkEid() {
    return networkEid;
  }

  public CollectionRequestParameters setNetworkEid(String networkEid) {
    this.networkEid = networkEid;
    return this;
  }

  public int getOffset() {
    return offset;
  }

  public CollectionRequestParameters setOffset(int offset) {
    this.offset = offset;
    return this;
  }

  public String getParentEid() {
    return parentEid;
  }

  public CollectionRequestParameters setParentEid(String parentEid) {
    this.parentEid = parentEid;
    return this;
  }

  public String getUserEid() {
    return userEid;
  }

  public CollectionRequestParameters setUserEid(String userEid) {
    this.userEid = userEid;
    return this;
  }

  public String getScope() {
    return scope;
  }

  /**
   * Returns void, unlike the other setters, so it cannot appear in the middle of a chain.
   */
  public void setScope(String scope) {
    this.scope = scope;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Compares exact classes instead of using instanceof, so an instance of a subclass never
    // equals an instance of this class.
    if (o == null || CollectionRequestParameters.class != o.getClass()) return false;

    CollectionRequestParameters that = (CollectionRequestParameters) o;

    // The primitive fields are compared first because they are cheap; each object field then
    // counts two nulls as equal.
    if (limit != that.limit) return false;
    if (offset != that.offset) return false;
    if (collectionType != null ? !collectionType.equals(that.collectionType)
        : that.collectionType != null) {
      return false;
    }
    if (groupEid != null ? !groupEid.equals(that.groupEid) : that.groupEid != null) return false;
    if (keyword != null ? !keyword.equals(that.keyword) : that.keyword != null) return false;
    if (networkEid != null ? !networkEid.equals(that.networkEid) : that.networkEid != null) {
      return false;
    }
    if (parentEid != null ? !parentEid.equals(that.parentEid) : that.parentEid != null) {
      return false;
    }
    if (scope != null ? !scope.equals(that.scope) : that.scope != null) {
      return false;
    }
    return userEid != null ? userEid.equals(that.userEid) : that.userEid == null;
  }

  @Override public int hashCode() {
    // Combines the same fields as equals, with a multiplier of 31 and 0 for null. Example: with
    // only limit = 100 set, the running value is 100, then 3100, 96100, 2979100 and 92352100, and
    // the final step overflows int to -1432052196.
    int result = collectionType != null ? collectionType.hashCode() : 0;
    result = 31 * result + (groupEid != null ? groupEid.hashCode() : 0);
    result = 31 * result + (keyword != null ? keyword.hashCode() : 0);
    result = 31 * result + limit;
    result = 31 * result + (networkEid != null ? networkEid.hashCode() : 0);
    result = 31 * result + offset;
    result = 31 * result + (parentEid != null ? parentEid.hashCode() : 0);
    result = 31 * result + (scope != null ? scope.hashCode() : 0);
    result = 31 * result + (userEid != null ? userEid.hashCode() : 0);
    return result;
  }
}
