/*
 * Converts LocalTime to and from JSON strings for Gson, writing minute precision and reading any
 * ISO local time.
 */
package com.vallelix.api.interceptor;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import java.io.IOException;

import javax.inject.Inject;

/**
 * A time of day as "HH:mm", e.g. "07:30". Longer ISO forms ("07:30:00") are accepted on reading.
 */
public class LocalTimeTypeAdapter extends TypeAdapter<LocalTime> {

    /**
     * Writing drops seconds and fractions: 07:30:45 becomes "07:30"; HH is the 24-hour clock, so
     * 19:05 stays "19:05".
     */
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("HH:mm");

    @Inject
    public LocalTimeTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, LocalTime value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.format(FORMATTER));
        }
    }

    @Override
    public LocalTime read(JsonReader in) throws IOException {
        // JSON null maps to a Java null both ways.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            // Trimming accepts " 07:30 "; the default ISO parser takes "07:30", "07:30:00" and
            // "07:30:00.5" but not "7:30", since hours need two digits.
            return LocalTime.parse(text.trim());
        } catch (DateTimeParseException e) {
            throw new JsonParseException("Not a time of day: " + text, e);
        }
    }
}
