// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

import java.util.List;

/** A post: its owner, a video or picture, or the children of a multi-item post. */
public class ModelShortcodeMedia {
    public ModelGetEdgetoNode edge_sidecar_to_children;
    public ModelUser owner;
    public boolean is_video;
    public String video_url;
    public List<ModelDispRes> display_resources;

    public ModelGetEdgetoNode getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }

    public ModelUser getOwner() {
        return owner;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<ModelDispRes> getDisplay_resources() {
        return display_resources;
    }
}
