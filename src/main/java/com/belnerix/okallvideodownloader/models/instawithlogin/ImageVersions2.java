// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.instawithlogin;

import java.util.List;

/** The sizes of a post's picture. */
public class ImageVersions2 {
    public List<Candidate> candidates;

    public List<Candidate> getCandidates() {
        return candidates;
    }
}
