/*
 * Builds GetUsersUseCaseRx objects for Dagger by resolving a UserService and a ChatService from
 * their providers on each get() and passing both to newInstance, which constructs a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.ChatService;
import com.vallelix.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsersUseCaseRx_Factory implements Factory<GetUsersUseCaseRx> {
  private final Provider<UserService> usersApiProvider;

  private final Provider<ChatService> chatsApiProvider;

  public GetUsersUseCaseRx_Factory(Provider<UserService> usersApiProvider,
      Provider<ChatService> chatsApiProvider) {
    this.usersApiProvider = usersApiProvider;
    this.chatsApiProvider = chatsApiProvider;
  }

  @Override
  public GetUsersUseCaseRx get() {
    // Arguments follow the constructor's order: users API first, chats API second.
    return newInstance(usersApiProvider.get(), chatsApiProvider.get());
  }

  public static GetUsersUseCaseRx_Factory create(Provider<UserService> usersApiProvider,
      Provider<ChatService> chatsApiProvider) {
    return new GetUsersUseCaseRx_Factory(usersApiProvider, chatsApiProvider);
  }

  public static GetUsersUseCaseRx newInstance(UserService usersApi, ChatService chatsApi) {
    return new GetUsersUseCaseRx(usersApi, chatsApi);
  }
}
