/*
 * Builds EventReminderSettingsMapper instances for Dagger from a single Context provider, which
 * get reads anew on each call and passes through newInstance to the mapper constructor. create and
 * the public constructor only store the provider, and newInstance accepts a Context directly.
 */
package com.vallelix.ui.fragments.settings.eventreminders.eventremindersettings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventReminderSettingsMapper_Factory implements Factory<EventReminderSettingsMapper> {
  private final Provider<Context> contextProvider;

  public EventReminderSettingsMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventReminderSettingsMapper get() {
    return newInstance(contextProvider.get());
  }

  public static EventReminderSettingsMapper_Factory create(Provider<Context> contextProvider) {
    return new EventReminderSettingsMapper_Factory(contextProvider);
  }

  public static EventReminderSettingsMapper newInstance(Context context) {
    return new EventReminderSettingsMapper(context);
  }
}
