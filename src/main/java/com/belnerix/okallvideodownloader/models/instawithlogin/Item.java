// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {
    @SerializedName("media_type")
    public int mediaType;
    public User user;
    @SerializedName("carousel_media")
    public List<CarouselMedia> carouselMedia;
    @SerializedName("video_versions")
    public List<VideoVersion> videoVersions;
    @SerializedName("image_versions2")
    public ImageVersions2 imageVersions2;

    public int getMediaType() {
        return mediaType;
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

    public static class User {
        public String username;

        public String getUsername() {
            return username;
        }
    }

    public static class ImageVersions2 {
        public List<Candidate> candidates;

        public List<Candidate> getCandidates() {
            return candidates;
        }
    }
}
