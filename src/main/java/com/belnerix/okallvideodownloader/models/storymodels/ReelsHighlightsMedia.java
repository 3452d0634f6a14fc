/*
 * Gson maps the answer's status string and its reels_media array, each ModelReel holding a list of
 * story items.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** Instagram's answer with the items of a highlight. */
public class ReelsHighlightsMedia {
    @SerializedName("status")
    public String status;
    @SerializedName("reels_media")
    public ModelReel[] reels_media;

    public String getStatus() {
        return status;
    }

    public ModelReel[] getReelsMedia() {
        return reels_media;
    }
}
