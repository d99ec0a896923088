/*
 * React Native view manager that exposes a native horizontal progress bar to JavaScript. Each
 * createViewInstance call inflates the layout and applies the default progress bar colour to the
 * bar inside it. It then hands the whole layout, not just the bar, to React.
 */
package com.vallelix.controller.reactnative;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.vallelix.util.UiUtils;

import nl.vallelix.mymolex.R;

public class HorizontalProgressBarManager extends SimpleViewManager<View> {

    @Override
    public String getName() {
        // JavaScript must use this exact string as the component name to get this view.
        return "RCTHorizontalProgressBar";

    }

    @Override
    public View createViewInstance(final ThemedReactContext context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the layout parameters on the layout's root element are not
        // applied.
        View horizontalProgressBarLayout = inflater.inflate(R.layout.view_horizontal_progress_bar, null);

        final ProgressBar horizontalProgressBar = (ProgressBar) horizontalProgressBarLayout.findViewById(R.id.horizontalProgressBar);
        UiUtils.setDefaultProgressBarColor(horizontalProgressBar);

        return horizontalProgressBarLayout;
    }
}
