package com.belnerix.okallvideodownloader.models.bulkdownloader;

import com.google.gson.annotations.SerializedName;

/**
 * One user of an Instagram user search ("users[].user" of the search answer).
 */
public class UserUser {
    public String pk;
    public String username;
    /**
     * Only fullName is renamed. The other fields must keep names that match the JSON keys exactly.
     */
    @SerializedName("full_name")
    public String fullName;
    public String profile_pic_url;
    public boolean is_verified;
    public boolean is_private;
}
