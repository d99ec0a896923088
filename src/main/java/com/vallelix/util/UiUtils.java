/*
 * Static helpers for screens. Most read the current network's colours from the NetworkColors
 * singleton and push them into views or the window. Toolbars get a background colour and a
 * foreground colour for text and icons. The status bar gets a colour and a matching icon contrast,
 * and the collapsing toolbar combines both. Icons are tinted once at once and again on every
 * toolbar layout, because they may be attached later. The rest convert dp to pixels, hide the
 * keyboard and expand an enclosing bottom sheet.
 */
package com.vallelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import nl.vallelix.mymolex.R;

/**
 * Screen helpers: dp conversion, the keyboard, and painting toolbars, status bars, progress bars
 * and inputs in the colours of the current network ({@link NetworkColors}).
 */
public final class UiUtils {

    /**
     * Alpha of unselected tab texts: 70% of the foreground colour.
     */
    private static final int UNSELECTED_TAB_TEXT_ALPHA = 255 * 7 / 10;

    private UiUtils() {
    }

    /**
     * Rounds to the nearest pixel, e.g. 16dp on a 2.625 density screen gives 42px.
     */
    public static int convertDpsToPixels(Context context, float dps) {
        return convertDpsToPixels(context.getResources(), dps);
    }

    public static int convertDpsToPixels(Resources resources, float dps) {
        // applyDimension multiplies dp by the display density, and Math.round takes the nearest
        // pixel with halves going up: 1.25dp at density 2 gives 2.5, then 3.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, resources.getDisplayMetrics()));
    }

    /**
     * An id no other generated view id has, for views and other items made in code.
     */
    public static int generateViewId() {
        // Each call draws a new value from the counter that View keeps for the whole process.
        return View.generateViewId();
    }

    /**
     * Text colour of unselected tabs for a tab strip whose selected text has the given colour.
     */
    public static int getTabTextUnselectedColor(int foregroundColor) {
        // The foreground's own alpha is replaced, not scaled; 255 * 7 / 10 is 178 in integer
        // arithmetic.
        return ColorUtils.setAlphaComponent(foregroundColor, UNSELECTED_TAB_TEXT_ALPHA);
    }

    /**
     * Closes the soft keyboard of the activity, whichever view has the focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // hideSoftInputFromWindow needs a window token; with nothing focused, the decor view
        // supplies the activity window's token.
        View view = focused != null ? focused : activity.getWindow().getDecorView();
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Fully opens the bottom sheet holding the given view (the view of a bottom sheet dialog
     * fragment); nothing happens when the view is null or not in a bottom sheet.
     */
    public static void expandBottomSheetFragment(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Climbs the parents until it finds a bottom sheet or the chain leaves the view tree,
        // where a parent is no longer a View.
        while (parent instanceof View) {
            ViewGroup.LayoutParams params = ((View) parent).getLayoutParams();
            // A sheet is recognised by its CoordinatorLayout behaviour, not by its class, so
            // BottomSheetBehavior.from on the same parent finds a behaviour to expand.
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                BottomSheetBehavior.from((View) parent).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            parent = parent.getParent();
        }
    }

    /**
     * Paints the status bar of the activity in the network's status bar colour, with dark status
     * icons when that colour is light. Can be called before setContentView.
     */
    public static void updateToolbarFgAndStatusBarColors(Activity activity) {
        setStatusBarColor(activity, NetworkColors.getInstance().getStatusBarColor());
    }

    /**
     * Paints the toolbar in the network's toolbar colours: the background, and in the foreground
     * colour its title, subtitle and icons (also icons the toolbar gets later).
     */
    public static void updateToolbarBgColors(Toolbar toolbar) {
        NetworkColors networkColors = NetworkColors.getInstance();
        toolbar.setBackgroundColor(networkColors.getToolbarBgColor());
        // Each call adds one more layout listener, which keeps re-tinting with the colour given in
        // that call.
        applyToolbarForeground(toolbar, networkColors.getToolbarFgColor());
    }

    /**
     * The collapsed bar takes the network's toolbar colours and its status bar area the network's
     * status bar colour; the expanded title keeps its own colour.
     */
    public static void updateCollapsingToolbarFgAndStatusBarColors(Activity activity, CollapsingToolbarLayout collapsingToolbarLayout) {
        NetworkColors networkColors = NetworkColors.getInstance();
        int foregroundColor = networkColors.getToolbarFgColor();

        // The content scrim and the status bar scrim are what the layout paints over its content
        // as it collapses, so these colours show in the collapsed state.
        collapsingToolbarLayout.setContentScrimColor(networkColors.getToolbarBgColor());
        collapsingToolbarLayout.setStatusBarScrimColor(networkColors.getStatusBarColor());
        collapsingToolbarLayout.setCollapsedTitleTextColor(foregroundColor);

        // Only direct children are checked; a Toolbar nested deeper keeps its own colours.
        for (int i = 0; i < collapsingToolbarLayout.getChildCount(); i++) {
            View child = collapsingToolbarLayout.getChildAt(i);
            if (child instanceof Toolbar) {
                applyToolbarForeground((Toolbar) child, foregroundColor);
            }
        }
        // The status bar colour itself is left to the scrim here, so only the icon contrast is set
        // from it.
        setLightStatusBar(activity, NetworkColors.getColorDarkness(networkColors.getStatusBarColor()) == NetworkColors.ColorFlag.LIGHT);
    }

    /**
     * Tints the progress indicator in the network's toolbar colour.
     */
    public static void setDefaultProgressBarColor(ProgressBar progressBar) {
        ColorStateList color = ColorStateList.valueOf(NetworkColors.getInstance().getToolbarBgColor());
        // Both the indeterminate spinner and the progress of a determinate bar are tinted, so the
        // bar looks the same in either mode.
        progressBar.setIndeterminateTintList(color);
        progressBar.setProgressTintList(color);
    }

    /**
     * Tints the underline of the input in the given colour (the normal state).
     */
    public static void updateEditTextColors(EditText editText, int color) {
        // ViewCompat reaches the background tint also on API levels whose View lacks the tint
        // setter.
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
    }

    /**
     * Tints the underline of the input red, marking a wrong value; {@link #updateEditTextColors}
     * takes it back.
     */
    public static void setBackgroundErrorColor(EditText editText) {
        updateEditTextColors(editText, ContextCompat.getColor(editText.getContext(), R.color.red));
    }

    private static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        // The icon contrast is chosen from the same colour just painted, so dark icons appear only
        // on a light bar.
        setLightStatusBar(activity, NetworkColors.getColorDarkness(color) == NetworkColors.ColorFlag.LIGHT);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        // The light status bar flag exists from API 23 (M); below that the icons stay as the
        // system draws them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only that one bit is set or cleared; the other system UI flags already on the decor view
        // are kept.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
    }

    private static void applyToolbarForeground(final Toolbar toolbar, final int color) {
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
        tintToolbarIcons(toolbar, color);
        // The up arrow and the overflow icon are often set after this call (setSupportActionBar,
        // the options menu), so they are tinted again on each layout.
        toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                tintToolbarIcons(toolbar, color);
            }
        });
    }

    private static void tintToolbarIcons(Toolbar toolbar, int color) {
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            // mutate gives this drawable its own state, so the tint doesn't reach other views that
            // share the same icon resource.
            DrawableCompat.setTint(navigationIcon.mutate(), color);
        }
        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            DrawableCompat.setTint(overflowIcon.mutate(), color);
        }
    }
}
