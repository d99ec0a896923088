/*
 * Supplies CommentUiMappers by pulling a StringProvider and a CommonMappers from their providers
 * at get time and passing them to the constructor in that order.
 */
package com.vallelix.ui.models.mappers;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentUiMappers_Factory implements Factory<CommentUiMappers> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  public CommentUiMappers_Factory(Provider<StringProvider> stringProvider,
      Provider<CommonMappers> commonMappersProvider) {
    this.stringProvider = stringProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public CommentUiMappers get() {
    // Nothing is cached here, so every call builds a new CommentUiMappers around whatever
    // CommonMappers the provider returns on that call.
    return newInstance(stringProvider.get(), commonMappersProvider.get());
  }

  public static CommentUiMappers_Factory create(Provider<StringProvider> stringProvider,
      Provider<CommonMappers> commonMappersProvider) {
    return new CommentUiMappers_Factory(stringProvider, commonMappersProvider);
  }

  public static CommentUiMappers newInstance(StringProvider stringProvider,
      CommonMappers commonMappers) {
    return new CommentUiMappers(stringProvider, commonMappers);
  }
}
