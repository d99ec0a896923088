/*
 * An image view that paints a filled circle or rectangle with a centered string of letters
 * whenever no drawable is set. The three-argument constructor reads the text and background colors
 * from styled attributes and only then calls init, which builds both paints from those colors. The
 * one-argument constructor skips the attributes and keeps white text on a transparent background.
 * setLetters stores the string and invalidates, and onDraw measures that string, so letters must
 * be set before the view draws without a drawable.
 */
package com.vallelix.ui.view.imageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import nl.vallelix.vallelix.R;

public class LetterImageView extends AppCompatImageView {
    private int textColor = Color.WHITE;
    private int bgColor = Color.TRANSPARENT;
    private boolean isOval = true;

    private Paint textPaint;
    private Paint backgroundPaint;

    private Rect textBounds;
    private float textPaddingRatio = 0.5f;

    private String letters;

    public LetterImageView(Context context) {
        super(context);
        init();
    }

    public LetterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LetterImageView, defStyle, 0);

        // Styleable entries are read by index; each falls back to the field's default color when
        // the attribute is absent.
        textColor = a.getColor(1, textColor);
        bgColor = a.getColor(0, bgColor);

        // Recycle only after both reads, since the typed array must not be used once returned.
        a.recycle();

        // init comes after the attribute reads so the paints get the styled colors, not the
        // defaults.
        init();
    }

    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(bgColor);

        textBounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) {
            // Text size is half the canvas height, e.g. a 96 px tall view gets 48 px text.
            textPaint.setTextSize(canvas.getHeight() * getTextPaddingRatio());

            if (isOval()) {
                // The radius is half the shorter side, so a 100x60 canvas gets a circle of radius
                // 30 centered at (50, 30).
                canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, Math.min(canvas.getWidth(), canvas.getHeight()) / 2f, backgroundPaint);
            } else {
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
            }

            textPaint.getTextBounds(letters, 0, letters.length(), textBounds);
            float textWidth = textPaint.measureText(letters);
            float textHeight = textBounds.height();

            // x centers the measured width; y is the baseline, set half the glyph bounds height
            // below the center, e.g. height 100 with bounds height 36 gives a baseline at 68.
            canvas.drawText(letters, canvas.getWidth() / 2f - textWidth / 2f, canvas.getHeight() / 2f + textHeight / 2f, textPaint);
        }
    }

    public void setLetters(String letters) {
        this.letters = letters;
        invalidate();
    }

    public boolean isOval() {
        return isOval;
    }

    private float getTextPaddingRatio() {
        return textPaddingRatio;
    }
}
