// SKELETON (owner: issue 11) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.dlapismodels;

/** A format (quality) of a download API's answer. */
public class Format {
    public String url;
    public String ext;

    public String getURL() {
        return url;
    }

    public String getEXT() {
        return ext;
    }
}
