/*
 * Creates GroupAllSelectedHolder instances for Dagger from one io Scheduler provider. get reads
 * that provider on every call and passes the value through newInstance to the holder constructor,
 * while create and the constructor only store the provider.
 */
package com.vallelix.ui.fragments.settings.notification.group;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GroupAllSelectedHolder_Factory implements Factory<GroupAllSelectedHolder> {
  private final Provider<Scheduler> ioSchedulerProvider;

  public GroupAllSelectedHolder_Factory(Provider<Scheduler> ioSchedulerProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public GroupAllSelectedHolder get() {
    return newInstance(ioSchedulerProvider.get());
  }

  public static GroupAllSelectedHolder_Factory create(Provider<Scheduler> ioSchedulerProvider) {
    return new GroupAllSelectedHolder_Factory(ioSchedulerProvider);
  }

  public static GroupAllSelectedHolder newInstance(Scheduler ioScheduler) {
    return new GroupAllSelectedHolder(ioScheduler);
  }
}
