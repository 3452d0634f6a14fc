package com.belnerix.okallvideodownloader.models.dlapismodels;

import com.google.gson.annotations.SerializedName;

/** One format of a dlApis video: its address, extension, quality label and size in bytes. */
public class Format {
    public String url;
    public String ext;
    @SerializedName("format_note")
    public String formatNote;
    /**
     * Gson leaves 0 when the size key is absent, so zero can also mean unknown.
     */
    public long filesize;

    public String getURL() {
        return url;
    }

    public String getEXT() {
        return ext;
    }
}
