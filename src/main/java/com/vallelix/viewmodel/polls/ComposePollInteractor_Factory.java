/*
 * A Dagger Factory that builds ComposePollInteractor from nine providers: an IO scheduler, the
 * recipient, group, create and edit use cases, and the answers, compose and poll repositories.
 * create stores the providers, get resolves each one, and newInstance calls the interactor's
 * constructor with the values in the same order. The factory holds nothing but the providers, so
 * every get builds a new interactor.
 */
package com.vallelix.viewmodel.polls;

import com.vallelix.storage.repository.poll.AnswersRepository;
import com.vallelix.storage.repository.poll.ComposePollRepository;
import com.vallelix.storage.repository.poll.PollRepository;
import com.vallelix.usecase.CreatePollUseCase;
import com.vallelix.usecase.EditPollUseCase;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a ComposePollInteractor; each get() asks every provider again, so the repositories'
 * scoping decides what is shared.
 */
public final class ComposePollInteractor_Factory implements Factory<ComposePollInteractor> {
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private final Provider<AnswersRepository> pollAnswersRepositoryProvider;

  private final Provider<ComposePollRepository> composePollRepositoryProvider;

  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider;

  private final Provider<CreatePollUseCase> createPollUseCaseProvider;

  private final Provider<EditPollUseCase> editPollUseCaseProvider;

  /**
   * Only stores the providers. Nothing is resolved until get, so building the factory creates no
   * dependency yet.
   */
  public ComposePollInteractor_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider,
      Provider<ComposePollRepository> composePollRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<CreatePollUseCase> createPollUseCaseProvider,
      Provider<EditPollUseCase> editPollUseCaseProvider) {
    // Plain assignments: the providers are kept and asked again on each get, never cached here.
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.pollAnswersRepositoryProvider = pollAnswersRepositoryProvider;
    this.composePollRepositoryProvider = composePollRepositoryProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.initRecipientGroupsUseCaseProvider = initRecipientGroupsUseCaseProvider;
    this.createPollUseCaseProvider = createPollUseCaseProvider;
    this.editPollUseCaseProvider = editPollUseCaseProvider;
  }

  @Override
  public ComposePollInteractor get() {
    // Resolves the providers in constructor order. A provider that throws stops the build before
    // any interactor exists.
    return newInstance(ioSchedulerProvider.get(), loadRecipientUseCaseProvider.get(), loadDefaultRecipientUseCaseProvider.get(), pollAnswersRepositoryProvider.get(), composePollRepositoryProvider.get(), pollRepositoryProvider.get(), initRecipientGroupsUseCaseProvider.get(), createPollUseCaseProvider.get(), editPollUseCaseProvider.get());
  }

  /**
   * Static entry for the dependency graph; the same as the constructor, with the arguments in the
   * same order.
   */
  public static ComposePollInteractor_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<AnswersRepository> pollAnswersRepositoryProvider,
      Provider<ComposePollRepository> composePollRepositoryProvider,
      Provider<PollRepository> pollRepositoryProvider,
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<CreatePollUseCase> createPollUseCaseProvider,
      Provider<EditPollUseCase> editPollUseCaseProvider) {
    return new ComposePollInteractor_Factory(ioSchedulerProvider, loadRecipientUseCaseProvider, loadDefaultRecipientUseCaseProvider, pollAnswersRepositoryProvider, composePollRepositoryProvider, pollRepositoryProvider, initRecipientGroupsUseCaseProvider, createPollUseCaseProvider, editPollUseCaseProvider);
  }

  /**
   * Builds the interactor from values that are already resolved. Every parameter has a distinct
   * type, so if the interactor's constructor is reordered, this call fails to compile instead of
   * silently swapping values.
   */
  public static ComposePollInteractor newInstance(Scheduler ioScheduler, LoadRecipientUseCase loadRecipientUseCase, LoadDefaultRecipientUseCase loadDefaultRecipientUseCase, AnswersRepository pollAnswersRepository, ComposePollRepository composePollRepository, PollRepository pollRepository, InitRecipientGroupsUseCase initRecipientGroupsUseCase, CreatePollUseCase createPollUseCase, EditPollUseCase editPollUseCase) {
    return new ComposePollInteractor(ioScheduler, loadRecipientUseCase, loadDefaultRecipientUseCase, pollAnswersRepository, composePollRepository, pollRepository, initRecipientGroupsUseCase, createPollUseCase, editPollUseCase);
  }
}
