/*
 * Fills in a menu item's custom action view, a FrameLayout holding an icon ImageView and a count
 * TextView, to show a tinted icon with a numeric badge. The full update sets the icon, tint,
 * content description, badge styling and count. It also routes taps on the view back to the
 * activity's options-menu handling. The short update changes only the count. Both return silently
 * for a null menu item, and both need the item's action view already inflated from a layout that
 * contains those two views.
 */
package com.vallelix.ui.view.actionItemBadge;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vallelix.util.UiUtils;

import nl.vallelix.mymolex.R;

public class ActionItemBadge {

    /**
     * A zero iconResourceId leaves the current icon and description untouched, a zero iconColor
     * means no tint, and a zero textBackgroundColor skips badge restyling.
     */
    public static void update(final Activity activity,
                              final MenuItem menuItem,
                              int iconResourceId,
                              int textBackgroundColor,
                              int iconColor,
                              String contentDescription,
                              int notificationCount) {

        if (menuItem == null) {
            return;
        }

        FrameLayout view = (FrameLayout) menuItem.getActionView();
        final ImageView imageView = view.findViewById(R.id.menu_badge_icon);

        if (iconResourceId != 0) {
            if (iconColor == 0) {

                imageView.setImageResource(iconResourceId);

            } else {

                // SRC_ATOP paints iconColor only over the drawable's opaque pixels, so the icon
                // keeps its shape.
                Drawable drawable = ContextCompat.getDrawable(activity, iconResourceId);
                drawable.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP));
                imageView.setImageDrawable(drawable);
            }

            imageView.setContentDescription(contentDescription);
        }

        TextView textView = view.findViewById(R.id.menu_badge);
        textView.setText(String.valueOf(notificationCount));

        if (textBackgroundColor != 0) {
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(activity, R.drawable.badge_theme_icon);
            int topBarColor;
            // Zero here makes styleBadge keep the badge drawable's own fill colour.
            if (iconColor == 0) {
                topBarColor = 0;
            } else {
                topBarColor = iconColor;
            }

            styleBadge(topBarColor, textBackgroundColor, textBackgroundColor,
                    UiUtils.convertDpsToPixels(activity, 2), textView, drawable);
        }

        if (notificationCount <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        // The action view replaces the item's default view, so taps are forwarded by hand into
        // onOptionsItemSelected.
        view.setOnClickListener(v -> activity.onOptionsItemSelected(menuItem));
    }

    private static void styleBadge(int parentColor,
                                   int badgeColor,
                                   int borderColor,
                                   int borderWidth,
                                   TextView textView,
                                   GradientDrawable drawable) {
        // mutate() gives this drawable its own state, so setting its fill and stroke does not
        // change other drawables loaded from the same resource.
        drawable.mutate();

        if (parentColor != 0) {
            drawable.setColor(parentColor);
        }

        textView.setTextColor(badgeColor);
        drawable.setStroke(borderWidth, borderColor);
        textView.setBackground(drawable);
    }

    public static void update(MenuItem menuItem, int notificationCount) {
        if (menuItem == null) {
            return;
        }
        FrameLayout view = (FrameLayout) menuItem.getActionView();
        TextView textView = view.findViewById(R.id.menu_badge);

        // Unlike the full update, the text is rewritten only for a positive count, so a hidden
        // badge keeps its last number.
        if (notificationCount <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(notificationCount));
        }
    }
}
