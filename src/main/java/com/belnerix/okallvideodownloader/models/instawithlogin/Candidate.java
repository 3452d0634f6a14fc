package com.belnerix.okallvideodownloader.models.instawithlogin;

import com.google.gson.annotations.SerializedName;

/** A photo rendition; the first is the best. */
public class Candidate {
    /**
     * Keeps the JSON key fixed if the field is ever renamed.
     */
    @SerializedName("url")
    public String url;

    public String geturl() {
        return url;
    }
}
