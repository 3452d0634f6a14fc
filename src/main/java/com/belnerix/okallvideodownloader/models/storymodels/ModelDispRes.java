// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

/** One size of a post's picture (the last is the largest). */
public class ModelDispRes {
    public String src;

    public String getSrc() {
        return src;
    }
}
