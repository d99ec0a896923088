/*
 * Supplies GetEventsListUseCase objects to Dagger from providers of an EventsRepository and a
 * UserRepository. Each get resolves both providers and builds a new use case; newInstance gives
 * the same construction to callers that already hold the repositories.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.event.EventsRepository;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventsListUseCase_Factory implements Factory<GetEventsListUseCase> {
  private final Provider<EventsRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetEventsListUseCase_Factory(Provider<EventsRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetEventsListUseCase get() {
    // The events repository is resolved before the user repository and passed in that order,
    // matching the use case constructor.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static GetEventsListUseCase_Factory create(
      Provider<EventsRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetEventsListUseCase_Factory(repositoryProvider, userRepositoryProvider);
  }

  public static GetEventsListUseCase newInstance(EventsRepository repository,
      UserRepository userRepository) {
    return new GetEventsListUseCase(repository, userRepository);
  }
}
