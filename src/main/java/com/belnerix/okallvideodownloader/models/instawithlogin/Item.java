package com.belnerix.okallvideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One post of the media-info answer: media type 1 photo, 2 video, 8 carousel. */
public class Item {
    @SerializedName("code")
    public String code;
    @SerializedName("media_type")
    public int mediaType;
    @SerializedName("user")
    public User user;
    @SerializedName("carousel_media_count")
    public int carouselMediaCount;
    @SerializedName("carousel_media")
    public List<CarouselMedia> carouselMedia;
    @SerializedName("video_versions")
    public List<VideoVersion> videoVersions;
    @SerializedName("image_versions2")
    public ImageVersions2 imageVersions2;

    public String getCode() {
        return code;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getCarouselMediaCount() {
        return carouselMediaCount;
    }

    public User getUser() {
        return user;
    }

    public List<CarouselMedia> getCarouselMedia() {
        return carouselMedia;
    }

    public List<VideoVersion> getVideoVersions() {
        return videoVersions;
    }

    public ImageVersions2 getImageVersions2() {
        return imageVersions2;
    }
}
