// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

/** A highlight's cover picture. */
public class ModelCoverMedia {
    public ModelCroppedImage cropped_image_version;

    public ModelCroppedImage getCroppedImageVersion() {
        return cropped_image_version;
    }
}
