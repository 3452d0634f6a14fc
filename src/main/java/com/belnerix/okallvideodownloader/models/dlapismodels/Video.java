// SKELETON (owner: issue 11) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.dlapismodels;

public class Video {
    public String ext;
    public String url;
    public String title;

    public String getEXT() {
        return ext;
    }

    public String getURL() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
