// SKELETON (owner: issue 11) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.dlapismodels;

/** A video of a download API's answer. */
public class Video {
    public String url;
    public String title;
    public String ext;

    public String getURL() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getEXT() {
        return ext;
    }
}
