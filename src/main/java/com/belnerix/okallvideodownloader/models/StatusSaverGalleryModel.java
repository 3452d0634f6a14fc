// SKELETON (owner: issue 13) - replace with the owner's class
package com.belnerix.okallvideodownloader.models;

/** A saved status file. */
public class StatusSaverGalleryModel {
    public String path;

    public String getPath() {
        return path;
    }
}
