/*
 * Exercises EmailInputView against e-mail entries parsed from JSON. It checks how update shows a
 * primary address versus a labelled one, and how typing and choosing a label write back into the
 * entry and reach the SettingsEntryUpdateListener. Entries are built with the application's own
 * Gson, so the JSON keys must match the names that mapping expects.
 */
package com.vallelix.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.vallelix.ServerTest;
import com.vallelix.VallelixApplication;
import com.vallelix.model.User;

import nl.vallelix.vallelix.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The e-mail row: a primary address is read-only; another one has a label and reports edits. */
@RunWith(RobolectricTestRunner.class)
public class EmailInputViewTest extends ServerTest {

    /**
     * Gson ignores a key it does not map rather than failing, so a misspelt key would quietly
     * leave that field unset.
     */
    private static User.EmailAddress email(String json) {
        return VallelixApplication.getAppComponent().getGson().fromJson(json, User.EmailAddress.class);
    }

    @Test
    public void primaryAddressIsReadOnlyOthersGetLabelAndClearIcon() {
        EmailInputView view = new EmailInputView(RuntimeEnvironment.getApplication());
        EditText input = view.findViewById(R.id.email_input);

        // For a primary address the type spinner is hidden and the field cannot be edited.
        view.update(email("{\"label\":\"work\",\"value\":\"anna@example.com\",\"primary\":true}"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.primary_label).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.type_selector).getVisibility());
        // TYPE_NULL is how the view makes the field read-only, with no keyboard input type.
        assertEquals(InputType.TYPE_NULL, input.getInputType());
        // Index 2 of getCompoundDrawables is the right-hand drawable, the clear icon, which is
        // absent on the primary row.
        assertNull(input.getCompoundDrawables()[2]);

        view.update(email("{\"label\":\"other\",\"value\":\"a@b.nl\"}"));
        assertEquals(View.GONE, view.findViewById(R.id.primary_label).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.type_selector).getVisibility());
        // The spinner position equals the ContactLabel ordinal, so 'other' in the JSON selects
        // OTHER's slot.
        assertEquals(User.ContactLabel.OTHER.ordinal(), ((Spinner) view.findViewById(R.id.type_selector)).getSelectedItemPosition());
        assertNotNull(input.getCompoundDrawables()[2]);
    }

    @Test
    public void typingAndChoosingALabelUpdateTheEntryAndReportTheEdit() {
        EmailInputView view = new EmailInputView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        view.setUpdateListener(new SettingsEntryUpdateListener<User.EmailAddress, SettingsInputView>() {
            @Override public void onEntryEditStart(SettingsInputView v, User.EmailAddress entry) { events.add("start " + entry.getValue()); }
            @Override public void onEntryEditEnd(SettingsInputView v) { events.add("end"); }
            @Override public void onEntryCleared(SettingsInputView v, User.EmailAddress entry) { events.add("cleared"); }
        });
        // Calling update must not notify the listener; only user edits do.
        view.update(email("{\"label\":\"home\",\"value\":\"\"}"));
        assertEquals(0, events.size());

        ((EditText) view.findViewById(R.id.email_input)).setText(" c@d.nl ");
        assertEquals("start  c@d.nl ", events.get(0));
        assertEquals("c@d.nl", view.getEntry().getValue());

        events.clear();
        // This is called directly with a null parent and view, so the view must rely only on the
        // position, read as a ContactLabel ordinal. A label change is reported as the end of an
        // edit.
        view.onItemSelected(null, null, User.ContactLabel.WORK.ordinal(), 0);
        assertEquals(User.ContactLabel.WORK, view.getEntry().getLabel());
        assertEquals("end", events.get(0));
    }
}
