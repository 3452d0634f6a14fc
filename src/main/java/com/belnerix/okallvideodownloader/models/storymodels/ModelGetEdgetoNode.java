/*
 * Gson maps the "edges" array; each ModelEdNode wraps a "node" holding one child's photo or video.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The children of a carousel post. */
public class ModelGetEdgetoNode {
    @SerializedName("edges")
    public List<ModelEdNode> modelEdNodes;

    public List<ModelEdNode> getModelEdNodes() {
        return modelEdNodes;
    }
}
