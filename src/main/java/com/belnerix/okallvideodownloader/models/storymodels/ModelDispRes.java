package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** A photo rendition; the last is the largest. */
public class ModelDispRes {
    /**
     * Unlike the candidate classes, the key here is src, not url.
     */
    @SerializedName("src")
    public String src;

    public String getSrc() {
        return src;
    }
}
