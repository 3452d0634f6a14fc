/*
 * Gson maps the shortcode_media object: is_video tells whether video_url or display_resources
 * holds the post's media, and for a carousel edge_sidecar_to_children lists each child as a
 * ModelNode with the same fields.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A post: its owner, its media and, for a carousel, its children. */
public class ModelShortcodeMedia {
    /**
     * Gson leaves this null when the answer has no such key.
     */
    @SerializedName("edge_sidecar_to_children")
    public ModelGetEdgetoNode edge_sidecar_to_children;
    @SerializedName("owner")
    public ModelOwner owner;
    @SerializedName("is_video")
    public boolean is_video;
    @SerializedName("video_url")
    public String video_url;
    @SerializedName("display_resources")
    public List<ModelDispRes> display_resources;

    public ModelGetEdgetoNode getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }

    public ModelOwner getOwner() {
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
