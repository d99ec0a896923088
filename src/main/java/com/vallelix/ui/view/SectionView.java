package com.vallelix.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.vallelix.util.UiUtils;

import nl.vallelix.mymolex.R;

/**
 * A vertical section view that has its heading text above its content.
 * <p>
 * All xml attributes from LinearLayout apply, especially the important {@code orientation} one.
 * <p>
 * It reads some additional xml attributes: ({@link nl.vallelix.vallelix.R.styleable#SectionView})
 * - text (the heading text, string)
 * - headerBottomMargin: (The margin in between heading and content, set as top margin on the content, this is a minimum, default is 18dp)
 *
 * */
public class SectionView extends LinearLayout {

    private String headerLabel;
    private Rect textBounds;
    private TextPaint textPaint;
    private float headerBottomMargin;

    public SectionView(Context context) {
        this(context, null);
    }

    public SectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // ViewGroups skip onDraw by default; without this the heading would never be drawn.
        setWillNotDraw(false); // for drawing the text, see onDraw

        // initialising the paint to draw the header text
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // 16dp text size, converted to pixels for the current screen density.
        textPaint.setTextSize(UiUtils.convertDpsToPixels(context, 16));
        textPaint.setColor(getResources().getColor(R.color.grey_500));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

        //reading the xml attributes
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, nl.vallelix.vallelix.R.styleable.SectionView, 0, 0);
        // With attrs null, or without the heading text attribute, an empty heading is used.
        if (attrs != null) {
            try {
                // index 1: heading text, index 0: header bottom margin
                headerLabel = styledAttributes.getString(1);
                // If the margin is not set, 18dp is used.
                headerBottomMargin = styledAttributes.getDimension(0, UiUtils.convertDpsToPixels(context, 18));
            } finally {
                // The TypedArray is returned to the pool even if reading fails; it is used only
                // inside this block.
                styledAttributes.recycle();
            }
        }

        if (headerLabel == null) {
            headerLabel = "";
        }

        //Bounds for the text label, that are used to move the content down. Holds the width & height of the text
        textBounds = new Rect();
        //Calculate the size of the text, and store it to be used in onDraw to draw on the canvas.
        textPaint.getTextBounds(headerLabel, 0, headerLabel.length(), textBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Draw the title onto the canvas
        canvas.drawText(headerLabel, 0, textBounds.height(), textPaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //moving down the content so the heading text will show even with large font sizes
        if (getChildCount() > 0) {
            View view = getChildAt(0);
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            // Only the first child is moved, and only when its margin is below the text height
            // plus the header margin.
            if (layoutParams.topMargin < textBounds.height() + headerBottomMargin) {
                // This sets heading + margin, rounded up. Example: heading 20 + margin 18 gives 38.
                layoutParams.topMargin = (int) Math.ceil(textBounds.height() + headerBottomMargin);
                view.setLayoutParams(layoutParams);
            }
        }
    }

}
