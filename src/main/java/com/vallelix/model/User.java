/*
 * Gson model of a user, filled by field name, with EID and _embedded mapped by their keys. The
 * setters and the constructors of the nested types let parts of the profile be replaced in place.
 * EmailAddress and TelephoneNumber compare by all their fields, while User, Name and Address keep
 * the identity equality of Object.
 */
package com.vallelix.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * POJO for the user API model. Only the requested properties are filled, so most fields may be
 * null.
 */
public class User {
  /**
   * Read from the JSON key EID as written; getEid exposes it.
   */
  private String EID;
  private String fullName;
  private Name name;
  private String avatarThumbnailUrl;
  private String headerBackgroundUrl;
  private String jobTitle;
  /**
   * ISO date, yyyy-MM-dd.
   */
  private String birthday;
  /**
   * Language codes, for example "en" or "nl".
   */
  private String[] languages;
  private List<EmailAddress> emailAddresses;
  private List<TelephoneNumber> telephoneNumbers;
  private Address address;
  /**
   * Primitives default to false when the JSON omits them, so a partly filled user reads as
   * internal, not deleted and without an accepted privacy statement.
   */
  private boolean external;
  private boolean deleted;
  private ApiObject avatar;
  private Dnd dnd;
  /**
   * "online", "idle" or "offline".
   */
  private String presenceStatus;
  private boolean privacyStatementAccepted;
  private Meta meta;

  @SerializedName(value = "_embedded")
  private Embedded embedded;

  public String getEid() {
    return EID;
  }

  public String getFullName() {
    return fullName;
  }

  public Name getName() {
    return name;
  }

  public void setName(Name name) {
    this.name = name;
  }

  public String getAvatarThumbnailUrl() {
    return avatarThumbnailUrl;
  }

  public String getHeaderBackgroundUrl() {
    return headerBackgroundUrl;
  }

  public String getJobTitle() {
    return jobTitle;
  }

  public void setJobTitle(String jobTitle) {
    this.jobTitle = jobTitle;
  }

  public String getBirthday() {
    return birthday;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  /**
   * Returns the stored array itself, so changing its elements changes this user.
   */
  public String[] getLanguages() {
    return languages;
  }

  public void setLanguages(String[] languages) {
    this.languages = languages;
  }

  /**
   * Returns the held list, not a copy, so adding to it changes this user.
   */
  public List<EmailAddress> getEmailAddresses() {
    return emailAddresses;
  }

  public void setEmailAddresses(List<EmailAddress> emailAddresses) {
    this.emailAddresses = emailAddresses;
  }

  public List<TelephoneNumber> getTelephoneNumbers() {
    return telephoneNumbers;
  }

  public void setTelephoneNumbers(List<TelephoneNumber> telephoneNumbers) {
    this.telephoneNumbers = telephoneNumbers;
  }

  public Address getAddress() {
    return address;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public boolean isExternal() {
    return external;
  }

  public boolean isDeleted() {
    return deleted;
  }

  public ApiObject getAvatar() {
    return avatar;
  }

  public void setAvatar(ApiObject avatar) {
    this.avatar = avatar;
  }

  public Dnd getDnd() {
    return dnd;
  }

  public void setDnd(Dnd dnd) {
    this.dnd = dnd;
  }

  public String getPresenceStatus() {
    return presenceStatus;
  }

  public boolean getPrivacyStatementAccepted() {
    return privacyStatementAccepted;
  }

  public void setPrivacyStatementAccepted(boolean privacyStatementAccepted) {
    this.privacyStatementAccepted = privacyStatementAccepted;
  }

  public Meta getMeta() {
    return meta;
  }

  public void setMeta(Meta meta) {
    this.meta = meta;
  }

  public Embedded getEmbedded() {
    return embedded;
  }

  /**
   * Has no setters; a changed name is a new Name passed to setName.
   */
  public static class Name {
    private String firstName;
    private String familyName;

    public Name(String firstName, String familyName) {
      this.firstName = firstName;
      this.familyName = familyName;
    }

    public String getFirstName() {
      return firstName;
    }

    public String getFamilyName() {
      return familyName;
    }
  }

  /**
   * The user's relation to the object the user list belongs to, such as an event answer.
   */
  public static class Meta {
    private Message.RsvpStatus rsvp;

    public Meta(Message.RsvpStatus rsvp) {
      this.rsvp = rsvp;
    }

    public Message.RsvpStatus getRsvp() {
      return rsvp;
    }
  }

  /**
   * Set only when the response embeds the user's network; otherwise getEmbedded returns null.
   */
  public static class Embedded {
    private Network network;

    public Network getNetwork() {
      return network;
    }
  }

  /**
   * Label of an email address or telephone number.
   */
  public enum ContactLabel {
    /**
     * Written as lower-case home, work or other; Gson reads any other label as null.
     */
    @SerializedName("home")
    HOME,
    @SerializedName("work")
    WORK,
    @SerializedName("other")
    OTHER
  }

  /**
   * An email address of the user; the primary address is the login address and cannot be edited.
   * Equal when all fields are equal.
   */
  public static class EmailAddress {
    private ContactLabel label;
    private String value;
    private boolean primary;

    /**
     * Leaves primary false and no setter changes it, so only a parsed address can be primary.
     */
    public EmailAddress(ContactLabel label, String value) {
      this.label = label;
      this.value = value;
    }

    public ContactLabel getLabel() {
      return label;
    }

    public void setLabel(ContactLabel label) {
      this.label = label;
    }

    public String getValue() {
      return value;
    }

    public void setValue(String value) {
      this.value = value;
    }

    public boolean isPrimary() {
      return primary;
    }

    /**
     * Primary takes part, so the same label and value compare unequal when only one of the two is
     * primary; label is an enum and is compared by identity.
     */
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      EmailAddress that = (EmailAddress) o;
      return primary == that.primary && label == that.label && Objects.equals(value, that.value);
    }

    @Override public int hashCode() {
      return Objects.hash(label, value, primary);
    }
  }

  /**
   * A telephone number of the user: iddCode is the country calling code (for example "31") and
   * value the number without it. Equal when all fields are equal.
   */
  public static class TelephoneNumber {
    private ContactLabel label;
    private String iddCode;
    private String value;

    /**
     * Starts value as an empty string instead of null; the number itself arrives later through
     * setValue.
     */
    public TelephoneNumber(ContactLabel label, String iddCode) {
      this.label = label;
      this.iddCode = iddCode;
      this.value = "";
    }

    public ContactLabel getLabel() {
      return label;
    }

    public void setLabel(ContactLabel label) {
      this.label = label;
    }

    public String getIddCode() {
      return iddCode;
    }

    public void setIddCode(String iddCode) {
      this.iddCode = iddCode;
    }

    public String getValue() {
      return value;
    }

    public void setValue(String value) {
      this.value = value;
    }

    /**
     * All three fields take part, with label compared by identity since it is an enum; a number
     * whose iddCode changes from "31" to "32" no longer equals the one loaded.
     */
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      TelephoneNumber that = (TelephoneNumber) o;
      return label == that.label && Objects.equals(iddCode, that.iddCode)
          && Objects.equals(value, that.value);
    }

    @Override public int hashCode() {
      return Objects.hash(label, iddCode, value);
    }
  }

  /**
   * Postal address; lines are the street lines, country an ISO country code.
   */
  public static class Address {
    private String city;
    private String country;
    private List<String> lines;
    private String postalCode;

    /**
     * Keeps the given lines list, not a copy; with no equals defined, two addresses holding the
     * same values still differ.
     */
    public Address(String city, String country, List<String> lines, String postalCode) {
      this.city = city;
      this.country = country;
      this.lines = lines;
      this.postalCode = postalCode;
    }

    public String getCity() {
      return city;
    }

    public String getCountry() {
      return country;
    }

    /**
     * Country is the only field with a setter; changing anything else needs a new Address passed
     * to setAddress.
     */
    public void setCountry(String country) {
      this.country = country;
    }

    public List<String> getLines() {
      return lines;
    }

    public String getPostalCode() {
      return postalCode;
    }
  }
}
