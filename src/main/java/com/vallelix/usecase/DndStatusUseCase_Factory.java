/*
 * Builds DndStatusUseCase for Dagger from a user repository, a StringProvider and a
 * TimezoneUseCase, each reached through its own provider. create just stores the providers, and
 * get resolves the three and builds a new use case on each call. newInstance does the same from
 * objects that are already resolved.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DndStatusUseCase_Factory implements Factory<DndStatusUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * This field lacks the Provider suffix the others use, but it holds a provider like them and is
   * resolved only when get runs.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<TimezoneUseCase> timezoneUseCaseProvider;

  public DndStatusUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringProvider> stringProvider,
      Provider<TimezoneUseCase> timezoneUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.stringProvider = stringProvider;
    this.timezoneUseCaseProvider = timezoneUseCaseProvider;
  }

  @Override
  public DndStatusUseCase get() {
    return new DndStatusUseCase(
        userRepositoryProvider.get(), stringProvider.get(), timezoneUseCaseProvider.get());
  }

  public static DndStatusUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringProvider> stringProvider,
      Provider<TimezoneUseCase> timezoneUseCaseProvider) {
    return new DndStatusUseCase_Factory(
        userRepositoryProvider, stringProvider, timezoneUseCaseProvider);
  }

  public static DndStatusUseCase newInstance(
      UserRepository userRepository,
      StringProvider stringProvider,
      TimezoneUseCase timezoneUseCase) {
    return new DndStatusUseCase(userRepository, stringProvider, timezoneUseCase);
  }
}
