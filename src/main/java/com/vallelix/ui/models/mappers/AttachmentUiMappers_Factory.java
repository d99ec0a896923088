/*
 * Builds AttachmentUiMappers for dependency injection. The factory holds providers for a
 * StringProvider and a ResourceProvider and resolves both only when get is called.
 */
package com.vallelix.ui.models.mappers;

import com.vallelix.usecase.ResourceProvider;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentUiMappers_Factory implements Factory<AttachmentUiMappers> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AttachmentUiMappers_Factory(Provider<StringProvider> stringProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.stringProvider = stringProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AttachmentUiMappers get() {
    // Each call asks both providers again and constructs a new AttachmentUiMappers, because this
    // factory keeps no instance; any sharing comes from how the supplied providers are scoped.
    return newInstance(stringProvider.get(), resourceProvider.get());
  }

  public static AttachmentUiMappers_Factory create(Provider<StringProvider> stringProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AttachmentUiMappers_Factory(stringProvider, resourceProvider);
  }

  public static AttachmentUiMappers newInstance(StringProvider stringProvider,
      ResourceProvider resourceProvider) {
    return new AttachmentUiMappers(stringProvider, resourceProvider);
  }
}
