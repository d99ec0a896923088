/*
 * Hands SamlLoginActivity its SharedStorageUtils and AuthRepository through Dagger's
 * MembersInjector. Each Provider is kept from construction and is asked for a value only when
 * injectMembers runs. Every injection therefore gets whatever the Provider returns at that moment.
 * The static inject methods each write one field and can also be called alone with a ready value,
 * without going through the Providers.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SamlLoginActivity's injected fields.
 */
public final class SamlLoginActivity_MembersInjector implements MembersInjector<SamlLoginActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SamlLoginActivity_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<SamlLoginActivity> create(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SamlLoginActivity_MembersInjector(sharedStorageUtilsProvider, authRepositoryProvider);
  }

  @Override
  public void injectMembers(SamlLoginActivity instance) {
    // Shared storage is set before the repository, but the two writes touch separate fields, so
    // their order does not change the result.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectSharedStorageUtils(SamlLoginActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectAuthRepository(SamlLoginActivity instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
