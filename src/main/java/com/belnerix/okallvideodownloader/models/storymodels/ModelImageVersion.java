// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

import java.util.ArrayList;

/** The sizes of an item's image. */
public class ModelImageVersion {
    public ArrayList<ModelCandi> candidates;

    public ArrayList<ModelCandi> getCandidates() {
        return candidates;
    }
}
