/*
 * Supplies DownloadFileRxUseCase to Dagger from providers of an Android Context,
 * SharedStorageUtils and CheckIsInternalUrlUseCase. The constructor and create store the providers
 * untouched. get resolves each provider once per call and builds a new use case, while newInstance
 * builds one directly from resolved objects.
 */
package com.vallelix.usecase;

import android.content.Context;

import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFileRxUseCase_Factory implements Factory<DownloadFileRxUseCase> {
  /**
   * The binding behind this provider, not this factory, decides which Context instance arrives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<CheckIsInternalUrlUseCase> checkIsInternalUrlUseCaseProvider;

  public DownloadFileRxUseCase_Factory(
      Provider<Context> contextProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CheckIsInternalUrlUseCase> checkIsInternalUrlUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.checkIsInternalUrlUseCaseProvider = checkIsInternalUrlUseCaseProvider;
  }

  @Override
  public DownloadFileRxUseCase get() {
    // The argument order (context, storage utils, URL check) must stay aligned with the
    // DownloadFileRxUseCase constructor.
    return new DownloadFileRxUseCase(
        contextProvider.get(),
        sharedStorageUtilsProvider.get(),
        checkIsInternalUrlUseCaseProvider.get());
  }

  public static DownloadFileRxUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CheckIsInternalUrlUseCase> checkIsInternalUrlUseCaseProvider) {
    return new DownloadFileRxUseCase_Factory(
        contextProvider, sharedStorageUtilsProvider, checkIsInternalUrlUseCaseProvider);
  }

  public static DownloadFileRxUseCase newInstance(
      Context context,
      SharedStorageUtils sharedStorageUtils,
      CheckIsInternalUrlUseCase checkIsInternalUrlUseCase) {
    return new DownloadFileRxUseCase(context, sharedStorageUtils, checkIsInternalUrlUseCase);
  }
}
