// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** One edge of a multi-item post. */
public class ModelEdNode {
    @SerializedName("node")
    public ModelNode node;

    public ModelNode getModelNode() {
        return node;
    }
}
