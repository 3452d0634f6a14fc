/*
 * Stores cookies per host in a map: each response replaces that host's list, and each request gets
 * the stored list for the exact host.
 */
package app.web;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory only, keyed by url.host(). Both kind values behave the same.
 */
public final class InMemoryCookieJar implements CookieJar {
    public final int kind;
    public final HashMap cookies;

    public InMemoryCookieJar(int i) {
        this.kind = i;
        if (i != 1) {
            this.cookies = new HashMap();
        } else {
            this.cookies = new HashMap();
        }
    }

    @Override
    public final List loadForRequest(HttpUrl url) {
        switch (this.kind) {
            case 0:
                List list = (List) this.cookies.get(url.host());
                // An unknown host yields a fresh empty list that is not stored; a known host
                // returns the stored list itself.
                return list == null ? new ArrayList() : list;
            default:
                List list2 = (List) this.cookies.get(url.host());
                return list2 == null ? new ArrayList() : list2;
        }
    }

    @Override
    public final void saveFromResponse(HttpUrl url, List list) {
        switch (this.kind) {
            case 0:
                list.toString();
                // Replaces any earlier list for the host, so cookies are not merged across
                // responses, and paths and ports are not part of the key.
                this.cookies.put(url.host(), list);
                break;
            default:
                list.toString();
                this.cookies.put(url.host(), list);
                break;
        }
    }
}
