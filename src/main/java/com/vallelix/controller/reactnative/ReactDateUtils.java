/*
 * Parses ISO 8601 text with threetenbp's ZonedDateTime and formats it on the native side. When
 * parsing fails, the promise rejects with code InvalidDate. timeSince converts the date to epoch
 * milliseconds and hands it to DateUtil, while formatDateTime moves it to the device zone before
 * formatting. getConstants gives JavaScript the zone id and the 24-hour setting, and the module
 * keeps no state of its own.
 */
package com.vallelix.controller.reactnative;

import android.text.format.DateFormat;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.vallelix.util.DateUtil;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.format.FormatStyle;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Exposed to JavaScript as SADateUtils: dates formatted the way the native screens do, in the
 * device's language and time zone. Dates come in as ISO 8601 text with an offset
 * (2020-01-02T03:04:05.678Z); text that is not such a date rejects.
 */
@ReactModule(name = ReactDateUtils.NAME)
public class ReactDateUtils extends ReactContextBaseJavaModule {
    public final static String NAME = "SADateUtils";
    private final static String INVALID_DATE_CODE = "InvalidDate";

    public ReactDateUtils(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Relative to now, e.g. "3 hours ago".
     */
    @ReactMethod
    public void timeSince(String isoDate, Promise promise) {
        try {
            // The text needs an offset or zone after the time. For example
            // 2020-01-02T03:04:05.678Z becomes 1577934245678 ms, while 2020-01-02T03:04:05 with no
            // offset throws and the promise rejects.
            long timeMillis = ZonedDateTime.parse(isoDate).toInstant().toEpochMilli();
            promise.resolve(DateUtil.timeSince(getReactApplicationContext(), timeMillis));
        } catch (DateTimeParseException e) {
            promise.reject(INVALID_DATE_CODE, e.getMessage());
        }
    }

    /**
     * The date and time in the device's time zone, in the locale's medium and short styles.
     */
    @ReactMethod
    public void formatDateTime(String isoDate, Promise promise) {
        try {
            // Moving to the system zone keeps the same instant. So 2020-01-02T03:04:05Z shows as
            // 04:04 on a device set to Europe/Amsterdam, which is UTC+1 in winter.
            ZonedDateTime date = ZonedDateTime.parse(isoDate).withZoneSameInstant(ZoneId.systemDefault());
            promise.resolve(date.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)));
        } catch (DateTimeParseException e) {
            promise.reject(INVALID_DATE_CODE, e.getMessage());
        }
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<String, Object>();
        constants.put("timeZone", TimeZone.getDefault().getID());
        constants.put("is24HourFormat", DateFormat.is24HourFormat(getReactApplicationContext()));
        return constants;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
