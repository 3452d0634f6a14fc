/*
 * Gson reads the cover's "cropped_image_version" object, whose url field gives the highlight's
 * cover picture address.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** The cover of a highlight. */
public class ModelCoverMedia {
    @SerializedName("cropped_image_version")
    public ModelCroppedImage cropped_image_version;

    public ModelCroppedImage getCroppedImageVersion() {
        return cropped_image_version;
    }
}
