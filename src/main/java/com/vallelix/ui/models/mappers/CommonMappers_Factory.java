/*
 * Supplies CommonMappers, which the comment, edit-history and timeline mapper factories take as a
 * dependency, by resolving one StringProvider when get runs.
 */
package com.vallelix.ui.models.mappers;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonMappers_Factory implements Factory<CommonMappers> {
  private final Provider<StringProvider> stringProvider;

  public CommonMappers_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public CommonMappers get() {
    // A fresh instance is built on each call; the factory holds no result between calls.
    return newInstance(stringProvider.get());
  }

  public static CommonMappers_Factory create(Provider<StringProvider> stringProvider) {
    return new CommonMappers_Factory(stringProvider);
  }

  public static CommonMappers newInstance(StringProvider stringProvider) {
    return new CommonMappers(stringProvider);
  }
}
