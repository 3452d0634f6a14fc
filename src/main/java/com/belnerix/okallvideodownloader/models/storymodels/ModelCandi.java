package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** A photo or video rendition of a story item; the first is the best. */
public class ModelCandi {
    /**
     * Shared by the image candidates and the video_versions of a story item.
     */
    @SerializedName("url")
    public String url;

    public String getUrl() {
        return url;
    }
}
