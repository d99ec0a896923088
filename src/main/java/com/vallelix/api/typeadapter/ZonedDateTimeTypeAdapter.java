/*
 * Gson uses this adapter for ZonedDateTime fields. read parses with ISO_ZONED_DATE_TIME, which
 * needs an offset and takes an optional bracketed zone id. write uses ISO_OFFSET_DATE_TIME, so a
 * zone id that was read in is not written back.
 */
package com.vallelix.api.typeadapter;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import java.io.IOException;

import javax.inject.Inject;

/**
 * ISO-8601 date-times with an offset, e.g. "2020-05-04T10:15:30+02:00" or "...Z"; a zone id in
 * brackets after the offset is accepted too. Written with the offset, without zone id.
 */
public class ZonedDateTimeTypeAdapter extends TypeAdapter<ZonedDateTime> {

    @Inject
    public ZonedDateTimeTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, ZonedDateTime value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        }
    }

    @Override
    public ZonedDateTime read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        // An empty string counts as no value, the same as JSON null, instead of failing to parse.
        if (text.isEmpty()) {
            return null;
        }
        try {
            // Example: "2020-05-04T10:15:30" has no offset and fails here, ending in the
            // JsonParseException below.
            return ZonedDateTime.parse(text, DateTimeFormatter.ISO_ZONED_DATE_TIME);
        } catch (DateTimeParseException e) {
            throw new JsonParseException("Not an ISO-8601 date-time: " + text, e);
        }
    }
}
