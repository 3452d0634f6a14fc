// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

/** One size of an image or video. */
public class ModelCandi {
    public String url;

    public String getUrl() {
        return url;
    }
}
