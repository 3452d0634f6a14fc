/*
 * Pairs a status's content Uri with its file name; both are public fields set by the constructor
 * and read back through getters.
 */
package com.belnerix.okallvideodownloader.models;

import android.net.Uri;

/**
 * One WhatsApp status of the granted statuses folder.
 */
public class WAStoryModel {
    public Uri uri;
    public String filename;

    public WAStoryModel(Uri uri, String filename) {
        this.uri = uri;
        this.filename = filename;
    }

    public Uri getUri() {
        return uri;
    }

    public String getFilename() {
        return filename;
    }
}
