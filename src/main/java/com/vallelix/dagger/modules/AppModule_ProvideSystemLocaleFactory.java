/*
 * Calls AppModule.provideSystemLocale on each get() and stores nothing, so a later call sees a
 * changed locale only if the module reads it again. A null result fails with a
 * NullPointerException.
 */
package com.vallelix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

/**
 * The default locale is read on every get(); a cached provider keeps the first one.
 */
public final class AppModule_ProvideSystemLocaleFactory implements Factory<Locale> {
  private final AppModule module;

  public AppModule_ProvideSystemLocaleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideSystemLocale(module);
  }

  public static AppModule_ProvideSystemLocaleFactory create(AppModule module) {
    return new AppModule_ProvideSystemLocaleFactory(module);
  }

  public static Locale provideSystemLocale(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSystemLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
