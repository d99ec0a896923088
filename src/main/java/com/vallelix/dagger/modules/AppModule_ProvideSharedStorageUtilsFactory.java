/*
 * Builds SharedStorageUtils from three dependencies, the SharedPreferences, the KeyStoreUtil and
 * the IDBHandler, each taken from its own Provider and passed to
 * AppModule.provideSharedStorageUtils. Nothing is stored between calls, so each build receives
 * whatever those Providers return at that time, which may be new objects if they do not cache. A
 * null result from the module fails with a NullPointerException.
 */
package com.vallelix.dagger.modules;

import android.content.SharedPreferences;

import com.vallelix.storage.IDBHandler;
import com.vallelix.util.KeyStoreUtil;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks all three providers again and builds a new SharedStorageUtils.
 */
public final class AppModule_ProvideSharedStorageUtilsFactory implements Factory<SharedStorageUtils> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<KeyStoreUtil> keyStoreUtilProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public AppModule_ProvideSharedStorageUtilsFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KeyStoreUtil> keyStoreUtilProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.keyStoreUtilProvider = keyStoreUtilProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public SharedStorageUtils get() {
    // Java evaluates the arguments left to right, so the Providers are asked for the preferences,
    // then the KeyStoreUtil, then the IDBHandler. If one of them throws, the later ones are not
    // asked and nothing is built.
    return provideSharedStorageUtils(module, sharedPreferencesProvider.get(), keyStoreUtilProvider.get(), dbHandlerProvider.get());
  }

  public static AppModule_ProvideSharedStorageUtilsFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KeyStoreUtil> keyStoreUtilProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new AppModule_ProvideSharedStorageUtilsFactory(module, sharedPreferencesProvider, keyStoreUtilProvider, dbHandlerProvider);
  }

  /**
   * This static form serves callers that already hold the three values and the module.
   */
  public static SharedStorageUtils provideSharedStorageUtils(AppModule instance, SharedPreferences sharedPreferences, KeyStoreUtil keyStoreUtil, IDBHandler dbHandler) {
    return Preconditions.checkNotNull(instance.provideSharedStorageUtils(sharedPreferences, keyStoreUtil, dbHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
