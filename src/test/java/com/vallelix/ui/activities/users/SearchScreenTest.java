/*
 * Checks, under Robolectric against the stub server that ServerTest provides, that the people
 * search screen for network net-1 lists a matching person once a term is typed. The test signs bob
 * in, opens the screen through its intent factory and waits for the toolbar's search item. It then
 * sets the query, moves the main looper past both typing pauses and waits for the list to fill.
 * Last, it lays the list out and searches the first row's view tree for the expected name with the
 * recursive shows helper.
 */
package com.vallelix.ui.activities.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;

import java.time.Duration;

import nl.vallelix.vallelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The people search screen: a term typed in its search field lists the network's people the server finds for it. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends ServerTest {

    /**
     * Depth-first walk of the view tree: true as soon as any TextView at or below view contains
     * text as a substring, false once every branch is exhausted. A leaf that is not a TextView, or
     * an empty group, yields false. Using contains rather than equals lets a name inside a longer
     * label still match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aTypedTermListsThePeopleTheServerFinds() throws Exception {
        AppGraph.signIn("bob@example.com", "bob123");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.getUserSearchIntent(RuntimeEnvironment.getApplication(), "net-1")).setup().get();
        // The search item sits in the toolbar menu, which is looked up again in the next
        // statement, so its presence is awaited before getActionView is called on it.
        await(() -> ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search) != null);
        SearchView field = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search).getActionView();

        // With submit false only the text change is delivered, which is what the pauses below
        // react to.
        field.setQuery("jans", false);
        // The screen and the list each wait for typing to pause.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = activity.findViewById(R.id.usersRecyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured and laid out at a fixed 1080x1920 so rows are attached as children;
        // without it getChildAt(0) would return null and shows would return false.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(shows(list.getChildAt(0), "Bob Jansen"));
    }
}
