/*
 * Renders selectable languages as rows in a delegate-based RecyclerView list and reports taps back
 * to a listener. The host adapter asks isForViewType which items this delegate handles, calls
 * onCreateViewHolder to inflate a row, then onBindViewHolder to fill it. Each holder keeps the
 * wrapper it last bound, so its click handler can pass that wrapper to the listener.
 */
package com.vallelix.controller.adapter.delegates;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.model.Language;
import com.vallelix.model.SelectableWrapper;

import nl.vallelix.mymolex.R;

public class LanguageDelegateAdapter implements AdapterDelegate<LanguageDelegateAdapter.LanguageWrapper,
        LanguageDelegateAdapter.LanguageViewHolder> {

    public LanguageDelegateAdapter(LanguageSelectedListener listener) {
        this.listener = listener;
    }

    private final LanguageSelectedListener listener;

    @Override
    public int getViewType() {
        // The class's hash code serves as the view-type key. It stays stable while the process
        // runs and tells this delegate apart from the others, but it is not a value to persist.
        return LanguageDelegateAdapter.class.hashCode();
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof LanguageWrapper;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The country row layout is reused here; bind always hides the flag image it contains.
        View view = inflater.inflate(R.layout.view_country_idd, parent, false);
        return new LanguageViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(LanguageWrapper language, LanguageViewHolder holder) {
        holder.bind(language);
    }

    public static class LanguageWrapper extends SelectableWrapper<Language> {

        public LanguageWrapper(Language international, boolean checkmarkVisibility) {
            super(international, checkmarkVisibility);
        }
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Replaced on every bind and read only when a click happens, so a recycled row reports the
         * language it currently shows, not the one it was created for.
         */
        private LanguageWrapper language;

        private final ImageView countryFlag;
        private final ImageView preselectedCheckmark;
        private final TextView countryName;

        public LanguageViewHolder(View itemView, final LanguageSelectedListener listener) {
            super(itemView);
            countryFlag = itemView.findViewById(R.id.country_flag);
            countryName = itemView.findViewById(R.id.country_name);
            preselectedCheckmark = itemView.findViewById(R.id.country_preselected_checkmark);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLanguageSelected(language);
                }
            });
        }

        public void bind(final LanguageWrapper language) {
            this.language = language;
            final int greenColor = ContextCompat.getColor(itemView.getContext(), R.color.green);
            countryFlag.setVisibility(View.GONE);
            countryName.setText(language.getItem().getHumanReadableLabel());
            // INVISIBLE rather than GONE keeps the checkmark's space reserved, so the text does
            // not shift between selected and unselected rows.
            preselectedCheckmark.setVisibility(language.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // SRC_ATOP paints green only over the icon's opaque pixels, which keeps the
            // checkmark's shape.
            preselectedCheckmark.setColorFilter(greenColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public interface LanguageSelectedListener {
        void onLanguageSelected(final LanguageWrapper item);
    }
}
