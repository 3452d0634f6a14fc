package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** The graphql part of a post answer. */
public class ModelGraphshortcode {
    /**
     * The full path is graphql.shortcode_media, and it is null if either level is absent.
     */
    @SerializedName("shortcode_media")
    public ModelShortcodeMedia shortcode_media;

    public ModelShortcodeMedia getShortcode_media() {
        return shortcode_media;
    }
}
