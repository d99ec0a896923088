/*
 * Draws a LetterImageView onto a recording canvas twice and counts the circles and texts it
 * painted: first with only letters set, then with a ColorDrawable. LEGACY graphics mode makes
 * Robolectric's ShadowCanvas keep a history of draw calls, which the draw helper returns for
 * inspection.
 */
package com.vallelix.ui.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.vallelix.ServerTest;
import com.vallelix.ui.view.imageView.LetterImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

/** LetterImageView paints its letters on a circle only while it has no picture of its own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class LetterImageViewTest extends ServerTest {

    private static ShadowCanvas draw(LetterImageView view) {
        // The 40 by 40 bitmap matches the layout bounds set in the test, so nothing is clipped.
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return Shadows.shadowOf(canvas);
    }

    @Test
    public void lettersArePaintedOnACircleOnlyWithoutADrawable() {
        LetterImageView view = new LetterImageView(RuntimeEnvironment.getApplication());
        // Layout must come first, because the text size is derived from the view height: a height
        // of 40 gives 20.
        view.layout(0, 0, 40, 40);
        view.setLetters("AB");

        ShadowCanvas blank = draw(view);
        assertEquals(1, blank.getCirclePaintHistoryCount());
        assertEquals(1, blank.getTextHistoryCount());
        assertEquals("AB", blank.getDrawnTextEvent(0).text);
        assertEquals(20f, blank.getDrawnTextEvent(0).paint.getTextSize(), 0f); // half the height

        // Once a drawable is set, the view draws neither the circle nor the letters; only the
        // drawable's own painting reaches the canvas.
        view.setImageDrawable(new ColorDrawable(Color.RED));
        ShadowCanvas picture = draw(view);
        assertEquals(0, picture.getTextHistoryCount());
        assertEquals(0, picture.getCirclePaintHistoryCount());
    }
}
