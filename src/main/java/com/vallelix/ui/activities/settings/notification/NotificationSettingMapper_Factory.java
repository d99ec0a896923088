/*
 * Supplies NotificationSettingMapper instances for injection: get() pulls a Context from the
 * provider on every call and passes it to newInstance. Each call builds a new mapper, because
 * nothing here keeps an instance.
 */
package com.vallelix.ui.activities.settings.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationSettingMapper, built from the Context the component supplies.
 */
public final class NotificationSettingMapper_Factory implements Factory<NotificationSettingMapper> {
  private final Provider<Context> contextProvider;

  public NotificationSettingMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationSettingMapper get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationSettingMapper_Factory create(Provider<Context> contextProvider) {
    return new NotificationSettingMapper_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build a mapper without going through a provider.
   */
  public static NotificationSettingMapper newInstance(Context context) {
    return new NotificationSettingMapper(context);
  }
}
