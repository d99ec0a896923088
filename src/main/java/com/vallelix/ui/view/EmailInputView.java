/*
 * An editable settings row for one email address. A primary address is shown read-only with a
 * fixed label. Other addresses get a label spinner, a clear icon and an underline that turns red
 * for an invalid address. update binds an entry and rewires every listener. The base class's
 * onEditStart and onEditEnd hooks, label changes and clear-icon taps are reported to the shared
 * listener.
 */
package com.vallelix.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.vallelix.model.User;
import com.vallelix.util.NetworkColors;
import com.vallelix.util.RightCompoundDrawableClickListener;
import com.vallelix.util.UiUtils;

import nl.vallelix.mymolex.R;

public class EmailInputView extends SettingsInputView<User.EmailAddress> implements AdapterView.OnItemSelectedListener {

    private Spinner labelSelector;
    private TextView primaryLabel;
    private EditText emailInput;

    public EmailInputView(Context context) {
        this(context, null);
    }

    public EmailInputView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EmailInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EmailInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_email_input, this);
        labelSelector = layout.findViewById(R.id.type_selector);
        primaryLabel = layout.findViewById(R.id.primary_label);
        emailInput = layout.findViewById(R.id.email_input);

        // Passed as the padding argument of the clear-icon touch listener that update installs.
        closeIconPadding = UiUtils.convertDpsToPixels(context, 5.0F);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_phone_label_item, getStringArray()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Only the spinner's collapsed view loses its left padding, so the selected label
                // lines up with the row edge; dropdown rows keep their default padding.
                view.setPadding(0,
                        view.getPaddingTop(),
                        view.getPaddingRight(),
                        view.getPaddingBottom());
                return view;
            }
        };
        labelSelector.setAdapter(adapter);
    }

    /**
     * Array of the strings presented into the spinner
     *
     * @return the array of strings
     */
    private String[] getStringArray() {
        // Spinner positions index this array. update and onItemSelected convert between positions
        // and labels with getIndexOfLabel and getLabelForIndex.
        return getResources().getStringArray(R.array.contact_type_array);
    }

    public void update(User.EmailAddress email) {
        entry = email;
        // The text watcher and the item-selected listener are detached before the programmatic
        // setText and setSelection calls, so binding does not raise edit callbacks. Both are
        // reattached at the end of update.
        emailInput.removeTextChangedListener(textWatcher);
        emailInput.setError(null);
        labelSelector.setOnItemSelectedListener(null);
        primaryLabel.setVisibility(email.isPrimary() ? View.VISIBLE : View.GONE);
        labelSelector.setVisibility(email.isPrimary() ? View.GONE : View.VISIBLE);
        labelSelector.setSelection(getIndexOfLabel(email.getLabel()));
        emailInput.setText(email.getValue());
        emailInput.setInputType(getInputType(email));
        emailInput.setTextColor(getEmailTextColor(email));
        // When focused, the cursor goes to the end of the text; otherwise it goes to the start, so
        // a long address shows its beginning.
        emailInput.setSelection(hasFocus() ? emailInput.getText().length() : 0);
        setBackgroundForEmailValue(hasFocus());
        setClearIcon(email);
        emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only losing focus acts: the cursor returns to the start and validity is checked
                // again, so the red underline cannot appear while the user types.
                if (!hasFocus) {
                    emailInput.setSelection(0);
                    setBackgroundForEmailValue(hasFocus);
                }
            }
        });
        labelSelector.setOnItemSelectedListener(this);
        emailInput.setOnTouchListener(new RightCompoundDrawableClickListener(closeIconPadding) {

            @Override
            protected void onDrawableClicked(View view) {
                if (listener != null) {
                    // Reports the email bound in this call, which is the same object stored in
                    // entry.
                    listener.onEntryCleared(EmailInputView.this, email);
                }
            }
        });
        emailInput.addTextChangedListener(textWatcher);
    }

    private int getInputType(User.EmailAddress email) {
        // TYPE_NULL keeps the keyboard from editing the primary address.
        return (email.isPrimary() ? InputType.TYPE_NULL : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    /**
     * Returns dark color for the primary email and a different one for non primary ones
     *
     * @param email user's email address
     * @return the {@link ColorInt} color that represents the specified input
     */
    @ColorInt
    private int getEmailTextColor(User.EmailAddress email) {
        int colorId = email.isPrimary() ? R.color.grey_dark : R.color.grey_850;
        return ContextCompat.getColor(getContext(), colorId);
    }

    /**
     * Sets the cross icon to be visible for non-primary and non-empty text inputs
     *
     * @param email the email address
     */
    private void setClearIcon(User.EmailAddress email) {
        Drawable icon = null;
        // An icon is shown only for a non-primary address with text; a newly added empty row shows
        // none.
        if (!email.isPrimary() && !email.getValue().isEmpty()) {
            icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_rsvp_decline_default);
        }
        emailInput.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    /**
     * Sets the proper style for the background depending on focus and email validity
     *
     * @param hasFocus user focuses on the email input
     */
    private void setBackgroundForEmailValue(boolean hasFocus) {
        // Focus or an empty value counts as valid, so red appears only after leaving a non-empty
        // bad value. For example, "ab@" shown unfocused gets the red underline.
        if (hasFocus || entry.getValue().isEmpty() || isEmailValid()) {
            setValidEmailBackground();
        } else {
            setInvalidEmailBackground();
        }
    }

    private void setInvalidEmailBackground() {
        Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.shape_underline_accent);
        if (background != null) {
            // SRC_IN tints the underline shape red. If the drawable cannot be loaded, the
            // background is left as it was.
            background.setColorFilter(ContextCompat.getColor(getContext(), R.color.red), PorterDuff.Mode.SRC_IN);
            emailInput.setBackground(background);
        }
    }

    private void setValidEmailBackground() {
        // The valid state takes its accent from the network's toolbar color.
        @ColorInt int accentColor = NetworkColors.getInstance().getToolbarBgColor();
        Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.background_login_input_field);
        emailInput.setBackground(background);
        UiUtils.updateEditTextColors(emailInput, accentColor);
    }

    private boolean isEmailValid() {
        String email = entry.getValue();
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    protected void onEditStart(CharSequence s) {
        // The raw, untrimmed text is stored before the listener is told; trimming happens only in
        // getEntry.
        entry.setValue(s.toString());
        if (listener != null) {
            listener.onEntryEditStart(this, entry);
        }
    }

    @Override
    protected void onEditEnd() {
        if (listener != null) {
            listener.onEntryEditEnd(this);
        }
    }

    @Override
    public User.EmailAddress getEntry() {
        entry.setValue(emailInput.getText().toString().trim());
        return entry;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        User.ContactLabel label = getLabelForIndex(position);
        // Events carrying the label already stored are ignored, including those that follow
        // update's own setSelection. This stops update and onItemSelected from calling each other
        // again and again.
        if (label != entry.getLabel()) {
            entry.setLabel(label);
            update(entry);
            // A label change counts as a finished edit only when an address exists; an empty row
            // changes its label without notifying the listener.
            if (listener != null && !entry.getValue().isEmpty()) {
                listener.onEntryEditEnd(this);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

}
