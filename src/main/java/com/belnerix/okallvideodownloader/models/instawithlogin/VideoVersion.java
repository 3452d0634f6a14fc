package com.belnerix.okallvideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

/** A video rendition; the first is the best. */
public class VideoVersion {
    /**
     * The list is ordered best first, so callers take index 0.
     */
    @SerializedName("url")
    public String url;

    public String geturl() {
        return url;
    }
}
