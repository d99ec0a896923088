/*
 * Lets Dagger build TimezoneUseCase: create() wraps a UserRepository provider once, get() pulls a
 * repository from it and passes it to newInstance(), and newInstance() can also be called directly
 * with a repository.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TimezoneUseCase; a new instance is built on every get().
 */
public final class TimezoneUseCase_Factory implements Factory<TimezoneUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public TimezoneUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TimezoneUseCase get() {
    // The provider is asked again on every get(), so whether use cases share one repository
    // depends on how that provider is scoped.
    return newInstance(userRepositoryProvider.get());
  }

  public static TimezoneUseCase_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new TimezoneUseCase_Factory(userRepositoryProvider);
  }

  public static TimezoneUseCase newInstance(UserRepository userRepository) {
    return new TimezoneUseCase(userRepository);
  }
}
