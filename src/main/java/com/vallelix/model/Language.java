/*
 * Immutable pair of a locale tag and the label shown for it. Both are set once in the constructor
 * and only read afterwards.
 */
package com.vallelix.model;

/**
 * A language the user can pick: its locale tag and its name for display.
 */
public class Language {
  private final String locale;
  private final String humanReadableLabel;

  public Language(String locale, String humanReadableLabel) {
    this.locale = locale;
    this.humanReadableLabel = humanReadableLabel;
  }

  public String getLocale() {
    return locale;
  }

  public String getHumanReadableLabel() {
    return humanReadableLabel;
  }
}
