/*
 * Builds ChatSettingsInteractor instances for the Dagger dependency graph from ten javax.inject
 * providers. The constructor, or the static create method, only stores the providers, and nothing
 * is resolved until get() is called. get() asks each provider for a value in field order and
 * passes the results straight into the interactor's constructor. newInstance takes values that are
 * already resolved and skips the providers altogether. The factory holds no state beyond the
 * providers, so one factory can hand out any number of interactors.
 */
package com.vallelix.viewmodel.chatsettings;

import com.vallelix.api.ChatService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.LoadChatDetailsUseCase;
import com.vallelix.usecase.LoadUsersUseCaseRx;
import com.vallelix.usecase.UpdateChatTitleUseCase;
import com.vallelix.usecase.UploadChatAvatarUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChatSettingsInteractor_Factory implements Factory<ChatSettingsInteractor> {
  private final Provider<LoadUsersUseCaseRx> loadUsersUseCaseRxProvider;

  private final Provider<UserRepository> usersRepositoryProvider;

  private final Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  private final Provider<ChatService> chatApiProvider;

  private final Provider<UpdateChatTitleUseCase> updateChatTitleUseCaseProvider;

  private final Provider<UploadChatAvatarUseCase> uploadChatAvatarUseCaseProvider;

  /**
   * ioSchedulerProvider and timerSchedulerProvider share the type Provider<Scheduler>, so the
   * compiler cannot tell them apart. Swapping them in the constructor arguments, in get(), in
   * create or in newInstance would still compile but would give the interactor the wrong
   * scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> timerSchedulerProvider;

  /**
   * The providers are stored without being called, so building the factory does no dependency
   * work. A null provider is not rejected here; it only fails with a NullPointerException when
   * get() dereferences it.
   */
  public ChatSettingsInteractor_Factory(
      Provider<LoadUsersUseCaseRx> loadUsersUseCaseRxProvider,
      Provider<UserRepository> usersRepositoryProvider,
      Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<ChatService> chatApiProvider,
      Provider<UpdateChatTitleUseCase> updateChatTitleUseCaseProvider,
      Provider<UploadChatAvatarUseCase> uploadChatAvatarUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> timerSchedulerProvider) {
    this.loadUsersUseCaseRxProvider = loadUsersUseCaseRxProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.loadChatDetailsUseCaseProvider = loadChatDetailsUseCaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
    this.chatApiProvider = chatApiProvider;
    this.updateChatTitleUseCaseProvider = updateChatTitleUseCaseProvider;
    this.uploadChatAvatarUseCaseProvider = uploadChatAvatarUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.timerSchedulerProvider = timerSchedulerProvider;
  }

  @Override
  public ChatSettingsInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. If one
    // throws, the exception leaves get() with no interactor built, although the providers before
    // it have already been called. Each get() call asks every provider again, so whether two
    // interactors share a dependency is decided by that provider, not by this factory.
    return new ChatSettingsInteractor(
        loadUsersUseCaseRxProvider.get(),
        usersRepositoryProvider.get(),
        loadChatDetailsUseCaseProvider.get(),
        chatRepositoryProvider.get(),
        presenceDndRepositoryProvider.get(),
        chatApiProvider.get(),
        updateChatTitleUseCaseProvider.get(),
        uploadChatAvatarUseCaseProvider.get(),
        ioSchedulerProvider.get(),
        timerSchedulerProvider.get());
  }

  /**
   * The dependency graph uses this static entry point to build the factory. It adds nothing beyond
   * calling the constructor with the same ten providers in the same order.
   */
  public static ChatSettingsInteractor_Factory create(
      Provider<LoadUsersUseCaseRx> loadUsersUseCaseRxProvider,
      Provider<UserRepository> usersRepositoryProvider,
      Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<ChatService> chatApiProvider,
      Provider<UpdateChatTitleUseCase> updateChatTitleUseCaseProvider,
      Provider<UploadChatAvatarUseCase> uploadChatAvatarUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> timerSchedulerProvider) {
    return new ChatSettingsInteractor_Factory(loadUsersUseCaseRxProvider,
        usersRepositoryProvider, loadChatDetailsUseCaseProvider, chatRepositoryProvider,
        presenceDndRepositoryProvider, chatApiProvider, updateChatTitleUseCaseProvider, uploadChatAvatarUseCaseProvider, ioSchedulerProvider, timerSchedulerProvider);
  }

  /**
   * Builds an interactor from values the caller already holds, with no provider involved.
   * ioScheduler still comes before timerScheduler here, and only position enforces that.
   */
  public static ChatSettingsInteractor newInstance(LoadUsersUseCaseRx loadUsersUseCaseRx,
      UserRepository usersRepository, LoadChatDetailsUseCase loadChatDetailsUseCase,
      ChatRepository chatRepository, PresenceDndRepository presenceDndRepository,
      ChatService chatApi, UpdateChatTitleUseCase updateChatTitleUseCase,
      UploadChatAvatarUseCase uploadChatAvatarUseCase, Scheduler ioScheduler,
      Scheduler timerScheduler) {
    return new ChatSettingsInteractor(loadUsersUseCaseRx, usersRepository, loadChatDetailsUseCase, chatRepository, presenceDndRepository, chatApi, updateChatTitleUseCase, uploadChatAvatarUseCase, ioScheduler, timerScheduler);
  }
}
