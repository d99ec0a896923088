/*
 * Declares a single multipart upload to a network's files. The file name goes in a header, next to
 * the file part and any extra named parts.
 */
package com.vallelix.api

import com.vallelix.model.FileUploadResponse

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface FileService {

    @Multipart
    @POST("networks/{network_eid}/files/")
    fun uploadFile(
        @Path("network_eid") networkEid: String,
        @Header("X-File-Name") fileName: String,
        @Part file: MultipartBody.Part,
        @PartMap parts: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<FileUploadResponse>

}
