// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** A post's JSON: {"graphql":{"shortcode_media":{...}}}. */
public class ModelInstagramResponse {
    @SerializedName("graphql")
    public ModelGraphshortcode graphql;

    public ModelGraphshortcode getModelGraphshortcode() {
        return graphql;
    }
}
