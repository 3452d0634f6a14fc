// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

import java.util.ArrayList;

/** One story or highlight item: an image (media_type 1) or a video (2). */
public class ModelInstaItem {
    public String id;
    public int media_type;
    public ModelImageVersion image_versions2;
    public ArrayList<ModelCandi> video_versions;
    public ModelUser user;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ModelImageVersion getImage_versions2() {
        return image_versions2;
    }

    public ArrayList<ModelCandi> getVideo_versions() {
        return video_versions;
    }

    public ModelUser getUser() {
        return user;
    }
}
