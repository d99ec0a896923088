/*
 * Supplies VideoActivity's FileRepository, used for stream lookups, and its NetworkUtils, used for
 * the connectivity check before loading. The Providers are held from construction or create. Each
 * injectMembers call takes a value from both Providers and writes it through the static setters.
 * Those setters can also be called alone with a ready instance.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.file.FileRepository;
import com.vallelix.util.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of VideoActivity, one Provider per field; the fields must stay
 * non-private and keep these names.
 */
public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public VideoActivity_MembersInjector(Provider<FileRepository> fileRepositoryProvider, Provider<NetworkUtils> networkUtilsProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<VideoActivity> create(Provider<FileRepository> fileRepositoryProvider, Provider<NetworkUtils> networkUtilsProvider) {
    return new VideoActivity_MembersInjector(fileRepositoryProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // The repository is set before NetworkUtils; loadVideo needs both, and both are assigned
    // before injectMembers returns.
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectFileRepository(VideoActivity instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectNetworkUtils(VideoActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
