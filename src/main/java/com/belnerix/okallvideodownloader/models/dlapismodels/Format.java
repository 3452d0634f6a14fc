// SKELETON (owner: issue 11) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.dlapismodels;

public class Format {
    public String ext;
    public String url;

    public String getEXT() {
        return ext;
    }

    public String getURL() {
        return url;
    }
}
