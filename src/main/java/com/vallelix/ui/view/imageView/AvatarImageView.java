/*
 * A frame layout that inflates one layout holding an avatar image, an external-user badge and a
 * loading spinner, then exposes small methods that toggle the badge and spinner and pass color
 * filters to the avatar image. All three constructors call init right after the superclass
 * constructor, so the child references exist before any public method runs. getTarget returns the
 * inner ImageView so callers can load pictures into it directly.
 */
package com.vallelix.ui.view.imageView;

import android.content.Context;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;

import nl.vallelix.mymolex.R;

public class AvatarImageView extends FrameLayout {

    private ContentLoadingProgressBar loadingIndicator;
    private ImageView avatarImage;
    private ImageView externalIndicator;

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children to this frame and returns this
        // view, so the lookups below search this layout.
        View view = FrameLayout.inflate(getContext(), R.layout.view_avatar, this);

        avatarImage = view.findViewById(R.id.avatar_image);
        externalIndicator = view.findViewById(R.id.external_user_icon);
        loadingIndicator = view.findViewById(R.id.loading_indicator);
    }

    public void setIsExternalUser(boolean isExternalUser) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        externalIndicator.setVisibility(isExternalUser ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        loadingIndicator.show();
    }

    public void hideLoading() {
        loadingIndicator.hide();
    }

    /**
     * Returns the inner image view itself, so images loaded into it show inside this frame.
     */
    public ImageView getTarget() {
        return avatarImage;
    }

    public void clearColorFilter() {
        avatarImage.clearColorFilter();
    }

    public void setColorFilter(PorterDuffColorFilter filter) {
        avatarImage.setColorFilter(filter);
    }
}
