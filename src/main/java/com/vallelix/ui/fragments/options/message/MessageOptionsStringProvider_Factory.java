/*
 * Creates MessageOptionsStringProvider objects from an Android Context. get() takes the Context
 * from the stored provider at call time and passes it to newInstance, so the Context is not fixed
 * when the factory is built.
 */
package com.vallelix.ui.fragments.options.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageOptionsStringProvider_Factory implements Factory<MessageOptionsStringProvider> {
  private final Provider<Context> contextProvider;

  public MessageOptionsStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageOptionsStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static MessageOptionsStringProvider_Factory create(Provider<Context> contextProvider) {
    return new MessageOptionsStringProvider_Factory(contextProvider);
  }

  public static MessageOptionsStringProvider newInstance(Context context) {
    return new MessageOptionsStringProvider(context);
  }
}
