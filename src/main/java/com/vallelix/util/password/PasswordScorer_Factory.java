/*
 * Builds PasswordScorer objects; their constructor takes no arguments, so one shared factory
 * instance serves all callers.
 */
package com.vallelix.util.password;

import dagger.internal.Factory;

public final class PasswordScorer_Factory implements Factory<PasswordScorer> {
  private static final PasswordScorer_Factory INSTANCE = new PasswordScorer_Factory();

  @Override
  public PasswordScorer get() {
    // Even with the shared factory, each call returns a new scorer.
    return newInstance();
  }

  public static PasswordScorer_Factory create() {
    return INSTANCE;
  }

  public static PasswordScorer newInstance() {
    return new PasswordScorer();
  }
}
