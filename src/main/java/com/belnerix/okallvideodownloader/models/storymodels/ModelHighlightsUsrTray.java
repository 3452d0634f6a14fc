/*
 * Gson fills one highlight entry: its id, title, item count, cover and owner, each under the JSON
 * key named in its annotation.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** One highlight of a user. */
public class ModelHighlightsUsrTray {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    /**
     * Stays 0 when the key is absent, Gson's default for an int.
     */
    @SerializedName("media_count")
    public int media_count;
    @SerializedName("cover_media")
    public ModelCoverMedia cover_media;
    /**
     * Null when the answer has no "user" key.
     */
    @SerializedName("user")
    public ModelUser user;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getMedia_count() {
        return media_count;
    }

    public ModelCoverMedia getCoverMedia() {
        return cover_media;
    }

    public ModelUser getUser() {
        return user;
    }
}
