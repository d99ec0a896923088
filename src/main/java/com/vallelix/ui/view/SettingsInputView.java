/*
 * Turns raw text changes into two listener calls: one right away for every change and one delayed
 * until typing pauses. The entry and listener fields are shared with subclasses, which bind the
 * entry, attach textWatcher to their input and report through the same listener. Spinner positions
 * and labels convert through the enum's ordinals.
 */
package com.vallelix.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.vallelix.model.User;

/**
 * Base of the settings rows that edit one contact entry (an email address, a telephone number).
 * Subclasses attach {@link #textWatcher} to their input: every change goes to
 * {@link #onEditStart(CharSequence)}, and once typing pauses {@link #onEditEnd()} follows.
 * The label spinner of a row lists R.array.contact_type_array, in the order of
 * {@link User.ContactLabel}.
 */
public abstract class SettingsInputView<T> extends LinearLayout {

    /**
     * Pause in typing after which an edit counts as ended.
     */
    private static final long EDIT_END_DELAY_MILLIS = 500L;

    /**
     * The entry the row shows; edits write into it.
     */
    protected T entry;
    /**
     * Null until setUpdateListener is called, so every report made through it first checks for
     * null.
     */
    protected SettingsEntryUpdateListener<T, SettingsInputView> listener;
    /**
     * Extra touch area in pixels around the clear icon of the input.
     */
    protected int closeIconPadding;

    /**
     * Collapses a run of changes into one onEditEnd call; the text it receives is not used.
     */
    private final Debouncer<CharSequence> editEndDebouncer = new Debouncer<CharSequence>(EDIT_END_DELAY_MILLIS) {
        @Override
        public void onActivated(CharSequence value) {
            onEditEnd();
        }
    };

    protected final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs before the debounce, so the entry already holds the new text by the time the
            // delayed edit end is reported.
            onEditStart(s);
            editEndDebouncer.debounce(s);
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    public SettingsInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setUpdateListener(SettingsEntryUpdateListener<T, SettingsInputView> listener) {
        this.listener = listener;
    }

    /**
     * The entry with the current input applied.
     */
    public abstract T getEntry();

    protected abstract void onEditStart(CharSequence s);

    protected void onEditEnd() {
        if (listener != null) {
            listener.onEntryEditEnd(this);
        }
    }

    /**
     * Position of the label in the label spinner; a missing label shows the first one.
     */
    protected int getIndexOfLabel(User.ContactLabel label) {
        // Relies on the spinner array having the same order as the enum, so that an ordinal equals
        // a position.
        return label == null ? 0 : label.ordinal();
    }

    protected User.ContactLabel getLabelForIndex(int index) {
        User.ContactLabel[] labels = User.ContactLabel.values();
        // Out-of-range positions, such as -1 from a spinner with no selection, fall back to the
        // first label, matching what getIndexOfLabel does for null.
        return index >= 0 && index < labels.length ? labels[index] : labels[0];
    }
}
