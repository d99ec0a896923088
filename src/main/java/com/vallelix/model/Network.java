/*
 * Gson model of one network, filled by field name from the JSON, with EID keeping its upper-case
 * key and _user going to endUserMetaData. Nested Theme and EndUserMetaData have value equality of
 * their own. The outer equals and hashCode combine every field, so two loads of the same unchanged
 * network compare equal. Subscription is reduced to its type, both for callers and for comparison.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * POJO for the network API model: one tenant of the intranet, with its theme, feature switches and
 * the current user's permissions in it. Equal when all fields are equal, so a reloaded copy of an
 * unchanged network counts as a duplicate.
 */
public class Network {
  /**
   * Read from the JSON key EID as written; getEid is its only accessor.
   */
  private String EID;
  private String name;
  private String description;
  private String baseUrl;
  private String subdomain;
  private String emblemThumbnailUrl;
  /**
   * A primitive, so it reads as 0 when the JSON leaves it out.
   */
  private int badgeCount;
  private Theme theme;
  private Features features;
  private Subscription subscription;
  /**
   * Null when the network does not say; callers treat that as off.
   */
  private Boolean translationsEnabled;
  private List<String> permissions;
  private Terms terms;
  private PrivacyStatement privacyStatement;

  @SerializedName(value = "_user")
  private EndUserMetaData endUserMetaData;

  public String getEid() {
    return EID;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public String getSubdomain() {
    return subdomain;
  }

  public String getEmblemThumbnailUrl() {
    return emblemThumbnailUrl;
  }

  /**
   * Number of unread alerts in this network.
   */
  public int getBadgeCount() {
    return badgeCount;
  }

  public Theme getTheme() {
    return theme;
  }

  public Features getFeatures() {
    return features;
  }

  /**
   * Null when the network has no subscription or one the app does not know.
   */
  public Subscription.Type getSubscriptionType() {
    return subscription != null ? subscription.type : null;
  }

  public Boolean isTranslationsEnabled() {
    return translationsEnabled;
  }

  public List<String> getPermissions() {
    return permissions;
  }

  /**
   * Exact match against the permission names; false when the network sent no permissions.
   */
  public boolean hasPermission(String permission) {
    return permissions != null && permissions.contains(permission);
  }

  public Terms getTerms() {
    return terms;
  }

  public PrivacyStatement getPrivacyStatement() {
    return privacyStatement;
  }

  public EndUserMetaData getEndUserMetaData() {
    return endUserMetaData;
  }

  /**
   * Subscription has no equals of its own, so the comparison goes through getSubscriptionType, and
   * two networks whose subscriptions are separate objects of the same type still match. Lists
   * compare in order: permissions ["a", "b"] and ["b", "a"] make the networks differ.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Network that = (Network) o;
    return badgeCount == that.badgeCount
        && Objects.equals(EID, that.EID)
        && Objects.equals(name, that.name)
        && Objects.equals(description, that.description)
        && Objects.equals(baseUrl, that.baseUrl)
        && Objects.equals(subdomain, that.subdomain)
        && Objects.equals(emblemThumbnailUrl, that.emblemThumbnailUrl)
        && Objects.equals(theme, that.theme)
        && Objects.equals(features, that.features)
        && Objects.equals(getSubscriptionType(), that.getSubscriptionType())
        && Objects.equals(translationsEnabled, that.translationsEnabled)
        && Objects.equals(permissions, that.permissions)
        && Objects.equals(terms, that.terms)
        && Objects.equals(privacyStatement, that.privacyStatement)
        && Objects.equals(endUserMetaData, that.endUserMetaData);
  }

  /**
   * Hashes the same values that equals compares, including the subscription type rather than the
   * Subscription object, so networks that are equal also hash alike.
   */
  @Override public int hashCode() {
    return Objects.hash(EID, name, description, baseUrl, subdomain, emblemThumbnailUrl, badgeCount,
        theme, features, getSubscriptionType(), translationsEnabled, permissions, terms,
        privacyStatement, endUserMetaData);
  }

  /**
   * Colours as "#rrggbb" strings.
   */
  public static class Theme {
    private String headerColor;
    private String linkColor;
    private String buttonColor;

    public String getHeaderColor() {
      return headerColor;
    }

    public String getLinkColor() {
      return linkColor;
    }

    public String getButtonColor() {
      return buttonColor;
    }

    /**
     * Compares the colour strings exactly, so "#FFFFFF" and "#ffffff" count as different themes.
     */
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      Theme that = (Theme) o;
      return Objects.equals(headerColor, that.headerColor)
          && Objects.equals(linkColor, that.linkColor)
          && Objects.equals(buttonColor, that.buttonColor);
    }

    @Override public int hashCode() {
      return Objects.hash(headerColor, linkColor, buttonColor);
    }
  }

  /**
   * Has no equals or hashCode; Network compares only its type.
   */
  public static class Subscription {
    private Type type;

    /**
     * ENTERPRISE is the only constant, read from "enterprise"; Gson gives null for any other
     * value.
     */
    public enum Type {
      @SerializedName("enterprise")
      ENTERPRISE
    }
  }

  /**
   * What the current user must do before using the network; each precondition is null when it
   * does not apply.
   */
  public static class EndUserMetaData {
    /**
     * These fields are typed Object, so any JSON value is accepted; equality then rests on the
     * equals of whatever Gson built for them.
     */
    private Object pendingTermsAndConditionsPrecondition;
    private Object pendingPrivacyStatementPrecondition;
    private Object resetTemporaryPasswordPrecondition;

    public Object getPendingTermsAndConditionsPrecondition() {
      return pendingTermsAndConditionsPrecondition;
    }

    public Object getPendingPrivacyStatementPrecondition() {
      return pendingPrivacyStatementPrecondition;
    }

    public Object getResetTemporaryPasswordPrecondition() {
      return resetTemporaryPasswordPrecondition;
    }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      EndUserMetaData that = (EndUserMetaData) o;
      return Objects.equals(pendingTermsAndConditionsPrecondition,
          that.pendingTermsAndConditionsPrecondition)
          && Objects.equals(pendingPrivacyStatementPrecondition,
          that.pendingPrivacyStatementPrecondition)
          && Objects.equals(resetTemporaryPasswordPrecondition,
          that.resetTemporaryPasswordPrecondition);
    }

    @Override public int hashCode() {
      return Objects.hash(pendingTermsAndConditionsPrecondition,
          pendingPrivacyStatementPrecondition, resetTemporaryPasswordPrecondition);
    }
  }
}
