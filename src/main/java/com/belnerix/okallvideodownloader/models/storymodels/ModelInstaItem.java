/*
 * Gson maps one story item; media_type says whether image_versions2 (1) or video_versions (2)
 * holds its renditions.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One story item: media type 1 photo, 2 video. */
public class ModelInstaItem {
    @SerializedName("id")
    public String id;
    @SerializedName("media_type")
    public int media_type;
    @SerializedName("image_versions2")
    public ModelImageVersions image_versions2;
    /**
     * A plain list of ModelCandi, unlike photos, which sit inside the image_versions2 wrapper's
     * candidates list; null when the key is absent.
     */
    @SerializedName("video_versions")
    public ArrayList<ModelCandi> video_versions;
    /**
     * The owner of the item, as a ModelUser; null when the key is absent.
     */
    @SerializedName("user")
    public ModelUser user;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ModelImageVersions getImage_versions2() {
        return image_versions2;
    }

    public ArrayList<ModelCandi> getVideo_versions() {
        return video_versions;
    }

    public ModelUser getUser() {
        return user;
    }
}
