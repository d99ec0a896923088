/*
 * Registers the app's Glide configuration; its only change to the defaults is switching off the
 * manifest scan for Glide modules.
 */
package com.vallelix.api;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp (and its typed request
 * builders) from it. Images are loaded with Glide's own HTTP stack.
 */
@GlideModule
public final class VallelixGlideModule extends AppGlideModule {

    /**
     * No library declares modules in the manifest, so the manifest is not parsed.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
