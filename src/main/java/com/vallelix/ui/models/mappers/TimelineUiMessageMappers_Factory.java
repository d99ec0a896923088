/*
 * Supplies TimelineUiMessageMappers from three dependencies: a Context, a StringProvider and a
 * CommonMappers. Each dependency is resolved lazily through its own provider.
 */
package com.vallelix.ui.models.mappers;

import android.content.Context;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineUiMessageMappers_Factory implements Factory<TimelineUiMessageMappers> {
  private final Provider<Context> contextProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  public TimelineUiMessageMappers_Factory(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider, Provider<CommonMappers> commonMappersProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public TimelineUiMessageMappers get() {
    // The providers are queried in constructor-argument order: context, then strings, then common
    // mappers. Each call produces a new TimelineUiMessageMappers.
    return newInstance(contextProvider.get(), stringProvider.get(), commonMappersProvider.get());
  }

  /**
   * This only wraps the providers. Nothing is resolved until get, so a provider that cannot supply
   * its value is first reached there, not here.
   */
  public static TimelineUiMessageMappers_Factory create(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider, Provider<CommonMappers> commonMappersProvider) {
    return new TimelineUiMessageMappers_Factory(contextProvider, stringProvider, commonMappersProvider);
  }

  public static TimelineUiMessageMappers newInstance(Context context,
      StringProvider stringProvider, CommonMappers commonMappers) {
    return new TimelineUiMessageMappers(context, stringProvider, commonMappers);
  }
}
