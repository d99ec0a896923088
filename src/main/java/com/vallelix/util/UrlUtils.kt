/*
 * String helpers for URLs, all static for Java callers through @JvmStatic and all using UTF-8 for
 * encoding. param and getFragmentParameter mirror each other's format: one joins encoded key=value
 * pairs with &, the other splits on & and on the first = and decodes both sides. The host and
 * query helpers parse with android.net.Uri.
 */
package com.vallelix.util

import android.net.Uri

import java.net.URLDecoder
import java.net.URLEncoder

object UrlUtils {

    private const val CHARSET = "UTF-8"

    /**
     * The host without a leading "www.", e.g. "https://www.youtube.com/watch?v=1" gives
     * "youtube.com"; a value without a host (or null) is returned as is (or empty).
     */
    @JvmStatic
    fun friendlyUrl(url: String?): String {
        if (url.isNullOrBlank()) return ""
        val withScheme = if (url.contains("://")) url else "http://$url"
        val host = Uri.parse(withScheme).host ?: return url
        return host.removePrefix("www.")
    }

    /**
     * Encodes the map as an application/x-www-form-urlencoded body, e.g. "a=1&b=x%20y"; a null or
     * empty map gives "".
     */
    @JvmStatic
    fun param(form: Map<String, String?>?): String =
        form.orEmpty().entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, CHARSET) + "=" + URLEncoder.encode(value.orEmpty(), CHARSET)
        }

    /**
     * Reads one parameter from a "key=value&key2=value2" fragment, decoded; null when the fragment
     * is null or lacks the key.
     */
    @JvmStatic
    fun getFragmentParameter(fragment: String?, name: String): String? {
        if (fragment == null) return null
        // The first matching key wins, and a key without '=' gives an empty value: "a&b=2" with
        // name a gives "".
        return fragment.split('&')
            .map { it.split('=', limit = 2) }
            .firstOrNull { URLDecoder.decode(it[0], CHARSET) == name }
            ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, CHARSET) }
    }

    /**
     * Appends key=value to the query, keeping what is already there; a null value leaves the URL
     * unchanged.
     */
    @JvmStatic
    fun addQueryParam(url: String, key: String, value: String?): String {
        if (value == null) return url
        // appendQueryParameter encodes the key and the value itself, so a raw value such as "a b"
        // can be passed.
        return Uri.parse(url).buildUpon()
            .appendQueryParameter(key, value)
            .build()
            .toString()
    }
}
