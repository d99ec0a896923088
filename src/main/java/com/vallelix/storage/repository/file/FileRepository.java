/*
 * Declares asynchronous file operations, each reporting through its own success listener and a
 * shared ErrorListener. cancelUpload is the one call without a listener; it names the upload by
 * the same LocalAttachment object that was passed to uploadFile.
 */
package com.vallelix.storage.repository.file;

import com.vallelix.model.FileUploadResponse;
import com.vallelix.model.LocalAttachment;
import com.vallelix.model.Message;

/**
 * Files on the server: uploads of local attachments, link previews and video stream locations.
 */
public interface FileRepository {

    /**
     * Resolves where a video stream is served from, following redirects.
     */
    void getStreamLocation(String streamUrl, StreamLocationListener listener, ErrorListener errorListener);

    /**
     * The link preview the server builds for a URL.
     */
    void getUrlMetadata(String url, MetadataListener listener, ErrorListener errorListener);

    /**
     * Uploads the attachment; type is the upload kind the server stores it as (for example
     * "avatar"), or null for a plain file.
     */
    void uploadFile(String networkEid, LocalAttachment attachment, FileUploadListener listener, ErrorListener errorListener, String type);

    /**
     * Cancels a running upload of this attachment; a cancelled upload reports nothing.
     */
    void cancelUpload(LocalAttachment attachment);

    /**
     * Gets the resolved location as a plain string.
     */
    interface StreamLocationListener {
        void onSuccess(String location);
    }

    /**
     * The preview arrives in the Message.Embed form that messages use for embedded content.
     */
    interface MetadataListener {
        void onSuccess(Message.Embed embed);
    }

    /**
     * Gets the server's answer describing the stored file.
     */
    interface FileUploadListener {
        void onSuccess(FileUploadResponse response);
    }

    /**
     * Shared by the three asynchronous calls; by the cancelUpload contract, it is not called for
     * an upload that was cancelled.
     */
    interface ErrorListener {
        void onFailure(Throwable throwable);
    }
}
