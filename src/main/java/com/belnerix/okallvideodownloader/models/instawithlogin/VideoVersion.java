// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.instawithlogin;

/** One size of a video. */
public class VideoVersion {
    public String url;

    public String geturl() {
        return url;
    }
}
