/*
 * Passes the SharedPreferences from its Provider to AppModule.provideKeyStoreUtil and hands out
 * the result, failing with a NullPointerException on null. get() stores nothing between calls, so
 * each call asks both the preferences Provider and the module again.
 */
package com.vallelix.dagger.modules;

import android.content.SharedPreferences;

import com.vallelix.util.KeyStoreUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a new KeyStoreUtil over the preferences the provider gives.
 */
public final class AppModule_ProvideKeyStoreUtilFactory implements Factory<KeyStoreUtil> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideKeyStoreUtilFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KeyStoreUtil get() {
    // The preferences Provider is resolved before the module runs, so a failure there appears here
    // and the module is never called.
    return provideKeyStoreUtil(module, sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideKeyStoreUtilFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideKeyStoreUtilFactory(module, sharedPreferencesProvider);
  }

  public static KeyStoreUtil provideKeyStoreUtil(AppModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideKeyStoreUtil(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
