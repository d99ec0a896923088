/*
 * Uploads a news cover through FileRepository and reports to the caller's Listener. On success it
 * passes on only the eid from the upload response, and on failure the throwable unchanged. The
 * upload is tagged with the news header upload type.
 */
package com.vallelix.usecase;

import com.vallelix.api.Constants;
import com.vallelix.model.FileUploadResponse;
import com.vallelix.model.LocalAttachment;
import com.vallelix.storage.repository.file.FileRepository;

/**
 * Uploads the header image of a news item; the news item then refers to it by the returned eid.
 */
public class UploadNewsCoverUseCase {

    private final FileRepository fileRepository;

    public UploadNewsCoverUseCase(FileRepository fileRepository) {
        this.fileRepository = fileRepository;
    }

    public void uploadImage(String networkEid, LocalAttachment image, final Listener listener) {
        // Anonymous adapters translate FileRepository's two callback interfaces into this class's
        // single Listener.
        fileRepository.uploadFile(networkEid, image, new FileRepository.FileUploadListener() {
            @Override
            public void onSuccess(FileUploadResponse response) {
                listener.onSuccess(response.getEid());
            }
        }, new FileRepository.ErrorListener() {
            @Override
            public void onFailure(Throwable throwable) {
                listener.onFailure(throwable);
            }
        }, Constants.UPLOAD_TYPE_NEWS_HEADER);
    }

    public interface Listener {
        void onSuccess(String coverEid);

        void onFailure(Throwable throwable);
    }
}
