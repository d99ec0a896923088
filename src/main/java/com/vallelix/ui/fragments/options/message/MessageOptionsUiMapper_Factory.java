/*
 * Builds MessageOptionsUiMapper objects, resolving their MessageOptionsStringProvider dependency
 * lazily through a provider held since construction.
 */
package com.vallelix.ui.fragments.options.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageOptionsUiMapper_Factory implements Factory<MessageOptionsUiMapper> {
  private final Provider<MessageOptionsStringProvider> messageOptionsStringProvider;

  public MessageOptionsUiMapper_Factory(
      Provider<MessageOptionsStringProvider> messageOptionsStringProvider) {
    this.messageOptionsStringProvider = messageOptionsStringProvider;
  }

  @Override
  public MessageOptionsUiMapper get() {
    // Builds a new mapper on each call, wrapping whatever string provider the injected provider
    // returns at that moment.
    return newInstance(messageOptionsStringProvider.get());
  }

  public static MessageOptionsUiMapper_Factory create(
      Provider<MessageOptionsStringProvider> messageOptionsStringProvider) {
    return new MessageOptionsUiMapper_Factory(messageOptionsStringProvider);
  }

  /**
   * Static path for building a mapper from an existing string provider without going through the
   * factory.
   */
  public static MessageOptionsUiMapper newInstance(
      MessageOptionsStringProvider messageOptionsStringProvider) {
    return new MessageOptionsUiMapper(messageOptionsStringProvider);
  }
}
