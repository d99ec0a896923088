/*
 * Dagger factory for MessageDetailEmbedProvider, where one static factory instance is shared by
 * every caller.
 */
package com.vallelix.storage.repository.message;

import dagger.internal.Factory;

public final class MessageDetailEmbedProvider_Factory implements Factory<MessageDetailEmbedProvider> {
  private static final MessageDetailEmbedProvider_Factory INSTANCE = new MessageDetailEmbedProvider_Factory();

  @Override
  public MessageDetailEmbedProvider get() {
    // Creates a new provider on every call, because no instance is cached.
    return newInstance();
  }

  public static MessageDetailEmbedProvider_Factory create() {
    return INSTANCE;
  }

  public static MessageDetailEmbedProvider newInstance() {
    return new MessageDetailEmbedProvider();
  }
}
