// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.instawithlogin;

import java.util.List;

/** One item of a carousel post. */
public class CarouselMedia {
    public int media_type;
    public List<VideoVersion> video_versions;
    public ImageVersions2 image_versions2;

    public int getMediaType() {
        return media_type;
    }

    public List<VideoVersion> getVideoVersions() {
        return video_versions;
    }

    public ImageVersions2 getImageVersions2() {
        return image_versions2;
    }
}
