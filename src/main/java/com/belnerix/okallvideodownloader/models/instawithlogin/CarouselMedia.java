/*
 * Gson fills one carousel child from its JSON keys; mediaType, coded as in Item, tells whether
 * videoVersions or imageVersions2 carries this child's renditions.
 */
package com.belnerix.okallvideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One photo or video of a carousel post. */
public class CarouselMedia {
    @SerializedName("media_type")
    public int mediaType;
    @SerializedName("video_versions")
    public List<VideoVersion> videoVersions;
    @SerializedName("image_versions2")
    public ImageVersions2 imageVersions2;

    public int getMediaType() {
        return mediaType;
    }

    public List<VideoVersion> getVideoVersions() {
        return videoVersions;
    }

    public ImageVersions2 getImageVersions2() {
        return imageVersions2;
    }
}
