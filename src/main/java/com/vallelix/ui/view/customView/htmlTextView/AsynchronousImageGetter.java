/*
 * Supplies images for Html.fromHtml by returning an empty LevelListDrawable at once and filling it
 * when Glide finishes loading the source. When the load completes, the drawable gets the image as
 * level 0 and its intrinsic size as bounds. The TextView's text is then set again so the view lays
 * out the now-sized image. The view is held weakly so a pending load does not keep it alive, and
 * the application context binds the request to the app rather than to an activity.
 */
package com.vallelix.ui.view.customView.htmlTextView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.vallelix.api.GlideApp;

import java.lang.ref.WeakReference;

public class AsynchronousImageGetter implements Html.ImageGetter {
    private final WeakReference<TextView> parentReference;
    private Context context;

    public AsynchronousImageGetter(Context context, TextView targetView) {
        this.context = context.getApplicationContext();
        parentReference = new WeakReference<>(targetView);
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable levelListDrawable = new LevelListDrawable();

        if (parentReference.get() == null) return levelListDrawable;

        int measuredWidth = parentReference.get().getMeasuredWidth();
        // An unmeasured view reports width 0, so 1000 px is used as the width limit instead. The
        // height stays at the original size, and centerInside scales the image down to fit.
        if (measuredWidth <= 0) measuredWidth = 1000;

        GlideApp.with(context)
                .load(source)
                .override(measuredWidth, Target.SIZE_ORIGINAL)
                .centerInside()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        levelListDrawable.addLevel(0, 0, resource);
                        levelListDrawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        levelListDrawable.setLevel(0);

                        TextView parent = parentReference.get();
                        if (parent != null) {
                            parent.setText(parent.getText());
                        }
                    }
                });

        return levelListDrawable;
    }
}
