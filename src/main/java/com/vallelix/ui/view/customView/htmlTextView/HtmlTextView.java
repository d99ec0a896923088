/*
 * Renders HTML in two passes through one AttachmentsTagHandler: first it rewrites tags in the raw
 * string, then it acts as the tag handler while HtmlCompat parses in legacy mode. The same handler
 * serves every body, so setHtml resets it and gives it the current file mapping before each parse.
 * setFileMapping and setImageGetter therefore only affect the next setHtml call.
 */
package com.vallelix.ui.view.customView.htmlTextView;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import java.util.Collections;
import java.util.Map;

/**
 * Text view showing an HTML body: lists get their numbers and bullets, attachment links a file
 * icon (by the MIME type mapped to the file name), and images come from the image getter, if one
 * is set.
 */
public class HtmlTextView extends AppCompatTextView {

    private final AttachmentsTagHandler tagHandler;
    private Html.ImageGetter imageGetter;
    private Map<String, String> fileMapping = Collections.emptyMap();

    public HtmlTextView(Context context) {
        this(context, null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tagHandler = new AttachmentsTagHandler(context);
    }

    public void setImageGetter(Html.ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    /**
     * File name to MIME type of the attachments linked in the HTML; read by the next setHtml.
     */
    public void setFileMapping(Map<String, String> fileMapping) {
        // Null becomes an empty map, so the handler always receives a map.
        this.fileMapping = fileMapping != null ? fileMapping : Collections.<String, String>emptyMap();
    }

    public void setHtml(String html) {
        // The handler instance is reused for every body, so it is reset before each one.
        tagHandler.clear();
        tagHandler.setAttachmentMapping(fileMapping);
        String overridden = tagHandler.overrideTags(html);
        // A null result from overrideTags gives empty text instead of parsing null.
        Spanned spanned = HtmlCompat.fromHtml(overridden != null ? overridden : "",
                HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        // Paragraphs leave trailing line breaks, which would show as empty space below the text.
        int end = spanned.length();
        // Example: "Hi\n\n" ends at index 2 and shows "Hi"; a body that is all whitespace shows as
        // empty.
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        setText(spanned.subSequence(0, end));
    }
}
