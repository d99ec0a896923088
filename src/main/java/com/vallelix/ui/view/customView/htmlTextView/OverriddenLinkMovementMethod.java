/*
 * When the finger lifts, finds the character under the touch. A URLSpan there is offered to the
 * listener first; only when there is no link is an ImageSpan with a source offered. If the
 * listener returns false or nothing is hit, the event goes to LinkMovementMethod, which also
 * receives every other action, such as down and move.
 */
package com.vallelix.ui.view.customView.htmlTextView;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that offers taps on links and images to a listener first; when the listener
 * returns false, a link is opened the default way.
 */
public class OverriddenLinkMovementMethod extends LinkMovementMethod {

    public interface OnSectionClicked {
        /**
         * @param url      the link target
         * @param linkName the linked text
         * @return true when the tap is handled
         */
        boolean onLinkClicked(String url, String linkName);

        /**
         * @param imageUrl the source of the tapped image
         * @return true when the tap is handled
         */
        boolean onImageClick(String imageUrl);
    }

    /**
     * May be null, in which case every touch goes straight to the default handling.
     */
    private final OnSectionClicked listener;

    public OverriddenLinkMovementMethod(OnSectionClicked listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the release is intercepted; down events always reach the superclass, so press
        // highlighting still works.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            int offset = getTouchedOffset(widget, event);
            if (offset >= 0) {
                URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
                if (links.length > 0) {
                    // When several links overlap at the offset, only the first one returned is
                    // offered.
                    URLSpan link = links[0];
                    // The name is the text the span covers, e.g. for "see <a>docs</a>" it is
                    // "docs".
                    String linkName = buffer.subSequence(buffer.getSpanStart(link), buffer.getSpanEnd(link)).toString();
                    if (listener.onLinkClicked(link.getURL(), linkName)) {
                        return true;
                    }
                } else {
                    // Checked only when no link covers the offset, so a linked image is reported
                    // as a link.
                    ImageSpan[] images = buffer.getSpans(offset, offset, ImageSpan.class);
                    if (images.length > 0 && images[0].getSource() != null
                            && listener.onImageClick(images[0].getSource())) {
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Text offset under the touch, or -1 when the touch is beside the text of its line.
     */
    private static int getTouchedOffset(TextView widget, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return -1;
        }
        // Converts the touch into layout coordinates by removing the padding and compound
        // drawables and adding the scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // Without this check, a tap to the right of a short line would pick that line's nearest
        // character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return -1;
        }
        return layout.getOffsetForHorizontal(line, x);
    }
}
