/*
 * Builds GetUsersUseCase for the dependency graph. create wraps a user repository provider; get
 * asks that provider for a repository and passes it to newInstance, which calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetUsersUseCase; a new instance is built on every get().
 */
public final class GetUsersUseCase_Factory implements Factory<GetUsersUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUsersUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUsersUseCase get() {
    // The provider is asked again on every call, so whether instances share a repository depends
    // on the provider's scope.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetUsersUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetUsersUseCase_Factory(userRepositoryProvider);
  }

  public static GetUsersUseCase newInstance(UserRepository userRepository) {
    return new GetUsersUseCase(userRepository);
  }
}
