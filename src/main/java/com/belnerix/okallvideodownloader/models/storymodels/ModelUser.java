/*
 * Gson maps a user object of the stories answers; each field sits under the JSON key of its
 * annotation, is null when that key is missing, and is read back through its getter.
 */
package com.belnerix.okallvideodownloader.models.storymodels;

import com.google.gson.annotations.SerializedName;

/** An Instagram user as the stories answers give it. */
public class ModelUser {
    @SerializedName("pk")
    public String pk;
    @SerializedName("username")
    public String username;
    @SerializedName("full_name")
    public String full_name;
    @SerializedName("profile_pic_url")
    public String profile_pic_url;

    public String getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}
