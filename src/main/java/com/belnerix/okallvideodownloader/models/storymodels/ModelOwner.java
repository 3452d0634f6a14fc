/*
 * Gson fills only the owner's "username" key; other keys of the owner object are ignored.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** The owner of a post. */
public class ModelOwner {
    @SerializedName("username")
    public String username;

    public String getUsername() {
        return username;
    }
}
