/*
 * Displays recipients for SelectRecipientActivity in a RecyclerView and picks a row layout per
 * recipient type. getItemViewType returns the type's enum ordinal, onCreateViewHolder turns that
 * ordinal back into the type to choose a layout, and bindView fills the name, description, opacity
 * and icon by the same type. A tap forwards the recipient to selectRecipient only when it is
 * enabled. Group-like types load a circular image, parent types show icon text with an arrow, and
 * the others show icon text without one.
 */
package com.vallelix.controller.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelix.api.GlideApp;
import com.vallelix.controller.recipient.RecipientViewHolder;
import com.vallelix.ui.activities.SelectRecipientActivity;
import com.vallelix.ui.view.imageView.AvatarWithStatusImageView;
import com.vallelix.util.NetworkColors;
import com.vallelix.util.TypefaceUtils;

import java.util.List;

import nl.vallelix.mymolex.R;

public class RecipientAdapter extends RecyclerView.Adapter<RecipientAdapter.ViewHolder> {

    private SelectRecipientActivity activity;
    private List<RecipientViewHolder> recipients;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AvatarWithStatusImageView networkImageView;
        private final View itemLayout;
        private final TextView iconTextView;
        private final TextView nameTextView;
        private final TextView descriptionTextView;
        private final ImageButton arrowButton;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled recipients ignore the click. The position is read at click time so
                    // it matches the row's current place in the list.
                    if (recipients.get(getAdapterPosition()).isEnabled()) {
                        activity.selectRecipient(recipients.get(getAdapterPosition()));
                    }
                }
            });

            itemLayout = itemView.findViewById(R.id.basic_row_item_layout);
            networkImageView = (AvatarWithStatusImageView) itemView.findViewById(R.id.avatarImage);
            iconTextView = (TextView) itemView.findViewById(R.id.basic_row_item_icon_textView);
            nameTextView = (TextView) itemView.findViewById(R.id.basic_row_item_name);
            descriptionTextView = (TextView) itemView.findViewById(R.id.basic_row_item_description);
            arrowButton = (ImageButton) itemView.findViewById(R.id.basic_row_item_arrow_button);

            // Only layouts that contain the icon text view get the TypefaceUtils typeface and a
            // background set to the network toolbar colour; the cast expects that background to be
            // a GradientDrawable.
            if (iconTextView != null) {
                iconTextView.setTypeface(TypefaceUtils.getTypefaceAwesome(activity));

                GradientDrawable backgroundDrawable = (GradientDrawable) iconTextView.getBackground();

                NetworkColors networkColors = NetworkColors.getInstance();
                backgroundDrawable.setColor(networkColors.getToolbarBgColor());
            }
        }

        public void bindView(RecipientViewHolder recipient) {
            nameTextView.setText(recipient.getName());
            String description = recipient.getDescription();
            // Null or empty descriptions collapse the line with GONE. The visible branch resets
            // it, because holders are recycled.
            if (TextUtils.isEmpty(description)) {
                descriptionTextView.setVisibility(View.GONE);
            } else {
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(description);
            }
            // Alpha is set in both branches so that a recycled holder never keeps the 0.5 opacity
            // of a disabled recipient.
            if (recipient.isEnabled()) {
                itemLayout.setAlpha(1);
            } else {
                itemLayout.setAlpha(0.5f);
            }

            switch (recipient.getType()) {
                case GROUP:
                case DEPARTMENT:
                case BUSINESS_UNIT:
                case BUSINESS_UNIT_WITH_CHILDREN:
                    GlideApp.with(itemView).load(recipient.getIconUrl())
                            .placeholder(R.drawable.grey_circle)
                            .circleCrop()
                            .into(networkImageView.getAvatarImage());
                    break;
                // Parent entries show the icon text and a visible arrow button. The default case
                // sets the arrow to INVISIBLE, which keeps its space.
                case GROUPS_PARENT:
                case DEPARTMENTS_PARENT:
                case BUSINESS_UNITS_PARENT:
                    iconTextView.setText(recipient.getIconText());
                    arrowButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    iconTextView.setText(recipient.getIconText());
                    arrowButton.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    public RecipientAdapter(SelectRecipientActivity activity, List<RecipientViewHolder> recipients) {
        this.activity = activity;
        this.recipients = recipients;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // viewType is the ordinal produced by getItemViewType, so values()[viewType] recovers the
        // type. GROUP uses the basic list row, and the department and business unit types use the
        // row without a separator. All other types use the row with an icon text view.
        switch (RecipientViewHolder.Type.values()[viewType]) {
            case GROUP:
                v = LayoutInflater.from(activity).inflate(R.layout.row_item_of_basic_list, parent, false);
                break;
            case DEPARTMENT:
            case BUSINESS_UNIT:
            case BUSINESS_UNIT_WITH_CHILDREN:
                v = LayoutInflater.from(activity).inflate(R.layout.row_item_basic_list_without_seperator, parent, false);
                break;
            default:
                v = LayoutInflater.from(activity).inflate(R.layout.row_item_basic_list_with_fa_icon, parent, false);
                break;
        }

        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the ordinal lets RecyclerView keep a separate recycle pool per recipient type,
        // so a holder is only reused with the layout it was inflated with.
        return recipients.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(recipients.get(position));
    }

    @Override
    public int getItemCount() {
        return recipients.size();
    }
}
