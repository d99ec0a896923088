package com.vallelix.ui.view;

/**
 * Receives the edits of one settings row (a {@link SettingsInputView}) holding an entry of type T.
 */
public interface SettingsEntryUpdateListener<T, V extends SettingsInputView> {

    /**
     * The user changed the entry; called on every change, with the entry already updated.
     */
    void onEntryEditStart(V view, T entry);

    /**
     * The user stopped editing the entry (typing paused, or a label was picked).
     */
    void onEntryEditEnd(V view);

    /**
     * The user tapped the clear icon of the entry.
     */
    void onEntryCleared(V view, T entry);
}
