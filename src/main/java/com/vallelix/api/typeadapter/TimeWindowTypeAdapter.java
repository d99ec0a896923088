/*
 * Gson uses this adapter to turn a TimeWindow into one string and back. write formats start and
 * end with HH:mm and joins them with a hyphen. read splits the string on hyphens, parses each half
 * with LocalTime.parse and turns any malformed text into a JsonParseException.
 */
package com.vallelix.api.typeadapter;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vallelix.api.models.TimeWindow;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import java.io.IOException;

import javax.inject.Inject;

/**
 * A {@link TimeWindow} as one string "HH:mm-HH:mm", e.g. "22:00-07:00". Seconds are accepted on
 * reading ("22:00:00-07:00:00") and dropped on writing.
 */
public class TimeWindowTypeAdapter extends TypeAdapter<TimeWindow> {

    /**
     * HH pads to two digits on the 24-hour clock, e.g. 07:05 and 19:30.
     */
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("HH:mm");

    @Inject
    public TimeWindowTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, TimeWindow value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getStart().format(FORMATTER) + "-" + value.getEnd().format(FORMATTER));
        }
    }

    @Override
    public TimeWindow read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        String[] parts = text.split("-");
        // Example: "22:00-07:00" gives two parts, while "22:00" alone gives one and is refused.
        if (parts.length != 2) {
            throw new JsonParseException("Not a time window: " + text);
        }
        try {
            // trim lets spaces around the hyphen through, e.g. "22:00 - 07:00".
            return new TimeWindow(LocalTime.parse(parts[0].trim()), LocalTime.parse(parts[1].trim()));
        } catch (DateTimeParseException e) {
            throw new JsonParseException("Not a time window: " + text, e);
        }
    }
}
