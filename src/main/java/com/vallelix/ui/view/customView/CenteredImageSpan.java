/*
 * Draws a drawable inline in text, centred vertically on the font's ascent-to-descent band instead
 * of sitting on the baseline. getSize reports the width and stretches the line metrics so the
 * drawable fits. draw positions it around the same centre, shifted left by indent and right by the
 * padding. Indent and padding are given in dp and stored as pixels, and both stay zero unless
 * their setters are called.
 */
package com.vallelix.ui.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.vallelix.util.UiUtils;

/**
 * Class used to replace <li> bullets in HTML text.
 */
public class CenteredImageSpan extends ImageSpan {

    public static final int DEFAULT_INDENTATION = 5;
    public static final int DEFAULT_PADDING = 5;

    private int indent;
    private int paddingLeftRight;


    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }


    public CenteredImageSpan(Drawable b) {
        super(b);
    }


    public void setIndent(Context context, int leftIndentInDp) {
        indent = UiUtils.convertDpsToPixels(context, leftIndentInDp);
    }

    public void setPaddingLeftRight(Context context, int paddingLeftRight) {
        this.paddingLeftRight = UiUtils.convertDpsToPixels(context, paddingLeftRight);
    }


    @Override
    public int getSize(
            Paint paint, CharSequence text,
            int start, int end,
            Paint.FontMetricsInt fm
    ) {

        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // The centre is relative to the baseline: with ascent -20 and descent 5, fontHeight is 25
        // and centerY is -8, so a 16 px drawable gets ascent -16 and bottom 0.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int centerY = fmPaint.ascent + fontHeight / 2;

            fm.ascent = centerY - rect.height() / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + rect.height() / 2;
            fm.descent = fm.bottom;
        }

        // The width counts padding on both sides, while draw offsets the image by one padding
        // only.
        return rect.right + paddingLeftRight * 2;
    }

    @Override
    public void draw(
            Canvas canvas, CharSequence text,
            int start, int end,
            float x, int top, int y,
            int bottom, Paint paint
    ) {

        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        // Here the centre is absolute: a baseline y of 100 with descent 5 and fontHeight 25 gives
        // 93, so a 16 px drawable is translated to 85.
        int centerY = y + fmPaint.descent - fontHeight / 2;

        int drawableHeight = b.getBounds().bottom - b.getBounds().top;
        int translateY = centerY - drawableHeight / 2;

        canvas.translate(x - indent + paddingLeftRight, translateY);
        b.draw(canvas);
        canvas.restore();
    }
}
