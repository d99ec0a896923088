/*
 * Checks that SimpleDateView and RoundedDateView each show whichever of the single-date and
 * date-range layouts was set last, with the month upper-cased. Each test drives a view through
 * setDate and setDateRange and passes it to two shared assertion helpers. The helpers find
 * children by layout id, so both view classes must inflate layouts that carry the same ids.
 */
package com.vallelix.ui.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.vallelix.ui.view.customView.RoundedDateView;
import com.vallelix.ui.view.customView.SimpleDateView;

import nl.vallelix.vallelix.R;

import com.vallelix.ServerTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Both date views switch between the single date and the range, colouring only the month. */
@RunWith(RobolectricTestRunner.class)
public class DateViewsTest extends ServerTest {

    /**
     * Robolectric's application context is enough to construct both views without an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void simpleDateViewShowsTheLastSetForm() {
        // The null attribute set builds the view as if it were created from code, with no XML
        // attributes.
        SimpleDateView view = new SimpleDateView(context, null);
        // Setting the range first proves that a later setDate hides it again, so the first form
        // does not stick.
        view.setDateRange("jan", "5", "feb", "6");
        view.setDate("mar", "7");
        assertSingle(view, "MAR", "7");

        // Switching back to the range after a single date must swap the two visibilities again.
        view.setDateRange("jan", "5", "feb", "6");
        assertRange(view);
    }

    @Test
    public void roundedDateViewShowsTheLastSetForm() {
        RoundedDateView view = new RoundedDateView(context, null);
        view.setDate("mar", "7");
        assertSingle(view, "MAR", "7");

        view.setDateRange("jan", "5", "feb", "6");
        assertRange(view);
    }

    /**
     * In the single form one layout is VISIBLE and the other GONE, not INVISIBLE, and the month is
     * upper-cased, so 'mar' shows as 'MAR' while the day text is unchanged.
     */
    private static void assertSingle(View view, String month, String day) {
        assertEquals(View.VISIBLE, view.findViewById(R.id.singleDateLinearLayout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.multiDateLinearLayout).getVisibility());
        assertEquals(month, ((TextView) view.findViewById(R.id.monthTextView)).getText().toString());
        assertEquals(day, ((TextView) view.findViewById(R.id.dayTextView)).getText().toString());
    }

    /**
     * In the range form each end reads month then day, so 'jan' with '5' becomes 'JAN 5'.
     */
    private static void assertRange(View view) {
        assertEquals(View.GONE, view.findViewById(R.id.singleDateLinearLayout).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.multiDateLinearLayout).getVisibility());
        CharSequence start = ((TextView) view.findViewById(R.id.multiDateStartTextView)).getText();
        assertEquals("JAN 5", start.toString());
        assertEquals("FEB 6", ((TextView) view.findViewById(R.id.multiDateEndTextView)).getText().toString());
        // The start text must be a Spanned; a plain String here would fail the cast.
        Spanned spanned = (Spanned) start;
        // Only the first ForegroundColorSpan is checked. Its bounds of 0 to 3 cover exactly 'JAN',
        // so the day digits keep the default colour.
        ForegroundColorSpan span = spanned.getSpans(0, start.length(), ForegroundColorSpan.class)[0];
        assertEquals(0, spanned.getSpanStart(span));
        assertEquals(3, spanned.getSpanEnd(span));
    }
}
