/*
 * RecyclerView asks this adapter for each position's view type, holder and bind, and it hands all
 * three to the first delegate whose isForViewType accepts the item. onCreateViewHolder then finds
 * a delegate by view type alone, so every delegate of one adapter needs its own view type. Every
 * item shown must be claimed by some delegate, or the lookups throw IllegalStateException.
 * setItems and setItemsWithDiffs replace the list, while updateItem and removeItem change it in
 * place.
 */
package com.vallelix.controller.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.controller.adapter.delegates.AdapterDelegate;
import com.vallelix.controller.adapter.delegates.AdapterDelegateWithPayload;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of mixed items; each row is created and bound by the first
 * added delegate that claims the item.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class DelegatableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Told of every bind, with its adapter position, before the row is bound.
     */
    public interface ItemBoundListener {
        void onPositionBound(int position);
    }

    // Raw type, since items are plain Objects; each delegate gets its item through an unchecked
    // cast.
    private final List<AdapterDelegate> delegates = new ArrayList<>();
    // Never null: it starts empty and is only replaced by copies.
    private List<Object> items = new ArrayList<>();
    private ItemBoundListener itemBoundListener;

    /**
     * Delegates are asked in the order they were added, so an earlier one wins when two claim the
     * same item.
     */
    public DelegatableAdapter addDelegate(AdapterDelegate<?, ?> delegate) {
        delegates.add(delegate);
        return this;
    }

    // Passing null stops the notices.
    public void setItemBoundListener(ItemBoundListener listener) {
        this.itemBoundListener = listener;
    }

    /**
     * The list shown now. setItems and setItemsWithDiffs replace it with a new list, so a list
     * taken from here keeps the old contents.
     */
    public List<Object> getItems() {
        return items;
    }

    /**
     * Shows a copy of the given items and redraws every row.
     */
    public void setItems(List<?> items) {
        this.items = new ArrayList<>(items);
        // Every visible row is rebound, since the adapter reports no finer changes.
        notifyDataSetChanged();
    }

    /**
     * Shows a copy of the given items and notifies only the changes the callback finds between
     * the current list and the new one.
     */
    public void setItemsWithDiffs(List<?> items, DiffUtil.Callback callback) {
        // The diff comes only from the callback, which must compare the current list with the same
        // items passed in. The list is swapped before dispatch, so the item count RecyclerView
        // reads matches the notices.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        this.items = new ArrayList<>(items);
        result.dispatchUpdatesTo(this);
    }

    public void updateItem(Object item, int position) {
        updateItem(item, position, false);
    }

    /**
     * Replaces the item at position. With withPayload the change carries the new item as payload,
     * so the row keeps its view holder and can animate from what it showed before.
     */
    public void updateItem(Object item, int position, boolean withPayload) {
        // position must be 0 to size-1, else List.set throws IndexOutOfBoundsException.
        items.set(position, item);
        if (withPayload) {
            // The item arrives as the payload in the three-argument onBindViewHolder.
            notifyItemChanged(position, item);
        } else {
            notifyItemChanged(position);
        }
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // An item that no delegate claims already fails here.
        return delegateFor(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // If two delegates shared a view type, the earlier one would create the holders for both.
        for (AdapterDelegate delegate : delegates) {
            if (delegate.getViewType() == viewType) {
                return delegate.onCreateViewHolder(parent);
            }
        }
        throw new IllegalStateException("No delegate for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (itemBoundListener != null) {
            itemBoundListener.onPositionBound(position);
        }
        delegateFor(position).onBindViewHolder(items.get(position), holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        AdapterDelegate delegate = delegateFor(position);
        // The full bind below reports to itemBoundListener itself, so the listener hears of each
        // bind once on either path.
        if (!payloads.isEmpty() && delegate instanceof AdapterDelegateWithPayload) {
            if (itemBoundListener != null) {
                itemBoundListener.onPositionBound(position);
            }
            ((AdapterDelegateWithPayload) delegate).onBindViewHolder(items.get(position), holder, payloads);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private AdapterDelegate delegateFor(int position) {
        // Delegates see the position too, so one can claim items by place as well as by type.
        Object item = items.get(position);
        for (AdapterDelegate delegate : delegates) {
            if (delegate.isForViewType(item, position)) {
                return delegate;
            }
        }
        throw new IllegalStateException("No delegate for item at position " + position + ": " + item);
    }
}
