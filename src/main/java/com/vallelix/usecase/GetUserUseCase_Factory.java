/*
 * Builds GetUserUseCase objects for Dagger from two providers, one for the UserRepository in the
 * user subpackage and one for the UserRepository type in the parent repository package. Each get()
 * resolves both and constructs a new use case with them.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserUseCase_Factory implements Factory<GetUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Written fully qualified because the imported name UserRepository already refers to the other
   * type; the two providers carry different types, so passing them in swapped order would not
   * compile.
   */
  private final Provider<com.vallelix.storage.repository.UserRepository> userRepositoryRxProvider;

  public GetUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<com.vallelix.storage.repository.UserRepository> userRepositoryRxProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userRepositoryRxProvider = userRepositoryRxProvider;
  }

  @Override
  public GetUserUseCase get() {
    return newInstance(userRepositoryProvider.get(), userRepositoryRxProvider.get());
  }

  public static GetUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<com.vallelix.storage.repository.UserRepository> userRepositoryRxProvider) {
    return new GetUserUseCase_Factory(userRepositoryProvider, userRepositoryRxProvider);
  }

  public static GetUserUseCase newInstance(UserRepository userRepository,
      com.vallelix.storage.repository.UserRepository userRepositoryRx) {
    return new GetUserUseCase(userRepository, userRepositoryRx);
  }
}
