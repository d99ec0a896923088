/*
 * Exercises SelectUsersActivity after a user has been signed in through AppGraph.openMainScreen.
 * Each test builds the activity from one of the two newIntent factories and waits for the member
 * list to load. It then taps rows through the tap helper, presses Done, and reads the result
 * intent that the shadow activity recorded. The checks follow two lists that move together: the
 * full or filtered member list, and the list of picked members, which grows with each tap.
 */
package com.vallelix.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.AppGraph;
import com.vallelix.ServerTest;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import nl.vallelix.vallelix.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The people picker: a search narrows the list, and the two people picked are handed back on Done. */
@RunWith(RobolectricTestRunner.class)
public class SelectUsersScreenTest extends ServerTest {

    /** Lays the list out, so its rows can be tapped, and taps the row at position. */
    private static void tap(RecyclerView list, int position) {
        // An explicit measure and layout makes the RecyclerView bind its view holders. Without it,
        // findViewHolderForAdapterPosition may return null and the click would throw a
        // NullPointerException. A 1080 by 1920 pixel frame is large enough for every row used
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Positions count from 0 in the adapter's current contents, so after a search the same
        // position names a different person.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aSearchNarrowsTheListAndTwoPickedPeopleAreHandedBack() throws Exception {
        AppGraph.openMainScreen("anna@example.com", "anna123");
        // setup() runs create, start and resume, so the views and the toolbar menu exist before
        // they are looked up.
        SelectUsersActivity activity = Robolectric.buildActivity(SelectUsersActivity.class, SelectUsersActivity.Companion.newIntent(
                RuntimeEnvironment.getApplication(), "net-1", Collections.emptyList(), Collections.emptyList(), 2, null, null, true))
                .setup().get();
        RecyclerView people = activity.findViewById(R.id.allUsersRecycler);
        RecyclerView picked = activity.findViewById(R.id.selectedUsersRecycler);
        // The count is polled because the members load after setup.
        await(() -> people.getAdapter().getItemCount() == 5); // everyone but anna herself

        // The search field is the action view of a toolbar menu item, so it is reached through the
        // menu rather than by a view id.
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // Passing false sets the text without submitting it, so the filtering must come from the
        // text change alone.
        search.setQuery("jans", false);
        // idleFor advances the main looper's clock by 400 ms and runs the work posted for that
        // window. Without advancing the clock, work delayed on the main looper would not run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the screen waits for typing to pause
        await(() -> people.getAdapter().getItemCount() == 1);
        tap(people, 0); // bob; picking clears the search
        await(() -> picked.getAdapter().getItemCount() == 1);
        // The clock is advanced again so that the cleared query also reaches the list, which
        // returns to five rows.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        await(() -> people.getAdapter().getItemCount() == 5);
        // This second tap is what brings the picked list to two entries.
        tap(people, 1); // carla
        await(() -> picked.getAdapter().getItemCount() == 2);

        // clickMenuItem goes through the activity's options-item handling, which is the same path
        // as pressing Done.
        Shadows.shadowOf(activity).clickMenuItem(R.id.done);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The extra keeps the eids in the order the people were picked.
        assertEquals(Arrays.asList("u-bob", "u-carla"), shadow.getResultIntent().getStringArrayListExtra("SELECTED_USERS_EIDS"));
    }

    @Test
    public void aPickerOpenedWithoutCountOrModeHandsBackThePick() throws Exception {
        AppGraph.openMainScreen("anna@example.com", "anna123");
        // Only the network and an empty JSONObject are given, so the picker runs on its default
        // count and mode, and a single pick must still be handed back.
        SelectUsersActivity activity = Robolectric.buildActivity(SelectUsersActivity.class, SelectUsersActivity.Companion.newIntent(
                RuntimeEnvironment.getApplication(), "net-1", new JSONObject())).setup().get(); // a web app's picker with {} options
        RecyclerView people = activity.findViewById(R.id.allUsersRecycler);
        RecyclerView picked = activity.findViewById(R.id.selectedUsersRecycler);
        await(() -> people.getAdapter().getItemCount() == 5); // everyone but anna herself
        assertEquals(5, people.getAdapter().getItemCount());
        tap(people, 0); // bob
        await(() -> picked.getAdapter().getItemCount() == 1);
        assertEquals(1, picked.getAdapter().getItemCount());

        Shadows.shadowOf(activity).clickMenuItem(R.id.done);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Collections.singletonList("u-bob"), shadow.getResultIntent().getStringArrayListExtra("SELECTED_USERS_EIDS"));
    }
}
