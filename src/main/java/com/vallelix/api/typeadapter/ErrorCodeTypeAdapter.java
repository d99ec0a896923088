/*
 * Gson uses read to turn an error body's code into an ApiError.Code and write to emit the code's
 * value(). read accepts a JSON number, a string holding a number, or a string matching a
 * constant's name in any case. Anything that names no known code becomes GENERIC_ERROR, and only
 * JSON null reads as null.
 */
package com.vallelix.api.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vallelix.api.error.ApiError;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Reads the "code" of an API error body into an {@link ApiError.Code}. The server sends the
 * numeric value (e.g. 1010); the constant's name ("TOS_NOT_ACCEPTED") or a number in a string is
 * accepted too. A code the app does not know becomes GENERIC_ERROR, so the server's message is
 * still shown. Written back as the number.
 */
public class ErrorCodeTypeAdapter extends TypeAdapter<ApiError.Code> {

    @Inject
    public ErrorCodeTypeAdapter() {
    }

    @Override
    public void write(JsonWriter out, ApiError.Code value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.value());
        }
    }

    @Override
    public ApiError.Code read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.NUMBER) {
            return fromNumber(in.nextInt());
        }
        String text = in.nextString().trim();
        try {
            // Example: " 1010 " is trimmed, parsed to 1010 and looked up like a JSON number; a
            // non-numeric string falls through to the name search.
            return fromNumber(Integer.parseInt(text));
        } catch (NumberFormatException notANumber) {
            for (ApiError.Code code : ApiError.Code.values()) {
                if (code.name().equalsIgnoreCase(text)) {
                    return code;
                }
            }
            return ApiError.Code.GENERIC_ERROR;
        }
    }

    private static ApiError.Code fromNumber(int value) {
        // findByCode gives null for a number without a constant.
        ApiError.Code code = ApiError.Code.findByCode(value);
        return code != null ? code : ApiError.Code.GENERIC_ERROR;
    }
}
