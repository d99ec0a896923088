/*
 * Immutable description of a device file chosen for upload: its content Uri, name, MIME type and a
 * Type. The Type tells a picked image from a captured image and from any other picked file.
 * Nothing is checked; the values are stored as given.
 */
package com.vallelix.model;

import android.net.Uri;

/**
 * A file on the device that is to be uploaded, and how the user picked it.
 */
public class LocalAttachment {

  public enum Type {
    SELECTED_IMAGE_FILE,
    CAPTURED_IMAGE_FILE,
    SELECTED_NONIMAGE_FILE
  }

  private final Uri fileUri;
  private final String fileName;
  private final String mimeType;
  private final Type type;

  public LocalAttachment(Uri fileUri, String fileName, String mimeType, Type type) {
    this.fileUri = fileUri;
    this.fileName = fileName;
    this.mimeType = mimeType;
    this.type = type;
  }

  public Uri getFileUri() {
    return fileUri;
  }

  public String getFileName() {
    return fileName;
  }

  public String getMimeType() {
    return mimeType;
  }

  public Type getType() {
    return type;
  }
}
