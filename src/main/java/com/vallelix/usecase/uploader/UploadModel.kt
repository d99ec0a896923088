/*
 * Every field is a val, so a change of progress or state means a copy with a new State.
 */
package com.vallelix.usecase.uploader

/**
 * One file being uploaded for a message being composed. uri is the local file (content:// or
 * file://); uploadType is the kind the server stores it as ("image", "video", ...), null for a plain
 * file.
 */
data class UploadModel(
    val id: Long,
    val messageId: String,
    val name: String,
    val mimeType: String,
    val uri: String,
    val size: Long,
    val uploadType: String?,
    val state: State
) {
    /**
     * Scheduled, then InProgress, then Finished with the eid the server gave the file, or Failed
     * (which may be scheduled again).
     */
    sealed class State {
        /**
         * Scheduled and Failed carry nothing, so each is one shared object and compares equal
         * across copies of the model.
         */
        object Scheduled : State()
        data class InProgress(val progress: Int) : State()
        data class Finished(val uploadEid: String) : State()
        object Failed : State()
    }
}
