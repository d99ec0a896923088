/*
 * Builds LoadUsersUseCaseRx for Dagger from a UserService, a ChatService, a UserRepository and a
 * PresenceDndRepository. The constructor keeps the four providers unchanged, and get() resolves
 * each one and builds a new use case per call. newInstance gives the same result for callers that
 * already have the four objects.
 */
package com.vallelix.usecase;

import com.vallelix.api.ChatService;
import com.vallelix.api.UserService;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadUsersUseCaseRx_Factory implements Factory<LoadUsersUseCaseRx> {
  /**
   * Supplies a UserService. The names userApiProvider and chatApiProvider follow the use case's
   * parameter names, not the service type names.
   */
  private final Provider<UserService> userApiProvider;

  private final Provider<ChatService> chatApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  public LoadUsersUseCaseRx_Factory(Provider<UserService> userApiProvider,
      Provider<ChatService> chatApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    this.userApiProvider = userApiProvider;
    this.chatApiProvider = chatApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
  }

  /**
   * Nothing is cached here, so each call asks all four providers again. Whether the returned
   * objects are shared depends on their bindings.
   */
  @Override
  public LoadUsersUseCaseRx get() {
    return new LoadUsersUseCaseRx(userApiProvider.get(), chatApiProvider.get(), userRepositoryProvider.get(), presenceDndRepositoryProvider.get());
  }

  public static LoadUsersUseCaseRx_Factory create(Provider<UserService> userApiProvider,
      Provider<ChatService> chatApiProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    return new LoadUsersUseCaseRx_Factory(userApiProvider, chatApiProvider, userRepositoryProvider, presenceDndRepositoryProvider);
  }

  public static LoadUsersUseCaseRx newInstance(UserService userApi, ChatService chatApi,
      UserRepository userRepository, PresenceDndRepository presenceDndRepository) {
    return new LoadUsersUseCaseRx(userApi, chatApi, userRepository, presenceDndRepository);
  }
}
