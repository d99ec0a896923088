/*
 * Builds EditPollUseCase for Dagger from five providers: poll service, database handler,
 * GetMessageContainerIdsUseCase, compose poll repository and answers repository. The constructor
 * and create keep the providers unresolved. get resolves all five and builds a new use case on
 * each call, and newInstance builds one from objects the caller already holds. The types match
 * those in CreatePollUseCase_Factory, but here the handler comes second and the compose repository
 * fourth.
 */
package com.vallelix.usecase;

import com.vallelix.api.PollService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPollUseCase_Factory implements Factory<EditPollUseCase> {
  private final Provider<PollService> pollServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider;

  /**
   * The compose repository is fourth in this factory's parameter lists, after the container id use
   * case, unlike the create-poll factory, where it is second.
   */
  private final Provider<ComposePollRepository> pollRepositoryProvider;

  private final Provider<AnswersRepository> pollAnswersRepositoryProvider;

  public EditPollUseCase_Factory(
      Provider<PollService> pollServiceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider,
      Provider<ComposePollRepository> pollRepositoryProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider) {
    this.pollServiceProvider = pollServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.getMessageContainerIdsProvider = getMessageContainerIdsProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.pollAnswersRepositoryProvider = pollAnswersRepositoryProvider;
  }

  @Override
  public EditPollUseCase get() {
    // The positional order (service, handler, container ids, compose repository, answers) must
    // match EditPollUseCase's constructor. The two repositories have distinct types, so swapping
    // them fails to compile instead of wiring the wrong object.
    return new EditPollUseCase(
        pollServiceProvider.get(),
        dbHandlerProvider.get(),
        getMessageContainerIdsProvider.get(),
        pollRepositoryProvider.get(),
        pollAnswersRepositoryProvider.get());
  }

  public static EditPollUseCase_Factory create(
      Provider<PollService> pollServiceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsProvider,
      Provider<ComposePollRepository> pollRepositoryProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider) {
    return new EditPollUseCase_Factory(
        pollServiceProvider,
        dbHandlerProvider,
        getMessageContainerIdsProvider,
        pollRepositoryProvider,
        pollAnswersRepositoryProvider);
  }

  public static EditPollUseCase newInstance(
      PollService pollService,
      IDBHandler dbHandler,
      GetMessageContainerIdsUseCase getMessageContainerIds,
      ComposePollRepository pollRepository,
      AnswersRepository pollAnswersRepository) {
    return new EditPollUseCase(
        pollService, dbHandler, getMessageContainerIds, pollRepository, pollAnswersRepository);
  }
}
