/*
 * Supplies HtmlBodyViewModelDelegate.Impl, which takes no dependencies. One stateless factory in
 * INSTANCE is therefore shared, and each get() constructs a new Impl.
 */
package com.vallelix.viewmodel.delegates.htmlbody;

import dagger.internal.Factory;

public final class HtmlBodyViewModelDelegate_Impl_Factory implements Factory<HtmlBodyViewModelDelegate.Impl> {
  private static final HtmlBodyViewModelDelegate_Impl_Factory INSTANCE = new HtmlBodyViewModelDelegate_Impl_Factory();

  @Override
  public HtmlBodyViewModelDelegate.Impl get() {
    return newInstance();
  }

  /**
   * Returns the same shared factory on every call, never a new one.
   */
  public static HtmlBodyViewModelDelegate_Impl_Factory create() {
    return INSTANCE;
  }

  public static HtmlBodyViewModelDelegate.Impl newInstance() {
    return new HtmlBodyViewModelDelegate.Impl();
  }
}
