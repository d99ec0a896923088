/*
 * Supplies PollViewModelDelegate.Impl, which needs no dependencies. create() hands back the one
 * shared factory in INSTANCE, while get() builds a new Impl each time.
 */
package com.vallelix.viewmodel.delegates.poll;

import dagger.internal.Factory;

public final class PollViewModelDelegate_Impl_Factory implements Factory<PollViewModelDelegate.Impl> {
  private static final PollViewModelDelegate_Impl_Factory INSTANCE = new PollViewModelDelegate_Impl_Factory();

  @Override
  public PollViewModelDelegate.Impl get() {
    return newInstance();
  }

  public static PollViewModelDelegate_Impl_Factory create() {
    return INSTANCE;
  }

  public static PollViewModelDelegate.Impl newInstance() {
    return new PollViewModelDelegate.Impl();
  }
}
