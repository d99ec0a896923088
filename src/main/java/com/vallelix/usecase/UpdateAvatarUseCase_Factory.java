/*
 * Produces UpdateAvatarUseCase objects for Dagger, resolving a file repository and a user
 * repository from the providers given to create or the constructor. get() hands both values to
 * newInstance, which just calls the use case constructor, so the factory holds no state beyond the
 * two providers.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAvatarUseCase_Factory implements Factory<UpdateAvatarUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateAvatarUseCase_Factory(Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateAvatarUseCase get() {
    // A new use case is built on every call, and no instance is reused here.
    return newInstance(fileRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UpdateAvatarUseCase_Factory create(Provider<FileRepository> fileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateAvatarUseCase_Factory(fileRepositoryProvider, userRepositoryProvider);
  }

  public static UpdateAvatarUseCase newInstance(FileRepository fileRepository,
      UserRepository userRepository) {
    return new UpdateAvatarUseCase(fileRepository, userRepository);
  }
}
