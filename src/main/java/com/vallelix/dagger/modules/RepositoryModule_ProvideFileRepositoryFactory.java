/*
 * Supplies a FileRepository by resolving a VallelixService and a ContentResolver and passing them
 * to RepositoryModule.provideFileRepository. The constructor and create keep only the providers.
 * get() resolves them and goes through the static helper, which makes the module call and rejects
 * null.
 */
package com.vallelix.dagger.modules;

import android.content.ContentResolver;

import com.vallelix.api.VallelixService;
import com.vallelix.storage.repository.file.FileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RepositoryModule.provideFileRepository.
 * Each get() asks every provider again and builds a new repository.
 */
public final class RepositoryModule_ProvideFileRepositoryFactory implements Factory<FileRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public RepositoryModule_ProvideFileRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FileRepository get() {
    // Both providers are asked on every call, so each repository holds whatever ContentResolver
    // the graph returns at that moment.
    return provideFileRepository(module, serviceProvider.get(), contentResolverProvider.get());
  }

  public static RepositoryModule_ProvideFileRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new RepositoryModule_ProvideFileRepositoryFactory(module, serviceProvider, contentResolverProvider);
  }

  public static FileRepository provideFileRepository(RepositoryModule instance, VallelixService service, ContentResolver contentResolver) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFileRepository(service, contentResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
