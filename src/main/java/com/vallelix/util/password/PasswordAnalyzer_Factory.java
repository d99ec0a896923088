/*
 * Builds PasswordAnalyzer objects for Dagger, each wrapping a PasswordScorer fetched from the
 * stored provider.
 */
package com.vallelix.util.password;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordAnalyzer_Factory implements Factory<PasswordAnalyzer> {
  private final Provider<PasswordScorer> scorerProvider;

  public PasswordAnalyzer_Factory(Provider<PasswordScorer> scorerProvider) {
    this.scorerProvider = scorerProvider;
  }

  @Override
  public PasswordAnalyzer get() {
    return newInstance(scorerProvider.get());
  }

  public static PasswordAnalyzer_Factory create(Provider<PasswordScorer> scorerProvider) {
    return new PasswordAnalyzer_Factory(scorerProvider);
  }

  /**
   * Takes an Object and casts it to PasswordScorer, so an argument of any other type throws
   * ClassCastException at this call.
   */
  public static PasswordAnalyzer newInstance(Object scorer) {
    return new PasswordAnalyzer((PasswordScorer) scorer);
  }
}
