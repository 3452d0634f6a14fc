package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The photo renditions of a story item. */
public class ModelImageVersions {
    /**
     * Ordered best first, so the first entry is the one to take.
     */
    @SerializedName("candidates")
    public List<ModelCandi> candidates;

    public List<ModelCandi> getCandidates() {
        return candidates;
    }
}
