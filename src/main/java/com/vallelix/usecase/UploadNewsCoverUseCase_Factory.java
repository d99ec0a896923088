/*
 * Supplies UploadNewsCoverUseCase objects through Dagger's Factory interface, with a
 * file-repository provider as the only dependency. create wraps the provider, and each get()
 * resolves it and passes it to newInstance, which calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.file.FileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadNewsCoverUseCase_Factory implements Factory<UploadNewsCoverUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public UploadNewsCoverUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public UploadNewsCoverUseCase get() {
    // The provider is resolved anew on each call.
    return newInstance(fileRepositoryProvider.get());
  }

  public static UploadNewsCoverUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new UploadNewsCoverUseCase_Factory(fileRepositoryProvider);
  }

  public static UploadNewsCoverUseCase newInstance(FileRepository fileRepository) {
    return new UploadNewsCoverUseCase(fileRepository);
  }
}
