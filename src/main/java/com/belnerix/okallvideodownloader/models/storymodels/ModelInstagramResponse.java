/*
 * Top of the graphql answer: getModelGraphshortcode().getShortcode_media() reaches the post
 * itself, and either step is null if its key is missing.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** Instagram's post page answer (graphql format). */
public class ModelInstagramResponse {
    @SerializedName("graphql")
    public ModelGraphshortcode modelGraphshortcode;

    public ModelGraphshortcode getModelGraphshortcode() {
        return modelGraphshortcode;
    }
}
