// SKELETON (owner: issue 10) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.bulkdownloader;

/** A user of the bulk downloader's search results. */
public class UserUser {
    public String pk;
    public String username;
    public String fullName;
    public String profile_pic_url;
    public boolean is_verified;
    public boolean is_private;
}
