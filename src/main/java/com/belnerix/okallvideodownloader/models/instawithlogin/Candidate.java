// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.instawithlogin;

/** One size of a picture. */
public class Candidate {
    public String url;

    public String geturl() {
        return url;
    }
}
