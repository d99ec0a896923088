/*
 * Uploads the file behind a Uri through OkHttp: contentLength asks the ContentResolver for the
 * size and writeTo copies the stream into the request, each opening the Uri separately.
 */
package com.vallelix.api;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A request body that streams the content behind a content:// or file:// Uri, so an upload never
 * holds the whole file in memory. The stream is opened anew on each write, so a retried request
 * sends the file again from the start.
 */
public class FileUriRequestBody extends RequestBody {

    private final MediaType contentType;
    private final ContentResolver contentResolver;
    private final Uri uri;

    public FileUriRequestBody(MediaType contentType, ContentResolver contentResolver, Uri uri) {
        this.contentType = contentType;
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    /**
     * The size the provider reports, or -1 (unknown, sent chunked) when it reports none.
     */
    @Override
    public long contentLength() {
        // The descriptor is opened only to read the size and is closed again by
        // try-with-resources; a provider that cannot open it, or throws, yields -1 instead of
        // failing the request.
        try (AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r")) {
            return descriptor != null ? descriptor.getLength() : -1;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream inputStream = contentResolver.openInputStream(uri);
        // openInputStream returns null when the provider cannot supply a stream; turning that into
        // an IOException fails the call through OkHttp's normal path.
        if (inputStream == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        // Closing the Okio source also closes the input stream, even when writeAll fails midway.
        try (Source source = Okio.source(inputStream)) {
            sink.writeAll(source);
        }
    }
}
