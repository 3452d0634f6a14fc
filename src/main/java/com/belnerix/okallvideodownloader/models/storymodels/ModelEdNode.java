package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** One child of a carousel post. */
public class ModelEdNode {
    /**
     * Maps the JSON key node. Gson ignores the field name itself.
     */
    @SerializedName("node")
    public ModelNode modelNode;

    public ModelNode getModelNode() {
        return modelNode;
    }
}
