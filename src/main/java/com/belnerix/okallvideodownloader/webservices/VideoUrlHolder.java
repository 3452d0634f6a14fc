package com.belnerix.okallvideodownloader.webservices;

/** The Josh API's video address while it is being saved. */
public class VideoUrlHolder {
    /**
     * Starts as an empty string, so a read before any save never sees null.
     */
    public String url = "";
}
