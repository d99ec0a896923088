/*
 * Supplies UpdateComposeMessageBodyUseCase objects through Dagger's Factory interface, with one
 * compose-repository provider as the only dependency. create wraps that provider, get() resolves
 * it and calls newInstance, and newInstance runs the single-argument constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.ComposeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateComposeMessageBodyUseCase_Factory implements Factory<UpdateComposeMessageBodyUseCase> {
  private final Provider<ComposeRepository> composeRepositoryProvider;

  public UpdateComposeMessageBodyUseCase_Factory(
      Provider<ComposeRepository> composeRepositoryProvider) {
    this.composeRepositoryProvider = composeRepositoryProvider;
  }

  @Override
  public UpdateComposeMessageBodyUseCase get() {
    // The provider is consulted on every call rather than once at construction.
    return newInstance(composeRepositoryProvider.get());
  }

  public static UpdateComposeMessageBodyUseCase_Factory create(
      Provider<ComposeRepository> composeRepositoryProvider) {
    return new UpdateComposeMessageBodyUseCase_Factory(composeRepositoryProvider);
  }

  public static UpdateComposeMessageBodyUseCase newInstance(
      ComposeRepository composeRepository) {
    return new UpdateComposeMessageBodyUseCase(composeRepository);
  }
}
