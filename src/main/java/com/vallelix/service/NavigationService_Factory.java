/*
 * Builds a NavigationService for Dagger from seven providers: auth repository, emitter socket,
 * notification bus, React instance manager, shared storage, status use case and database handler.
 * get() resolves every provider on each call and hands the values to the package-private
 * constructor through newInstance. Because the factory is in the same package, it can reach that
 * constructor. Whether the same objects are shared with other services, such as the bus and
 * socket, depends on the providers.
 */
package com.vallelix.service;

import com.facebook.react.ReactInstanceManager;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationService_Factory implements Factory<NavigationService> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EmitterSocket> emitterSocketProvider;

  private final Provider<NotificationBus> notificationBusProvider;

  private final Provider<ReactInstanceManager> reactInstanceManagerProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<SubmitStatusUseCase> submitStatusUseCaseProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  public NavigationService_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<NotificationBus> notificationBusProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.emitterSocketProvider = emitterSocketProvider;
    this.notificationBusProvider = notificationBusProvider;
    this.reactInstanceManagerProvider = reactInstanceManagerProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.submitStatusUseCaseProvider = submitStatusUseCaseProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public NavigationService get() {
    // The values are resolved in constructor order. Swapping two providers of different types here
    // would not compile, but the argument order must match the constructor.
    return newInstance(authRepositoryProvider.get(), emitterSocketProvider.get(), notificationBusProvider.get(), reactInstanceManagerProvider.get(), sharedStorageUtilsProvider.get(), submitStatusUseCaseProvider.get(), dbHandlerProvider.get());
  }

  /**
   * Static entry point that only stores the providers. Nothing is resolved until get() is called.
   */
  public static NavigationService_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<NotificationBus> notificationBusProvider,
      Provider<ReactInstanceManager> reactInstanceManagerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new NavigationService_Factory(authRepositoryProvider, emitterSocketProvider, notificationBusProvider, reactInstanceManagerProvider, sharedStorageUtilsProvider, submitStatusUseCaseProvider, dbHandlerProvider);
  }

  /**
   * Builds the service directly from ready values. It is the only path in this factory to the
   * package-private constructor, and get() uses it too.
   */
  public static NavigationService newInstance(AuthRepository authRepository,
      EmitterSocket emitterSocket, NotificationBus notificationBus,
      ReactInstanceManager reactInstanceManager, SharedStorageUtils sharedStorageUtils,
      SubmitStatusUseCase submitStatusUseCase, IDBHandler dbHandler) {
    return new NavigationService(authRepository, emitterSocket, notificationBus, reactInstanceManager, sharedStorageUtils, submitStatusUseCase, dbHandler);
  }
}
