// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.instawithlogin;

/** A post's owner. */
public class User {
    public String username;

    public String getUsername() {
        return username;
    }
}
