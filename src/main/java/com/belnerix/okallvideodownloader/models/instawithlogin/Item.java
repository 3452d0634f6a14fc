// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.instawithlogin;

import java.util.List;

/** A post of the logged-in format (media_type 1 picture, 2 video, 8 carousel). */
public class Item {
    public String code;
    public int media_type;
    public int carousel_media_count;
    public User user;
    public List<CarouselMedia> carousel_media;
    public List<VideoVersion> video_versions;
    public ImageVersions2 image_versions2;

    public String getCode() {
        return code;
    }

    public int getMediaType() {
        return media_type;
    }

    public int getCarouselMediaCount() {
        return carousel_media_count;
    }

    public User getUser() {
        return user;
    }

    public List<CarouselMedia> getCarouselMedia() {
        return carousel_media;
    }

    public List<VideoVersion> getVideoVersions() {
        return video_versions;
    }

    public ImageVersions2 getImageVersions2() {
        return image_versions2;
    }
}
