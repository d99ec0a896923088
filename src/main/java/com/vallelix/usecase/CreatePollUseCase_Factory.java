/*
 * Supplies CreatePollUseCase to Dagger from five providers: the poll service, the compose
 * repository, the database handler, GetMessageContainerIdsUseCase and the answers repository. The
 * constructor and create only keep the providers. Nothing is resolved until get, which pulls one
 * object from each provider and builds a fresh use case. newInstance takes already built
 * dependencies and calls the same constructor, so both paths must keep their argument order in
 * step with CreatePollUseCase.
 */
package com.vallelix.usecase;

import com.vallelix.api.PollService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePollUseCase_Factory implements Factory<CreatePollUseCase> {
  private final Provider<PollService> pollServiceProvider;

  private final Provider<ComposePollRepository> pollRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * The container id lookup is itself a use case with its own provider, so that provider, not this
   * factory, decides whether it is built anew or reused.
   */
  private final Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider;

  private final Provider<AnswersRepository> pollAnswersRepositoryProvider;

  public CreatePollUseCase_Factory(
      Provider<PollService> pollServiceProvider,
      Provider<ComposePollRepository> pollRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider) {
    this.pollServiceProvider = pollServiceProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.getMessageContainerIdsProvider = getMessageContainerIdsProvider;
    this.pollAnswersRepositoryProvider = pollAnswersRepositoryProvider;
  }

  @Override
  public CreatePollUseCase get() {
    // Providers are queried in declaration order. The positional order (service, compose
    // repository, handler, container ids, answers) has to match CreatePollUseCase's constructor,
    // while EditPollUseCase takes the same types in a different order.
    return new CreatePollUseCase(
        pollServiceProvider.get(),
        pollRepositoryProvider.get(),
        dbHandlerProvider.get(),
        getMessageContainerIdsProvider.get(),
        pollAnswersRepositoryProvider.get());
  }

  public static CreatePollUseCase_Factory create(
      Provider<PollService> pollServiceProvider,
      Provider<ComposePollRepository> pollRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider) {
    return new CreatePollUseCase_Factory(
        pollServiceProvider,
        pollRepositoryProvider,
        dbHandlerProvider,
        getMessageContainerIdsProvider,
        pollAnswersRepositoryProvider);
  }

  public static CreatePollUseCase newInstance(
      PollService pollService,
      ComposePollRepository pollRepository,
      IDBHandler dbHandler,
      GetMessageContainerIdsUseCase getMessageContainerIds,
      AnswersRepository pollAnswersRepository) {
    return new CreatePollUseCase(
        pollService, pollRepository, dbHandler, getMessageContainerIds, pollAnswersRepository);
  }
}
