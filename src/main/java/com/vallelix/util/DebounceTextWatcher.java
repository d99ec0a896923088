/*
 * Bridges an EditText's TextWatcher callbacks to a Debouncer. Only afterTextChanged acts, passing
 * the current text, while the two earlier callbacks do nothing.
 */
package com.vallelix.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.vallelix.ui.view.Debouncer;

/**
 * Text watcher that hands each new text to a debouncer, so the debouncer acts once typing pauses.
 */
public class DebounceTextWatcher implements TextWatcher {

    private final Debouncer<CharSequence> debouncer;

    public DebounceTextWatcher(Debouncer<CharSequence> debouncer) {
        this.debouncer = debouncer;
    }

    /**
     * Returns the same debouncer given to the constructor; the watcher never replaces it.
     */
    public Debouncer<CharSequence> getDebouncer() {
        return debouncer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // A copy, so later edits don't change the text the debouncer delivers.
        debouncer.debounce(s.toString());
    }
}
