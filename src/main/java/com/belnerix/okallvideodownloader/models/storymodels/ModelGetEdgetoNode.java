// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The children of a multi-item post: {"edges":[{"node":{...}}]}. */
public class ModelGetEdgetoNode {
    @SerializedName("edges")
    public List<ModelEdNode> edges;

    public List<ModelEdNode> getModelEdNodes() {
        return edges;
    }
}
