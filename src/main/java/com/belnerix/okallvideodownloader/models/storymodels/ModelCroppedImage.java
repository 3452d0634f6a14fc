package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** The cropped cover picture of a highlight. */
public class ModelCroppedImage {
    @SerializedName("url")
    public String url;

    /**
     * Reached as cover_media.cropped_image_version.url of a highlight.
     */
    public String getURL() {
        return url;
    }
}
