/*
 * Gson maps one tray entry: its media count plus a user under "user" or "owner", both ModelUser,
 * either null when its key is absent.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** One user of the stories tray. */
public class ModelUsrTray {
    @SerializedName("media_count")
    public int media_count;
    @SerializedName("user")
    public ModelUser user;
    @SerializedName("owner")
    public ModelUser owner;

    public int getMedia_count() {
        return media_count;
    }

    public ModelUser getUser() {
        return user;
    }

    public ModelUser getOwner() {
        return owner;
    }
}
