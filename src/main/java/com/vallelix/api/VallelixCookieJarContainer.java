/*
 * A single list, read and changed only inside synchronized methods, serves both OkHttp callbacks,
 * which can run on several request threads at once.
 */
package com.vallelix.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies set by the servers for the life of the process (nothing is written to disk),
 * and sends back those that match each request, like a browser would. A new cookie replaces an
 * older one with the same name, domain and path; expired cookies are dropped.
 */
public class VallelixCookieJarContainer implements CookieJar {

    private final List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> responseCookies) {
        // For each incoming cookie every stored one with the same name, domain and path is removed
        // first, so a second SESSION cookie for example.com and path / leaves only the newer
        // value.
        for (Cookie cookie : responseCookies) {
            Iterator<Cookie> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                Cookie stored = iterator.next();
                if (stored.name().equals(cookie.name())
                        && stored.domain().equals(cookie.domain())
                        && stored.path().equals(cookie.path())) {
                    iterator.remove();
                }
            }
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> matching = new ArrayList<>();
        Iterator<Cookie> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            // Expired cookies are pruned here, across all hosts, not when saving; a cookie that
            // arrives already expired thus still replaces the old one and is then dropped on the
            // next load.
            if (cookie.expiresAt() < now) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
