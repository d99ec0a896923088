/*
 * Supplies GetComposeOptionsUseCase from five providers: two recipient use cases, a user
 * repository, GetNetworkUseCase and an RxJava Scheduler. The constructor and create only hold the
 * providers. get resolves all five on each call and passes them to a new use case, and newInstance
 * takes the same five as resolved objects. A change to the use case's constructor means changing
 * the field list, both static methods and get together.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for GetComposeOptionsUseCase. It uses the UserRepository from
 * com.vallelix.storage.repository, not the user subpackage one used by DndStatusUseCase.
 */
public final class GetComposeOptionsUseCase_Factory
    implements Factory<GetComposeOptionsUseCase> {
  private final Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider;

  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  /**
   * The Rx suffix appears only in the field and parameter names; the type is the plain
   * UserRepository imported above.
   */
  private final Provider<UserRepository> userRepositoryRxProvider;

  private final Provider<GetNetworkUseCase> getNetworkUseCaseProvider;

  /**
   * The name says IO, but the type is a bare Scheduler, so the binding behind this provider
   * decides which scheduler is injected.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public GetComposeOptionsUseCase_Factory(
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<UserRepository> userRepositoryRxProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.initRecipientGroupsUseCaseProvider = initRecipientGroupsUseCaseProvider;
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
    this.userRepositoryRxProvider = userRepositoryRxProvider;
    this.getNetworkUseCaseProvider = getNetworkUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public GetComposeOptionsUseCase get() {
    // Providers are resolved in declaration order at call time. If any of them throws, the
    // exception propagates and no use case is built.
    return new GetComposeOptionsUseCase(
        initRecipientGroupsUseCaseProvider.get(),
        loadRecipientUseCaseProvider.get(),
        userRepositoryRxProvider.get(),
        getNetworkUseCaseProvider.get(),
        ioSchedulerProvider.get());
  }

  public static GetComposeOptionsUseCase_Factory create(
      Provider<InitRecipientGroupsUseCase> initRecipientGroupsUseCaseProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<UserRepository> userRepositoryRxProvider,
      Provider<GetNetworkUseCase> getNetworkUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new GetComposeOptionsUseCase_Factory(
        initRecipientGroupsUseCaseProvider,
        loadRecipientUseCaseProvider,
        userRepositoryRxProvider,
        getNetworkUseCaseProvider,
        ioSchedulerProvider);
  }

  public static GetComposeOptionsUseCase newInstance(
      InitRecipientGroupsUseCase initRecipientGroupsUseCase,
      LoadRecipientUseCase loadRecipientUseCase,
      UserRepository userRepositoryRx,
      GetNetworkUseCase getNetworkUseCase,
      Scheduler ioScheduler) {
    return new GetComposeOptionsUseCase(
        initRecipientGroupsUseCase,
        loadRecipientUseCase,
        userRepositoryRx,
        getNetworkUseCase,
        ioScheduler);
  }
}
