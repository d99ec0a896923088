/*
 * Loads the icon font once and caches it in a static field. The synchronized getter keeps
 * concurrent first calls from loading it twice.
 */
package com.vallelix.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import nl.vallelix.mymolex.R;

/**
 * Fonts the app ships, loaded once.
 */
public final class TypefaceUtils {

    private static Typeface typefaceAwesome;

    private TypefaceUtils() {
    }

    /**
     * The icon font: its glyphs draw icons for the icon codes set as text. Falls back to the
     * default typeface when the font can't be loaded.
     */
    public static synchronized Typeface getTypefaceAwesome(Context context) {
        if (typefaceAwesome == null) {
            Typeface font = null;
            try {
                font = ResourcesCompat.getFont(context.getApplicationContext(), R.font.fontawesome);
            } catch (RuntimeException e) {
                Logger.reportWarning(TypefaceUtils.class.getName(), "Icon font not loaded", e);
            }
            // DEFAULT is cached too, so a failed load is logged and tried only once per process.
            typefaceAwesome = font != null ? font : Typeface.DEFAULT;
        }
        return typefaceAwesome;
    }
}
