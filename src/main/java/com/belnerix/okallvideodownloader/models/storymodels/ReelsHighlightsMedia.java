// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

/** A highlight's items: the reels asked for, each with its items. */
public class ReelsHighlightsMedia {
    public String status;
    public ModelReel[] reels_media;

    public String getStatus() {
        return status;
    }

    public ModelReel[] getReelsMedia() {
        return reels_media;
    }
}
