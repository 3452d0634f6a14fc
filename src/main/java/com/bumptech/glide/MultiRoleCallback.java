/*
 * Bridges network, web-page and image-loading callbacks through one class, where the role number
 * and the delegate object decide which behavior applies. Source-lookup replies arrive as a JSON
 * object, a JSON array or a ready list. Each is turned into VideoItem entries and handed to a
 * SourceCallback reached through the delegate, with onFailed reported on null or unparsable input.
 * The WebView callbacks pick one of five page-owner types by role (17, 18, 19, 20 or any other
 * value) and load a URL into that owner's WebView. The remaining methods serve image loading and
 * connections: transcoding with Resources, copying an InputStream to a file through a pooled
 * buffer, creating SHA-256 digest holders, and dropping routes from a set.
 */
package com.bumptech.glide;

import callback.CallbackHolder;

import android.content.res.Resources;
import android.util.Base64;
import android.webkit.WebView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.belnerix.okallvideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.belnerix.okallvideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

import items.VideoItem;

import okhttp3.ResponseBody;
import okhttp3.Route;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.pool.FactoryPools;

import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves many unrelated roles, chosen by role, and delegate holds a value whose type
 * depends on that role. A method called on an instance of the wrong kind fails with
 * ClassCastException when it casts delegate.
 */
public final class MultiRoleCallback implements web.UrlCallback, ResourceTranscoder, Encoder, StringRequestListener, FactoryPools.Factory, sources.SourceListener, retrofit2.Converter {
    /**
     * Its type is known only from use: a RequestCallback, CallbackHolder, Converter, Resources,
     * ArrayPool, route Set, fragment or WebView owner, depending on which methods the instance is
     * reached through. Being final, it is fixed at construction, and the Set made by the int-only
     * constructor is mutated in place by connected.
     */
    public final Object delegate;
    // Selects the role of this instance and how delegate is interpreted.
    public int role;

    /**
     * The caller must pass a delegate whose type matches what the methods keyed to kind expect,
     * since nothing is checked here.
     */
    public MultiRoleCallback(Object obj, int kind) {
        this.role = kind;
        this.delegate = obj;
    }

    /**
     * Used for transcoding, where transcode casts delegate to Resources.
     */
    public MultiRoleCallback(Resources resources) {
        this.role = 10;
        this.delegate = resources;
    }

    /**
     * Gets the route set that connected removes from.
     */
    public MultiRoleCallback(int kind) {
        // Starts empty; a LinkedHashSet keeps insertion order and ignores duplicate routes.
        this.role = kind;
        this.delegate = new LinkedHashSet();
    }

    /** Decodes a base64 {@code data:image} URL into a stream of its bytes. */
    public static ByteArrayInputStream decode(String dataUrl) {
        // The prefix check is case-sensitive, so a URL starting "DATA:image" is rejected.
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the code of ',', so this finds the first comma, which separates the header from
        // the payload.
        int commaIndex = dataUrl.indexOf(44);
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the comma is tested, so "data:image/png;base64,AAAA" passes while
        // "data:image/svg+xml,abc" is rejected.
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // A malformed payload throws
        // IllegalArgumentException from Base64.decode.
        byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Every network error is reported only as onFailed, and the ANError detail is not passed on.
     */
    @Override
    public final void onError(ANError error) {
        ((com.belnerix.okallvideodownloader.webservices.SourceCallback) ((request.RequestCallback) this.delegate).callback).onFailed();
    }

    /**
     * Parsing is left to the wrapped Converter, and its result is wrapped so that a null
     * conversion becomes an empty Optional instead of null.
     */
    public final Object convert(Object obj) throws IOException {
        ResponseBody response = (ResponseBody) obj;
        return Optional.ofNullable(((retrofit2.Converter) this.delegate).convert(response));
    }

    /**
     * The switch has only a default branch, so every role builds a new holder around a fresh
     * SHA-256 MessageDigest on each call.
     */
    public final Object create() {
        int kind = this.role;
        switch (kind) {
            default:
                try {
                    return new image.cache.DigestHolder(java.security.MessageDigest.getInstance("SHA-256"));
                } catch (java.security.NoSuchAlgorithmException e) {
                    // SHA-256 is an algorithm every Java platform must provide, so this unchecked
                    // rethrow is not expected in practice.
                    throw new RuntimeException(e);
                }
        }
    }

    public final void onSourcesFound(java.util.ArrayList list) {
        // A null list means the lookup failed, while a non-null list, even an empty one, is
        // arranged and reported with the flag true.
        if (list != null) {
            result.ResultCallback callback = ((request.RequestCallback) delegate).callback;
            java.util.ArrayList arranged = util.ListUtils.arrange(list);
            ((com.belnerix.okallvideodownloader.webservices.SourceCallback) callback).onSources(arranged, true);
            return;
        }
        ((com.belnerix.okallvideodownloader.webservices.SourceCallback) ((request.RequestCallback) delegate).callback).onFailed();
    }

    /**
     * Roles 17 to 20 each select a distinct owner type, and any other role falls to the last owner
     * type.
     */
    public final void loadStartPage() {
        int kind = this.role;
        switch (kind) {
            case 17:
                ((WebView) ((FacebookDownloadCloudBypassWebview_method_1) delegate).binding.webView).loadUrl("http://video.service.example/");
                return;
            case 18:
                ((WebView) ((TikTokDownloadCloudBypassWebview_method_2) delegate).binding.webView).loadUrl("http://video.service.example/");
                return;
            case 19:
                ((WebView) ((TikTokDownloadCloudBypassWebview_method_3) delegate).binding.webView).loadUrl("https://musicaldown.com/");
                return;
            case 20:
                ((WebView) ((TikTokDownloadCloudBypassWebview_method_5) delegate).binding.webView).loadUrl("https://tiktokdownload.online/");
                return;
            default:
                ((WebView) ((TikTokDownloadCloudBypassWebview_method_7) delegate).binding.webView).loadUrl("http://video.service.example/");
                return;
        }
    }

    /**
     * Loads the received URL into the WebView of whichever owner the kind selects, using the same
     * kind mapping as loadStartPage.
     */
    @Override
    public final void onSuccess(String url) {
        int kind = this.role;
        switch (kind) {
            case 17:
                ((WebView) ((FacebookDownloadCloudBypassWebview_method_1) delegate).binding.webView).loadUrl(url);
                return;
            case 18:
                ((WebView) ((TikTokDownloadCloudBypassWebview_method_2) delegate).binding.webView).loadUrl(url);
                return;
            case 19:
                ((WebView) ((TikTokDownloadCloudBypassWebview_method_3) delegate).binding.webView).loadUrl(url);
                return;
            case 20:
                ((WebView) ((TikTokDownloadCloudBypassWebview_method_5) delegate).binding.webView).loadUrl(url);
                return;
            default:
                ((WebView) ((TikTokDownloadCloudBypassWebview_method_7) delegate).binding.webView).loadUrl(url);
                return;
        }
    }

    /**
     * Expects a flat JSON object mapping quality names to URL strings, such as
     * {"720":"u1","360":"u2"}, which yields labels "720p" and "360p".
     */
    public final void onResponse(String str) {
        ArrayList arrayList = new ArrayList();
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator keys = jSONObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                VideoItem videoItem = new VideoItem();
                // For example, key "720" becomes label "720p".
                videoItem.label = key + "p";
                videoItem.url = jSONObject.getString(key);
                arrayList.add(videoItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any parse error, even after some entries were read, discards all of them and leads
            // to onFailed.
            arrayList = null;
        }
        if (arrayList != null) {
            // Two or more entries are arranged and flagged true. Exactly one, or zero from an
            // empty object, is passed as is with the flag false, so an empty object reaches
            // onSources rather than onFailed.
            if (arrayList.size() > 1) {
                result.ResultCallback callback = ((request.RequestCallback) delegate).callback;
                java.util.ArrayList arranged = util.ListUtils.arrange(arrayList);
                ((com.belnerix.okallvideodownloader.webservices.SourceCallback) callback).onSources(arranged, true);
                return;
            }
            ((com.belnerix.okallvideodownloader.webservices.SourceCallback) ((request.RequestCallback) delegate).callback).onSources(arrayList, false);
            return;
        }
        ((com.belnerix.okallvideodownloader.webservices.SourceCallback) ((request.RequestCallback) delegate).callback).onFailed();
    }

    /**
     * Expects a JSON array of objects, each with src, label and lang strings. A null string, a
     * parse error, a missing field or a result with no entries all end in onFailed.
     */
    public final void parseSources(String str) {
        String upperCase;
        if (str != null) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                ArrayList arrayList = new ArrayList();
                for (int index = 0; index < jSONArray.length(); index++) {
                    String src = jSONArray.getJSONObject(index).getString("src");
                    String label = jSONArray.getJSONObject(index).getString("label");
                    String lang = jSONArray.getJSONObject(index).getString("lang");
                    // An empty lang is kept as is, so the title ends in a bare comma; otherwise
                    // lang is upper-cased, so label "1080p" with lang "en" gives "1080p,EN".
                    if (lang == null || lang.isEmpty()) {
                        upperCase = lang;
                    } else {
                        upperCase = lang.toUpperCase();
                    }
                    String title = label + "," + upperCase;
                    // The first entry is added without the duplicate scan.
                    if (arrayList.isEmpty()) {
                        if (src != null && title != null) {
                            VideoItem videoItem = new VideoItem();
                            videoItem.url = src;
                            videoItem.label = title;
                            arrayList.add(videoItem);
                        }
                    } else {
                        // Adds the entry only when no existing one has the same title.
                        Iterator iterator = arrayList.iterator();
                        // The loop ends either after adding the entry once the iterator is
                        // exhausted, or at the first existing label equal to title ignoring case,
                        // in which case the later src is dropped. For example, "720P,EN" followed
                        // by "720p,EN" keeps only the first.
                        while (true) {
                            if (!iterator.hasNext()) {
                                if (src != null && title != null) {
                                    VideoItem videoItem2 = new VideoItem();
                                    videoItem2.url = src;
                                    videoItem2.label = title;
                                    arrayList.add(videoItem2);
                                }
                            } else if (!((VideoItem) iterator.next()).label.equalsIgnoreCase(title)) {
                                continue;
                            }
                            break;
                        }
                    }
                }
                // Unlike onResponse, even a single entry is arranged and reported with the flag
                // true.
                if (arrayList.size() != 0) {
                    result.ResultCallback callback = (result.ResultCallback) ((CallbackHolder) delegate).listener;
                    java.util.ArrayList arranged = util.ListUtils.arrange(arrayList);
                    ((com.belnerix.okallvideodownloader.webservices.SourceCallback) callback).onSources(arranged, true);
                    return;
                }
                ((com.belnerix.okallvideodownloader.webservices.SourceCallback) ((CallbackHolder) delegate).listener).onFailed();
            } catch (JSONException e) {
                ((com.belnerix.okallvideodownloader.webservices.SourceCallback) ((CallbackHolder) delegate).listener).onFailed();
            }
        } else {
            ((com.belnerix.okallvideodownloader.webservices.SourceCallback) ((CallbackHolder) delegate).listener).onFailed();
        }
    }

    /**
     * Synchronized on this instance, so removals through this method are serialized; other code
     * touching the same set must hold the same lock to be covered by it.
     */
    public final synchronized void connected(Route route) {
        // A null route throws here before the set is touched.
        Intrinsics.checkNotNullParameter(route, "route");
        ((Set) this.delegate).remove(route);
    }

    public final Resource transcode(Resource resourceWrapper, Options options) {
        Resources resources = (Resources) this.delegate;
        // A null input yields null rather than a wrapped drawable resource.
        return resourceWrapper == null ? null : LazyBitmapDrawableResource.obtain(resources, resourceWrapper);
    }

    /**
     * Returns true only if every byte was copied and the file closed without error; on failure the
     * file may be left partly written.
     */
    public final boolean encode(Object obj, java.io.File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool delegate = (ArrayPool) this.delegate;
        // The buffer is borrowed from the pool and must be returned exactly once, which the
        // finally block does on every path.
        byte[] bArr = delegate.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
        boolean success = false;
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new java.io.FileOutputStream(file);
            while (true) {
                // Copies in buffer-sized chunks until read returns -1. The input stream itself is
                // never closed here, so its owner stays responsible for it.
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            // Closing inside the try makes a failed flush or close count as failure, and the
            // second close in finally then has no further effect.
            fileOutputStream.close();
            success = true;
        } catch (IOException e) {
            // The message is written only when debug logging is enabled
            // for this tag.
            if (android.util.Log.isLoggable("StreamEncoder", android.util.Log.DEBUG)) {
                android.util.Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
            // Returned only after the file stream is closed, so the pool never hands out the
            // buffer while this copy may still use it.
            delegate.put(bArr);
        }
        return success;
    }

    @Override
    public final String toString() {
        // Roles 11 and 12 append the wrapped fragment's own string form to the default
        // description, and every other role prints only the default.
        int kind = this.role;
        switch (kind) {
            case 11:
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.RequestManagerFragment) delegate) + "}";
            case 12:
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.SupportRequestManagerFragment) delegate) + "}";
            default:
                return super.toString();
        }
    }
}
