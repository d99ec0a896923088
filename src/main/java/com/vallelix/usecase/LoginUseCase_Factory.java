/*
 * Builds LoginUseCase for Dagger from an AuthRepository provider and a PushRegistrar provider.
 * Both are resolved in get(), repository first, producing a new use case per call. newInstance
 * does the same from values already held.
 */
package com.vallelix.usecase;

import com.vallelix.controller.push.PushRegistrar;
import com.vallelix.storage.repository.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<AuthRepository> repositoryProvider;

  /**
   * Comes from com.vallelix.controller.push rather than the storage packages, so the login use
   * case takes both a storage repository and a push component.
   */
  private final Provider<PushRegistrar> pushRegistrarProvider;

  public LoginUseCase_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<PushRegistrar> pushRegistrarProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pushRegistrarProvider = pushRegistrarProvider;
  }

  @Override
  public LoginUseCase get() {
    return new LoginUseCase(repositoryProvider.get(), pushRegistrarProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<PushRegistrar> pushRegistrarProvider) {
    return new LoginUseCase_Factory(repositoryProvider, pushRegistrarProvider);
  }

  public static LoginUseCase newInstance(AuthRepository repository, PushRegistrar pushRegistrar) {
    return new LoginUseCase(repository, pushRegistrar);
  }
}
