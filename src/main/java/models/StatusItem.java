package models;

import android.net.Uri;

/**
 * A file of the granted statuses folder as the documents provider lists it.
 */
public class StatusItem {
    public Uri uri;
    public String name;
    public String mimeType;

    /**
     * Nothing is checked; any argument may be null.
     */
    public StatusItem(Uri uri, String name, String mimeType) {
        this.uri = uri;
        this.name = name;
        this.mimeType = mimeType;
    }
}
