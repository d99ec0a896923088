/*
 * Creates EventActionsViewModelDelegate.Impl objects, which take no dependencies, so one stateless
 * factory instance can serve every caller.
 */
package com.vallelix.viewmodel.delegates.event;

import dagger.internal.Factory;

public final class EventActionsViewModelDelegate_Impl_Factory implements Factory<EventActionsViewModelDelegate.Impl> {
  /**
   * create() hands out this single shared factory, but get() still builds a new Impl on each call.
   */
  private static final EventActionsViewModelDelegate_Impl_Factory INSTANCE = new EventActionsViewModelDelegate_Impl_Factory();

  @Override
  public EventActionsViewModelDelegate.Impl get() {
    return newInstance();
  }

  public static EventActionsViewModelDelegate_Impl_Factory create() {
    return INSTANCE;
  }

  public static EventActionsViewModelDelegate.Impl newInstance() {
    return new EventActionsViewModelDelegate.Impl();
  }
}
