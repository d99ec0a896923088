/*
 * Builds GetPrivacyStatementUseCase objects for Dagger from a provider of the network repository;
 * get() resolves that repository and hands it to newInstance, so each call yields a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.network.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrivacyStatementUseCase_Factory implements Factory<GetPrivacyStatementUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  public GetPrivacyStatementUseCase_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPrivacyStatementUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static GetPrivacyStatementUseCase_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    return new GetPrivacyStatementUseCase_Factory(repositoryProvider);
  }

  public static GetPrivacyStatementUseCase newInstance(NetworkRepository repository) {
    return new GetPrivacyStatementUseCase(repository);
  }
}
