/*
 * Read-only holder for the EID in an upload reply; it is null when the reply lacks it.
 */
package com.vallelix.model;

/**
 * Reply to a file upload: the id of the stored file, to be sent as an attachment later.
 */
public class FileUploadResponse {
  private String EID;

  public String getEid() {
    return EID;
  }
}
