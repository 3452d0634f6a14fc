/*
 * Plain holder for one saved status: the constructor sets a display title, a content Uri, a file
 * path and a name, and getters expose only the path and the Uri.
 */
package com.belnerix.okallvideodownloader.models;

import android.net.Uri;

/**
 * A saved status file of the saved-statuses gallery.
 */
public class StatusSaverGalleryModel {
    public String title;
    public Uri uri;
    public String path;
    public String name;

    public StatusSaverGalleryModel(String title, Uri uri, String path, String name) {
        this.title = title;
        this.uri = uri;
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
