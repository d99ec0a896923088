/*
 * Builds GetTermsAndConditionsUseCase objects for Dagger: the factory holds a provider of the
 * network repository, and every get() resolves it and constructs a separate use case through
 * newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.network.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTermsAndConditionsUseCase_Factory implements Factory<GetTermsAndConditionsUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  public GetTermsAndConditionsUseCase_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTermsAndConditionsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTermsAndConditionsUseCase_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    return new GetTermsAndConditionsUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository already in hand, without going through a
   * provider.
   */
  public static GetTermsAndConditionsUseCase newInstance(NetworkRepository repository) {
    return new GetTermsAndConditionsUseCase(repository);
  }
}
