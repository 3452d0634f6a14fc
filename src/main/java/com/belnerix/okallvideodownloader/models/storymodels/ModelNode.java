/*
 * Gson maps one carousel child: is_video tells whether video_url holds its video, and
 * display_resources lists its picture renditions.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A photo or video of a carousel post. */
public class ModelNode {
    /**
     * False when the key is absent, Gson's default for a boolean.
     */
    @SerializedName("is_video")
    public boolean is_video;
    @SerializedName("video_url")
    public String video_url;
    @SerializedName("display_resources")
    public List<ModelDispRes> display_resources;

    public boolean isIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<ModelDispRes> getDisplay_resources() {
        return display_resources;
    }
}
