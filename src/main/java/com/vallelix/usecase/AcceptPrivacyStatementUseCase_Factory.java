/*
 * Supplies AcceptPrivacyStatementUseCase objects through Dagger's Factory interface. The
 * constructor keeps three providers, and get() pulls one value from each and passes them to
 * newInstance, which runs the use case constructor. create() is a static route to the factory
 * constructor, and newInstance serves callers that already hold the three dependencies.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptPrivacyStatementUseCase_Factory implements Factory<AcceptPrivacyStatementUseCase> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  public AcceptPrivacyStatementUseCase_Factory(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public AcceptPrivacyStatementUseCase get() {
    // Providers are read in the constructor's argument order: network repository, users use case,
    // shared storage. Each call builds a new use case, and whether the dependencies inside it are
    // shared depends on the providers' own scope.
    return newInstance(networkRepositoryProvider.get(), getUsersUseCaseProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static AcceptPrivacyStatementUseCase_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new AcceptPrivacyStatementUseCase_Factory(networkRepositoryProvider, getUsersUseCaseProvider, sharedStorageUtilsProvider);
  }

  public static AcceptPrivacyStatementUseCase newInstance(NetworkRepository networkRepository,
      GetUsersUseCase getUsersUseCase, SharedStorageUtils sharedStorageUtils) {
    return new AcceptPrivacyStatementUseCase(networkRepository, getUsersUseCase, sharedStorageUtils);
  }
}
