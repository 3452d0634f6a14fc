package com.belnerix.okallvideodownloader.models.dlapismodels;

import java.util.ArrayList;

/** The dlApis answer for a link: the video (title, address, extension) and its other formats. */
public class Video {
    public String title;
    public String url;
    public String ext;
    /**
     * Null when the answer lacks a formats key, so check it before iterating.
     */
    public ArrayList<Format> formats;

    public String getTitle() {
        return title;
    }

    public String getURL() {
        return url;
    }

    public String getEXT() {
        return ext;
    }
}
