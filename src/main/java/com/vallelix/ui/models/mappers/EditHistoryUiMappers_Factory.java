/*
 * Supplies EditHistoryUiMappers built from an Android Context and a CommonMappers, both resolved
 * from their providers on each get call.
 */
package com.vallelix.ui.models.mappers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditHistoryUiMappers_Factory implements Factory<EditHistoryUiMappers> {
  private final Provider<Context> contextProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  public EditHistoryUiMappers_Factory(Provider<Context> contextProvider,
      Provider<CommonMappers> commonMappersProvider) {
    this.contextProvider = contextProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public EditHistoryUiMappers get() {
    return newInstance(contextProvider.get(), commonMappersProvider.get());
  }

  public static EditHistoryUiMappers_Factory create(Provider<Context> contextProvider,
      Provider<CommonMappers> commonMappersProvider) {
    return new EditHistoryUiMappers_Factory(contextProvider, commonMappersProvider);
  }

  /**
   * Used when the caller already holds both dependencies: it skips the providers and passes the
   * context and mappers straight to the constructor.
   */
  public static EditHistoryUiMappers newInstance(Context context, CommonMappers commonMappers) {
    return new EditHistoryUiMappers(context, commonMappers);
  }
}
