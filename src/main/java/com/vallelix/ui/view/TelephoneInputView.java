/*
 * Binds one User.TelephoneNumber to three widgets and writes the user's edits back into that same
 * object. update() is the one refill path. It detaches the listeners, fills the views from the
 * entry and then reattaches them. It runs again after a label pick or a returned calling code, so
 * the views always match the entry. Typed text goes through the inherited textWatcher to
 * onEditStart and later to edit end, while label and calling-code changes report edit end
 * directly, and only for a non-empty number. In this class the text watcher and spinner listener
 * are attached only in update(), so the callbacks that read entry cannot fire before an entry is
 * bound.
 */
package com.vallelix.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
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

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import nl.vallelix.mymolex.R;

/**
 * Settings row for one telephone number: a label spinner, the country calling code ("+31"), which
 * opens a picker through {@link PhoneDataRequestedListener}, and the number itself with a clear
 * icon. A number that libphonenumber does not accept for its calling code is underlined red once
 * focus leaves it.
 */
public class TelephoneInputView extends SettingsInputView<User.TelephoneNumber> implements AdapterView.OnItemSelectedListener {

    /**
     * Asks the host to let the user pick a calling code for the row; the answer comes back through
     * {@link #onIddReceived(String)} on the row whose tag equals callingViewId.
     */
    public interface PhoneDataRequestedListener {
        /**
         * @param callingViewId the tag (an Integer) of the requesting row
         * @param stHint        the calling code the row has now, e.g. "31"
         */
        void onIddCodeRequested(int callingViewId, String stHint);
    }

    /**
     * Loading the metadata is costly, so all rows share one instance.
     */
    private static PhoneNumberUtil phoneNumberUtil;

    private Spinner labelSelector;
    private TextView iddCodeText;
    private EditText phoneInput;
    private PhoneDataRequestedListener phoneDataRequestedListener;
    private final int viewId;

    public TelephoneInputView(Context context) {
        this(context, null);
    }

    public TelephoneInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TelephoneInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TelephoneInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The tag identifies this row when the picked calling code comes back to the host.
        viewId = UiUtils.generateViewId();
        setTag(viewId);
        initialize(context);
    }

    private void initialize(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_telephone_input, this);
        labelSelector = layout.findViewById(R.id.type_selector);
        iddCodeText = layout.findViewById(R.id.idd_code_text);
        phoneInput = layout.findViewById(R.id.phone_input);

        // 5 dp of extra hit area, converted to pixels for this screen, which update() hands to the
        // clear-icon touch listener.
        closeIconPadding = UiUtils.convertDpsToPixels(context, 5.0F);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_phone_label_item,
                getResources().getStringArray(R.array.contact_type_array)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Removes the left padding of the closed spinner's item so the label lines up with
                // the row edge; dropdown items come from getDropDownView and keep their padding.
                view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                return view;
            }
        };
        labelSelector.setAdapter(adapter);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);

        iddCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until update() has bound an entry, because the hint is the entry's
                // current calling code.
                if (phoneDataRequestedListener != null && entry != null) {
                    phoneDataRequestedListener.onIddCodeRequested(viewId, entry.getIddCode());
                }
            }
        });
    }

    public void setPhoneDataRequestedListener(PhoneDataRequestedListener listener) {
        phoneDataRequestedListener = listener;
    }

    /**
     * Rebinds the row to a new entry; the passed object becomes the live entry and is mutated by
     * later edits. Listeners are detached while the views are filled, so filling them reports no
     * edit.
     */
    public void update(final User.TelephoneNumber phone) {
        entry = phone;
        // Removed first so that filling the views below cannot reach onEditStart and report text
        // the user never typed.
        phoneInput.removeTextChangedListener(textWatcher);
        labelSelector.setOnItemSelectedListener(null);

        labelSelector.setSelection(getIndexOfLabel(phone.getLabel()));
        iddCodeText.setText(formatIddCode(phone.getIddCode()));
        phoneInput.setText(phone.getValue());
        // While the row holds focus the caret goes to the end so typing continues the number;
        // otherwise it goes to the start so a long number shows its beginning.
        phoneInput.setSelection(hasFocus() ? phoneInput.getText().length() : 0);
        // Uses the input's own focus: a focused field always keeps the normal style.
        setBackgroundForPhoneValue(phoneInput.hasFocus());
        setClearIcon(phone);
        // Replaced on every update; leaving the field moves the caret back to the start and runs
        // the validity check.
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    phoneInput.setSelection(0);
                    setBackgroundForPhoneValue(false);
                }
            }
        });

        labelSelector.setOnItemSelectedListener(this);
        // Replaced on every update; the callback reports the phone object from the latest
        // update(), which is the same object as entry.
        phoneInput.setOnTouchListener(new RightCompoundDrawableClickListener(closeIconPadding) {
            @Override
            protected void onDrawableClicked(View view) {
                if (listener != null) {
                    listener.onEntryCleared(TelephoneInputView.this, phone);
                }
            }
        });
        // Attached last, so nothing done above counts as a user edit.
        phoneInput.addTextChangedListener(textWatcher);
    }

    /**
     * Takes the calling code the user picked, either as digits ("31", "+31") or as an ISO region
     * ("NL"), which libphonenumber turns into its calling code; an unknown region changes
     * nothing.
     */
    public void onIddReceived(String selectedIdd) {
        if (entry == null || selectedIdd == null) {
            return;
        }
        // Example: " +31 " becomes "31" and is stored as is.
        String code = selectedIdd.trim();
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        // Example: "nl" becomes "NL" and is turned into its calling code, 31. An empty string or
        // an unknown region returns 0, so the method returns and the entry stays unchanged.
        if (!code.matches("\\d+")) {
            int countryCode = getPhoneNumberUtil().getCountryCodeForRegion(code.toUpperCase());
            if (countryCode == 0) {
                return;
            }
            code = String.valueOf(countryCode);
        }
        entry.setIddCode(code);
        // Refreshes the shown code through the same listener-free path as a first bind.
        update(entry);
        // A row without a number is not reported, like a label change of an empty row.
        if (listener != null && !entry.getValue().isEmpty()) {
            listener.onEntryEditEnd(this);
        }
    }

    private static String formatIddCode(String iddCode) {
        // "31" shows as "+31"; a null or empty code shows a lone "+".
        return iddCode == null || iddCode.isEmpty() ? "+" : "+" + iddCode;
    }

    private void setClearIcon(User.TelephoneNumber phone) {
        Drawable icon = null;
        // With no number the drawable stays null, which removes the icon; this runs only in
        // update().
        if (phone.getValue() != null && !phone.getValue().isEmpty()) {
            icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_rsvp_decline_default);
        }
        phoneInput.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    /**
     * The error shows only after focus leaves a number that is not empty and not valid.
     */
    private void setBackgroundForPhoneValue(boolean hasFocus) {
        String value = entry.getValue();
        // The conditions are checked in order, so no parsing happens while the field is focused,
        // and a blank number never counts as an error.
        if (hasFocus || value == null || value.trim().isEmpty() || isPhoneNumberValid()) {
            // Normal style: the default field background tinted with the network's toolbar color.
            @ColorInt int accentColor = NetworkColors.getInstance().getToolbarBgColor();
            phoneInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_login_input_field));
            UiUtils.updateEditTextColors(phoneInput, accentColor);
        } else {
            Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.shape_underline_accent);
            // If the drawable cannot be loaded, the previous background stays.
            if (background != null) {
                background.setColorFilter(ContextCompat.getColor(getContext(), R.color.red), PorterDuff.Mode.SRC_IN);
                phoneInput.setBackground(background);
            }
        }
    }

    /**
     * Whether "+" calling code and number form a valid number, e.g. "31" and "612345678".
     */
    private boolean isPhoneNumberValid() {
        try {
            PhoneNumberUtil util = getPhoneNumberUtil();
            // Because of the leading "+", parse needs no default region, e.g. "+31612345678". Text
            // that cannot be parsed counts as invalid.
            return util.isValidNumber(util.parse("+" + entry.getIddCode() + entry.getValue(), null));
        } catch (NumberParseException e) {
            return false;
        }
    }

    /**
     * Created on first use and kept in a static field that outlives any single row, which is why
     * it gets the application context instead of this view's context.
     */
    private PhoneNumberUtil getPhoneNumberUtil() {
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.createInstance(getContext().getApplicationContext());
        }
        return phoneNumberUtil;
    }

    @Override
    protected void onEditStart(CharSequence s) {
        // Stores the raw text without trimming; getEntry trims when it is read.
        entry.setValue(s.toString());
        if (listener != null) {
            listener.onEntryEditStart(this, entry);
        }
    }

    @Override
    public User.TelephoneNumber getEntry() {
        // Example: " 0612 " is stored as "0612". This changes the bound entry itself, not a copy.
        entry.setValue(phoneInput.getText().toString().trim());
        return entry;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        User.ContactLabel label = getLabelForIndex(position);
        // A re-selection of the same label is ignored, including a selection callback that arrives
        // after update() has set the position.
        if (label != entry.getLabel()) {
            entry.setLabel(label);
            update(entry);
            // A number that is still empty is not reported, the same as in onIddReceived.
            if (listener != null && !entry.getValue().isEmpty()) {
                listener.onEntryEditEnd(this);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
