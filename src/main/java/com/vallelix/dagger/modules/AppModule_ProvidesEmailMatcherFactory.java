/*
 * Hands out the Pattern from AppModule.providesEmailMatcher on each get(). A Pattern is immutable
 * and may be shared between threads, but each Matcher it creates belongs to one caller, and a null
 * result fails with a NullPointerException.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.regex.Pattern;

/**
 * Dagger factory for AppModule.providesEmailMatcher (Android's email address pattern).
 */
public final class AppModule_ProvidesEmailMatcherFactory implements Factory<Pattern> {
  private final AppModule module;

  public AppModule_ProvidesEmailMatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Pattern get() {
    return providesEmailMatcher(module);
  }

  public static AppModule_ProvidesEmailMatcherFactory create(AppModule module) {
    return new AppModule_ProvidesEmailMatcherFactory(module);
  }

  public static Pattern providesEmailMatcher(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesEmailMatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
