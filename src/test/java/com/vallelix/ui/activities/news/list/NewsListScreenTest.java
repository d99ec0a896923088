package com.vallelix.ui.activities.news.list;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.vallelix.AppGraph;
import com.vallelix.ServerTest;
import com.vallelix.stubserver.Store;
import com.vallelix.ui.activities.MainActivity;

import java.time.Instant;

import nl.vallelix.vallelix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's news section (NewsListFragment with its NewsListPresenter) lists the network's published news from the server. */
@RunWith(RobolectricTestRunner.class)
public class NewsListScreenTest extends ServerTest {

    @After
    public void removeDraft() {
        server.store().messages.remove("m-news-draft");
    }

    @Test
    public void theNewsSectionListsThePublishedNewsOfTheNetwork() throws Exception {
        Store.Msg draft = new Store.Msg(); // newer than m-news, but not published
        draft.eid = "m-news-draft";
        draft.network = "net-1";
        draft.messageType = "news";
        draft.authorEid = "u-anna";
        draft.recipients.add("net-1");
        draft.title = "Draft";
        draft.body = "Not yet";
        draft.status = "draft";
        draft.created = Instant.now();
        server.store().messages.put(draft.eid, draft);
        MainActivity main = AppGraph.openMainScreen("bob@example.com", "bob123");

        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_news, 0);
        NewsListFragment news = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsListFragment && f.isVisible()) news = (NewsListFragment) f;
        }
        RecyclerView list = news.requireView().findViewById(R.id.newsRecyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View tile = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New office opening", ((TextView) tile.findViewById(R.id.newsTitleTextView)).getText().toString());
        assertEquals(View.GONE, tile.findViewById(R.id.unreadIndicatorTextView).getVisibility()); // bob has read it
        assertEquals(View.GONE, news.requireView().findViewById(R.id.emptyViewLayout).getVisibility());
    }
}
