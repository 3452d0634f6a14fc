/*
 * Wraps the "candidates" array; Gson leaves the list null if the key is missing, so check it
 * before taking a rendition.
 */
package com.belnerix.okallvideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The photo renditions of a post. */
public class ImageVersions2 {
    @SerializedName("candidates")
    public List<Candidate> candidates;

    public List<Candidate> getCandidates() {
        return candidates;
    }
}
