/*
 * Checks that one DelegatableAdapter with a title delegate and a file delegate gives title rows a
 * different view type from folder and file rows, while folders and files share one type. It then
 * binds a single holder first to a folder and then to the file, so the second bind must undo what
 * the first set. The folder row must hide its description, and the file row must show it and
 * report a tap with the file. The file delegate's listener is a Kotlin function type, so the
 * lambda records the file and returns Unit.INSTANCE.
 */
package com.vallelix.controller.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.controller.adapter.delegates.FileDelegate;
import com.vallelix.controller.adapter.delegates.Title;
import com.vallelix.controller.adapter.delegates.TitleDelegate;
import com.vallelix.ui.models.FileUiModel;

import nl.vallelix.vallelix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import com.vallelix.ServerTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A files list: DelegatableAdapter picks the row's delegate by item type; FileDelegate binds it. */
@RunWith(RobolectricTestRunner.class)
public class FileDelegateTest extends ServerTest {

    @Test
    public void fileRowsShowTheirDescriptionOnlyForFilesAndReportTaps() {
        Context context = RuntimeEnvironment.getApplication();
        // Filled only by the file delegate's tap callback. The last assert expects exactly one
        // entry, the file, so a recycled row must report the item bound last.
        List<FileUiModel> tapped = new ArrayList<>();
        DelegatableAdapter adapter = new DelegatableAdapter()
                .addDelegate(new TitleDelegate(context))
                .addDelegate(new FileDelegate(file -> { tapped.add(file); return Unit.INSTANCE; }));
        // The folder passes null for the fourth and last arguments, where the file passes a URL
        // and a description string. The folder row is expected to hide the description view.
        FileUiModel folder = new FileUiModel("d-1", "Handbooks", "folder", null, R.drawable.ic_rsvp_decline_default, null);
        FileUiModel file = new FileUiModel("f-1", "Plan.pdf", "application/pdf", "http://x/f-1", R.drawable.ic_rsvp_decline_default, "1 MB, 2 days ago");
        // Position 0 is the title, 1 the folder, 2 the file, and the indices below rely on this
        // order.
        adapter.setItems(Arrays.asList(new Title("Files"), folder, file));

        // The title and the folder get different types, which shows the delegate is picked per
        // item rather than per adapter.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        // The folder and the file share one type, so one holder kind serves both. This is what
        // allows the recycling below.
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(2));

        FrameLayout parent = new FrameLayout(context);
        // The holder is created directly, as RecyclerView would, so the test keeps it and can bind
        // it twice.
        RecyclerView.ViewHolder folderRow = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(folderRow, 1);
        assertEquals("Handbooks", ((TextView) folderRow.itemView.findViewById(R.id.item_name)).getText().toString());
        // The assert requires GONE, not INVISIBLE, so a folder row does not keep empty space for a
        // description.
        assertEquals(View.GONE, folderRow.itemView.findViewById(R.id.item_description).getVisibility());

        // The same holder, recycled for the file, shows the description and reports the file.
        adapter.onBindViewHolder(folderRow, 2);
        // This is the same view the folder bind hid, read again after rebinding.
        TextView description = folderRow.itemView.findViewById(R.id.item_description);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("1 MB, 2 days ago", description.getText().toString());
        // A click on itemView fires the listener set during binding.
        folderRow.itemView.performClick();
        // Only the file appears, so the listener reports the current item and not the folder bound
        // first.
        assertEquals(Arrays.asList(file), tapped);
    }
}
