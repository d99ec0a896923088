/*
 * Supplies GetLegalNoticeUseCase objects to Dagger from a NetworkRepository provider. get resolves
 * the repository and builds a new use case on each call; newInstance does the same for a caller
 * that already has a repository.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.network.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLegalNoticeUseCase_Factory implements Factory<GetLegalNoticeUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  public GetLegalNoticeUseCase_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLegalNoticeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved yet.
   */
  public static GetLegalNoticeUseCase_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    return new GetLegalNoticeUseCase_Factory(repositoryProvider);
  }

  public static GetLegalNoticeUseCase newInstance(NetworkRepository repository) {
    return new GetLegalNoticeUseCase(repository);
  }
}
