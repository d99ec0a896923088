package com.vallelix.controller.adapter.delegates;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A delegate that can also apply a partial update: the adapter calls the payload variant when a
 * change notification carries payloads, and the full bind otherwise.
 */
public interface AdapterDelegateWithPayload<T, VH extends RecyclerView.ViewHolder> extends AdapterDelegate<T, VH> {

    /**
     * Called with the non-empty payloads of one change notification.
     */
    void onBindViewHolder(T item, VH holder, List<Object> payloads);
}
