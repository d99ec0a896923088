/*
 * Gson uses this adapter to write a Uri as its toString() text and to read it back with Uri.parse;
 * JSON null maps to a null Uri both ways.
 */
package com.vallelix.api.typeadapter;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.inject.Inject;

/**
 * An android.net.Uri as its string form. Registered for the Uri hierarchy, since every Uri is an
 * instance of a private subclass.
 */
public class UriTypeAdapter extends TypeAdapter<Uri> {

    @Inject
    public UriTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, Uri value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.toString());
        }
    }

    @Override
    public Uri read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Uri.parse does not check the text, so a malformed string yields a Uri instead of an
        // error.
        return Uri.parse(in.nextString());
    }
}
