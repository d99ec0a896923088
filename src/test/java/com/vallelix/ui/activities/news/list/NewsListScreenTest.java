/*
 * Opens the news section of a signed-in main screen through its navigation menu and checks its
 * rows against news items put straight into the server's store. addNews records each id it adds,
 * so the item is removed after the test. Rows are bound only once the list is measured and laid
 * out, so layOut gives the list a height: a taller list binds more rows, and binding rows near the
 * end is what asks for the next page. Other tests cover paging under another default locale, an
 * item composed from the section, and a first page answered while the section is stopped.
 */
package com.vallelix.ui.activities.news.list;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.activities.MainActivity;
import com.vallelix.ui.activities.compose.ComposeNewsActivity;
import com.vallelix.ui.view.ExpandableFab;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's news section (NewsListFragment with its NewsListPresenter) lists the network's
 * published news from the server, a page at a time to the end of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListScreenTest extends ServerTest {

    private final List<String> added = new ArrayList<>();

    @After
    public void removeAddedNews() {
        // Removing by id undoes addNews; items composed through the app are recorded here too.
        added.forEach(server.store().messages::remove);
    }

    /** A news item of anna's to the network, created at that time. */
    private void addNews(String eid, String status, Instant created) {
        Store.Msg news = new Store.Msg();
        news.eid = eid;
        news.network = "net-1";
        news.messageType = "news";
        news.authorEid = "u-anna";
        news.recipients.add("net-1");
        // The id doubles as the title, so a row can be told apart by its text.
        news.title = eid;
        news.body = "Not yet";
        news.status = status;
        news.created = created;
        server.store().messages.put(eid, news);
        added.add(eid);
    }

    /** Opens the news section of bob's main screen and waits for its first rows. */
    private static RecyclerView newsList() throws InterruptedException {
        return newsList(AppGraph.openMainScreen("bob@example.com", "bob123"));
    }

    private static RecyclerView newsList(MainActivity main) throws InterruptedException {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_news, 0);
        NewsListFragment news = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsListFragment && f.isVisible()) news = (NewsListFragment) f;
        }
        RecyclerView list = news.requireView().findViewById(R.id.newsRecyclerView);
        // Rows arrive from the server on another thread; the main looper is run until there is at
        // least one.
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Lays the list out this tall, which binds the rows that fit. */
    private static void layOut(RecyclerView list, int height) {
        // The width is 1080 as in ServerTest.texts; only the height changes how many rows are
        // bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    @Test
    public void theNewsSectionListsThePublishedNewsOfTheNetwork() throws Exception {
        addNews("m-news-draft", "draft", Instant.now()); // newer than m-news, but not published
        RecyclerView list = newsList();
        NewsListFragment news = (NewsListFragment) FragmentManager.findFragment(list);
        // Only the seeded published item is listed: the newer draft is left out, so the count is
        // 1.
        assertEquals(1, list.getAdapter().getItemCount());
        layOut(list, 1920);
        View tile = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New office opening", ((TextView) tile.findViewById(R.id.newsTitleTextView)).getText().toString());
        assertEquals(View.GONE, tile.findViewById(R.id.unreadIndicatorTextView).getVisibility()); // bob has read it
        assertEquals(View.GONE, news.requireView().findViewById(R.id.emptyViewLayout).getVisibility());
    }

    @Test
    public void rowsBoundNearTheEndBringTheNextPageUntilTheListEnds() throws Exception {
        for (int i = 1; i <= 11; i++) {
            // Item i is i minutes old, so page-1 is the newest and page-11 the oldest of these,
            // and the seeded m-news is older still.
            addNews("m-news-page-" + i, "published", Instant.now().minusSeconds(60L * i));
        }
        RecyclerView list = newsList();
        // The first page holds ten rows: page-1 to page-10.
        assertEquals(10, list.getAdapter().getItemCount()); // the first page
        layOut(list, 100_000); // the whole page is laid out: its last rows are bound
        // The second page brings page-11 and m-news, so 10 + 2 = 12 rows.
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount()); // the last of these and m-news
        // Laying out taller binds the last rows of the second page, which would ask for more if
        // the list had not ended.
        layOut(list, 200_000);
        Thread.sleep(300); // a request for another page would have been answered by now
        ShadowLooper.idleMainLooper();
        // Still 12: the end of the list stops further requests.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void theNextPageIsFoundAlsoWhenTheDeviceLocaleWritesOtherDigits() throws Exception {
        for (int i = 1; i <= 11; i++) {
            addNews("m-news-page-" + i, "published", Instant.now().minusSeconds(60L * i));
        }
        Locale saved = Locale.getDefault();
        Locale.setDefault(new Locale("ar")); // Arabic-Indic digits
        try {
            RecyclerView list = newsList();
            assertEquals(10, list.getAdapter().getItemCount());
            layOut(list, 100_000);
            await(() -> list.getAdapter().getItemCount() == 12);
            assertEquals(12, list.getAdapter().getItemCount());
        } finally {
            // Locale.setDefault changes the whole JVM, so the saved locale is put back even when
            // an assertion fails.
            Locale.setDefault(saved);
        }
    }

    @Test
    public void aNewsItemComposedFromTheSectionShowsInItsList() throws Exception {
        // anna opens the section this time; her list starts with one row and must reach two.
        MainActivity main = AppGraph.openMainScreen("anna@example.com", "anna123");
        RecyclerView list = newsList(main);
        ExpandableFab fab = main.findViewById(R.id.expandableFab);
        // The fab's buttons may not be there at once, so each poll clicks every
        // FloatingActionButton child until one has started an activity for a result.
        await(() -> {
            for (int i = 0; i < fab.getChildCount(); i++) {
                if (fab.getChildAt(i) instanceof FloatingActionButton) fab.getChildAt(i).performClick();
            }
            return Shadows.shadowOf(main).peekNextStartedActivityForResult() != null;
        });
        // The composer's intent is kept to hand its result back to the main screen later.
        Intent compose = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        ComposeNewsActivity composer = Robolectric.buildActivity(ComposeNewsActivity.class, compose).setup().get();
        await(() -> ((TextView) composer.findViewById(R.id.composeNewsRecipientTextView)).length() > 0);
        ((EditText) composer.findViewById(R.id.composeNewsTitleEditText)).setText("Canteen closes early on Friday");
        ((EditText) composer.findViewById(R.id.composeNewsBodyEditText)).setText("At two o'clock.");
        Shadows.shadowOf(composer).clickMenuItem(R.id.action_send);
        await(composer::isFinishing);
        // The sent item is found by title and recorded so that removeAddedNews deletes it.
        server.store().messages.values().stream()
                .filter(m -> "Canteen closes early on Friday".equals(m.title)).forEach(m -> added.add(m.eid));

        // Robolectric does not pass the result back by itself; handing the composer's result code
        // and intent to the main screen is what brings the new row.
        Shadows.shadowOf(main).receiveResult(compose, Shadows.shadowOf(composer).getResultCode(),
                Shadows.shadowOf(composer).getResultIntent());
        await(() -> list.getAdapter().getItemCount() == 2);
        layOut(list, 1920);
        // Newest first, so the item just sent is row 0.
        assertEquals("Canteen closes early on Friday", ((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.newsTitleTextView)).getText().toString());
    }

    @Test
    public void aFirstPageThatArrivesWhileTheSectionIsStoppedIsShownWhenItStartsAgain() throws Exception {
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");
        FragmentManager fragments = main.getSupportFragmentManager();
        NewsListFragment news = null;
        // The lock is taken before the menu action, so the first-page request cannot be answered
        // until the fragment is capped at CREATED.
        synchronized (server.store()) { // the server answers the first page only once the section is stopped
            ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_news, 0);
            for (Fragment f : fragments.getFragments()) {
                if (f instanceof NewsListFragment) news = (NewsListFragment) f;
            }
            // setMaxLifecycle with CREATED moves the fragment back to created, stopping it, and
            // commitNow applies that before the lock is let go.
            fragments.beginTransaction().setMaxLifecycle(news, Lifecycle.State.CREATED).commitNow();
        }
        Thread.sleep(500); // the first page has been answered by now
        ShadowLooper.idleMainLooper();

        // Capping at RESUMED starts the fragment again; the page that came while it was stopped
        // must now show.
        fragments.beginTransaction().setMaxLifecycle(news, Lifecycle.State.RESUMED).commitNow();
        RecyclerView list = news.requireView().findViewById(R.id.newsRecyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
