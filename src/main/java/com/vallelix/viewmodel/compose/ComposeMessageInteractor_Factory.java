/*
 * Builds ComposeMessageInteractor objects from fifteen providers. The constructor and the static
 * create method only store those providers, and no value is resolved until get() runs. Each get()
 * call asks every provider for a value in declaration order and passes the fifteen results to
 * newInstance, which calls the interactor's constructor. newInstance can also be called on its own
 * with dependencies already in hand, so no providers are involved on that path.
 */
package com.vallelix.viewmodel.compose;

import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.GetUsersUseCaseRx;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadMetaUrlUseCase;
import com.vallelix.usecase.SendMessageUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.usecase.UpdateComposeMessageBodyUseCase;
import com.vallelix.usecase.uploader.CancelUploadUseCase;
import com.vallelix.usecase.uploader.StartUploadUseCase;
import com.vallelix.usecase.uploader.UploadRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ComposeMessageInteractor_Factory implements Factory<ComposeMessageInteractor> {
  /**
   * This is the first of two Scheduler providers. Both have the same type, so only their position
   * in every argument list tells them apart, and swapping them would still compile.
   */
  private final Provider<Scheduler> schedulerProvider;

  /**
   * This is the second Scheduler provider, and it reaches the interactor as the
   * computationScheduler argument, directly after the first scheduler.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<ComposeRepository> composeRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<LoadMetaUrlUseCase> loadMetaUrlUseCaseProvider;

  private final Provider<GetUsersUseCaseRx> getUsersUseCaseProvider;

  private final Provider<StartUploadUseCase> uploadUseCaseProvider;

  private final Provider<CancelUploadUseCase> cancelUploadUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<UpdateComposeMessageBodyUseCase> updateComposeMessageBodyUseCaseProvider;

  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  /**
   * The constructor only stores references and calls no provider's get(), so resolving
   * dependencies is deferred to each get() call. It makes no null checks on the arguments, so a
   * null provider only surfaces when get() dereferences it.
   */
  public ComposeMessageInteractor_Factory(Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ComposeRepository> composeRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMetaUrlUseCase> loadMetaUrlUseCaseProvider,
      Provider<GetUsersUseCaseRx> getUsersUseCaseProvider,
      Provider<StartUploadUseCase> uploadUseCaseProvider,
      Provider<CancelUploadUseCase> cancelUploadUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<UpdateComposeMessageBodyUseCase> updateComposeMessageBodyUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<StringProvider> stringProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.composeRepositoryProvider = composeRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.loadMetaUrlUseCaseProvider = loadMetaUrlUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.cancelUploadUseCaseProvider = cancelUploadUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.updateComposeMessageBodyUseCaseProvider = updateComposeMessageBodyUseCaseProvider;
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.stringProvider = stringProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  /**
   * Every call produces a fresh interactor, because newInstance uses new. Whether the dependencies
   * are shared between interactors depends on what each provider returns. The providers are
   * queried left to right, so if one throws, the ones before it have already been resolved and no
   * interactor is created.
   */
  @Override
  public ComposeMessageInteractor get() {
    return newInstance(schedulerProvider.get(), computationSchedulerProvider.get(), composeRepositoryProvider.get(), messageRepositoryProvider.get(), loadMetaUrlUseCaseProvider.get(), getUsersUseCaseProvider.get(), uploadUseCaseProvider.get(), cancelUploadUseCaseProvider.get(), sendMessageUseCaseProvider.get(), updateComposeMessageBodyUseCaseProvider.get(), loadDefaultRecipientUseCaseProvider.get(), groupRepositoryProvider.get(), userRepositoryProvider.get(), stringProvider.get(), uploadRepositoryProvider.get());
  }

  /**
   * This static method is equivalent to the constructor and keeps the same parameter order. get()
   * and newInstance rely on that order when they map providers to constructor arguments.
   */
  public static ComposeMessageInteractor_Factory create(Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<ComposeRepository> composeRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<LoadMetaUrlUseCase> loadMetaUrlUseCaseProvider,
      Provider<GetUsersUseCaseRx> getUsersUseCaseProvider,
      Provider<StartUploadUseCase> uploadUseCaseProvider,
      Provider<CancelUploadUseCase> cancelUploadUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<UpdateComposeMessageBodyUseCase> updateComposeMessageBodyUseCaseProvider,
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<StringProvider> stringProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new ComposeMessageInteractor_Factory(schedulerProvider, computationSchedulerProvider, composeRepositoryProvider, messageRepositoryProvider, loadMetaUrlUseCaseProvider, getUsersUseCaseProvider, uploadUseCaseProvider, cancelUploadUseCaseProvider, sendMessageUseCaseProvider, updateComposeMessageBodyUseCaseProvider, loadDefaultRecipientUseCaseProvider, groupRepositoryProvider, userRepositoryProvider, stringProvider, uploadRepositoryProvider);
  }

  /**
   * This method constructs the interactor straight from resolved values, so callers can supply
   * dependencies without any providers. The argument order must match the interactor's constructor
   * exactly. Because there are two Scheduler parameters, scheduler and computationScheduler being
   * exchanged would not be caught at compile time.
   */
  public static ComposeMessageInteractor newInstance(Scheduler scheduler,
      Scheduler computationScheduler, ComposeRepository composeRepository,
      MessageRepository messageRepository, LoadMetaUrlUseCase loadMetaUrlUseCase,
      GetUsersUseCaseRx getUsersUseCase, StartUploadUseCase uploadUseCase,
      CancelUploadUseCase cancelUploadUseCase, SendMessageUseCase sendMessageUseCase,
      UpdateComposeMessageBodyUseCase updateComposeMessageBodyUseCase,
      LoadDefaultRecipientUseCase loadDefaultRecipientUseCase, GroupRepository groupRepository,
      UserRepository userRepository, StringProvider stringProvider,
      UploadRepository uploadRepository) {
    return new ComposeMessageInteractor(scheduler, computationScheduler, composeRepository, messageRepository, loadMetaUrlUseCase, getUsersUseCase, uploadUseCase, cancelUploadUseCase, sendMessageUseCase, updateComposeMessageBodyUseCase, loadDefaultRecipientUseCase, groupRepository, userRepository, stringProvider, uploadRepository);
  }
}
