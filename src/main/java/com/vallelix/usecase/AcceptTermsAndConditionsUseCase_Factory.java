/*
 * Supplies AcceptTermsAndConditionsUseCase objects for Dagger from a single NetworkRepository
 * provider. get() reads the provider and hands the repository to newInstance, which calls the use
 * case constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.network.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptTermsAndConditionsUseCase_Factory implements Factory<AcceptTermsAndConditionsUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  public AcceptTermsAndConditionsUseCase_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcceptTermsAndConditionsUseCase get() {
    // The provider is asked again on every call, so each get() yields a new use case object.
    return newInstance(repositoryProvider.get());
  }

  public static AcceptTermsAndConditionsUseCase_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    return new AcceptTermsAndConditionsUseCase_Factory(repositoryProvider);
  }

  public static AcceptTermsAndConditionsUseCase newInstance(NetworkRepository repository) {
    return new AcceptTermsAndConditionsUseCase(repository);
  }
}
