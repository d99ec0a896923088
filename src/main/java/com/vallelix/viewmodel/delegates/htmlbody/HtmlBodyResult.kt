/*
 * Outcomes of a file link click that a view model's reducer turns into a toast or a permission
 * prompt.
 */
package com.vallelix.viewmodel.delegates.htmlbody

import com.vallelix.viewmodel.rx.Result

sealed class HtmlBodyResult : Result {
    object FileDownloadStarted : HtmlBodyResult()
    /**
     * A file link was clicked while the storage permission is missing.
     */
    object RequestStorgePermission : HtmlBodyResult()
}
