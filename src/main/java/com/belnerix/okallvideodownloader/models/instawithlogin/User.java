/*
 * Gson fills only the "username" key of the owner object; other keys are ignored.
 */
package com.belnerix.okallvideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

/** The post's owner. */
public class User {
    @SerializedName("username")
    public String username;

    public String getUsername() {
        return username;
    }
}
