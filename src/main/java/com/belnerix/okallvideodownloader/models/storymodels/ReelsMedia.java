// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

/** A user's stories: the reels asked for, each with its items. */
public class ReelsMedia {
    public String status;
    public ModelReel[] reels_media;

    public String getStatus() {
        return status;
    }

    public ModelReel[] getReelsMedia() {
        return reels_media;
    }
}
