/*
 * Static helpers over the API models; the class is never instantiated. They answer null or false
 * for missing nested data instead of throwing, but findLabel's entry and isBasicGroup's group must
 * not be null.
 */
package com.vallelix.model;

import java.util.Map;

/**
 * Helpers that read values out of the API models.
 */
public class ModelExtensions {

  private ModelExtensions() {
  }

  /**
   * The entry's label for the locale tag; without an exact match the label of the tag's language
   * (the part before '-' or '_') is used. Null when neither exists.
   */
  public static String findLabel(Application.Entry entry, String localeTag) {
    Map<String, String> labels = entry.getLabels();
    if (labels == null || localeTag == null) {
      return null;
    }
    String label = labels.get(localeTag);
    if (label == null) {
      // Example: "nl-BE" is tried as is and then as "nl"; a tag without '-' or '_' is looked up a
      // second time unchanged.
      String language = localeTag.split("[-_]")[0];
      label = labels.get(language);
    }
    return label;
  }

  /**
   * Substring test on the user's permission string in the group; false without end-user
   * metadata.
   */
  public static boolean hasPermission(Group group, String permission) {
    if (group == null || group.getEndUserMetadata() == null
        || group.getEndUserMetadata().getPermissions() == null) {
      return false;
    }
    // Example: with the permission string "post,comment", asking for "comment" gives true.
    return group.getEndUserMetadata().getPermissions().contains(permission);
  }

  /**
   * Basic groups are the ones outside the organisation structure.
   */
  public static boolean isBasicGroup(Group group) {
    // Calls equals on the literal, so a group with a null type counts as not basic.
    return "basic".equals(group.getGroupType());
  }
}
