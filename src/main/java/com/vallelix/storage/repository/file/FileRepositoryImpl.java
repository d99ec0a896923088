/*
 * Wraps the Retrofit service calls for resolving stream locations, fetching URL metadata and
 * uploading attachments, and turns each asynchronous outcome into a listener callback. Uploads are
 * tracked in a map keyed by attachment so that cancelUpload can find the in-flight call. An entry
 * lives from just before enqueue until either upload callback fires. A cancelled upload reaches no
 * listener, because the failure callback checks isCanceled first.
 */
package com.vallelix.storage.repository.file;

import android.content.ContentResolver;

import com.vallelix.api.FileUriRequestBody;
import com.vallelix.api.VallelixService;
import com.vallelix.model.FileUploadResponse;
import com.vallelix.model.LocalAttachment;
import com.vallelix.model.Message;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileRepositoryImpl implements FileRepository {

    private VallelixService service;
    private ContentResolver contentResolver;
    /**
     * Holds in-flight upload calls per attachment. Entries are added in uploadFile and removed in
     * both callbacks, and a second upload of an equal attachment replaces the earlier entry.
     */
    private Map<LocalAttachment, Call<FileUploadResponse>> callCache;

    public FileRepositoryImpl(VallelixService service, ContentResolver contentResolver) {
        this.service = service;
        this.contentResolver = contentResolver;

        callCache = new HashMap<>();
    }

    @Override
    public void getStreamLocation(String streamUrl, final StreamLocationListener listener, final ErrorListener errorListener) {
        service.getStreamLocation(streamUrl).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Reports the URL of the request that produced the final raw response. When OkHttp
                // follows redirects, the listener therefore receives the redirect target rather
                // than streamUrl.
                listener.onSuccess(response.raw().request().url().toString());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getUrlMetadata(String url, final MetadataListener listener, final ErrorListener errorListener) {
        service.getUrlMetadata(url).enqueue(new Callback<Message.Embed>() {
            @Override
            public void onResponse(Call<Message.Embed> call, Response<Message.Embed> response) {
                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<Message.Embed> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void uploadFile(String networkEid, final LocalAttachment attachment, final FileUploadListener listener, final ErrorListener errorListener, String type) {
        // The body streams the file content through the ContentResolver from the attachment's URI,
        // with the attachment's MIME type parsed into the media type.
        RequestBody requestFile = new FileUriRequestBody(MediaType.parse(attachment.getMimeType()), contentResolver, attachment.getFileUri());

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", attachment.getFileName(), requestFile);
        HashMap<String, RequestBody> params = new HashMap<>();
        // The type part is sent only when it is given; a null type leaves params empty.
        if(type != null) {
            params.put("type", RequestBody.create(MultipartBody.FORM, type));
        }

        Call<FileUploadResponse> call = service.uploadFile(networkEid, attachment.getFileName(), body, params);
        callCache.put(attachment, call);

        call.enqueue(new Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {

                callCache.remove(attachment);

                listener.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Throwable t) {

                callCache.remove(attachment);

                // A failure caused by cancelUpload ends here, so neither listener hears of a
                // cancelled upload.
                if (!call.isCanceled()) {
                    errorListener.onFailure(t);
                }
            }
        });
    }

    @Override
    public void cancelUpload(LocalAttachment attachment) {
        if(callCache.containsKey(attachment)) {
            callCache.get(attachment).cancel();
        }
    }
}
