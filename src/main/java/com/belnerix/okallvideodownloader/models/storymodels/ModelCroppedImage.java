// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

/** The cropped cover image of a highlight. */
public class ModelCroppedImage {
    public String url;

    public String getURL() {
        return url;
    }
}
