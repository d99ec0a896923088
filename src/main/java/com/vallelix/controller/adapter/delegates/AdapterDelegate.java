/*
 * DelegatableAdapter picks a delegate per item with isForViewType and groups its holders by
 * getViewType. It calls the two remaining methods to create and fill rows.
 */
package com.vallelix.controller.adapter.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One kind of row of a {@link com.vallelix.controller.adapter.DelegatableAdapter}: it claims the
 * items it can show, creates their view holders and binds them.
 *
 * @param <T>  the item type this delegate binds
 * @param <VH> the view holder it creates
 */
public interface AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    /**
     * The RecyclerView view type of this delegate's rows; it must differ from the view type of
     * every other delegate of the same adapter.
     */
    int getViewType();

    /**
     * True when this delegate shows the given item at the given adapter position.
     */
    boolean isForViewType(Object item, int position);

    VH onCreateViewHolder(ViewGroup parent);

    /**
     * item is whatever isForViewType accepted, cast to T without a check, so claiming an item that
     * is not a T fails here with ClassCastException.
     */
    void onBindViewHolder(T item, VH holder);
}
