package com.belnerix.okallvideodownloader.models.instafollowers;

/**
 * A user in a followers or following list.
 */
public class Node {
    public String id;
    public String username;
    public String full_name;
    public String profile_pic_url;
    /**
     * These are boxed, so a missing key gives null, and unboxing that null would throw.
     */
    public Boolean is_verified;
    public Boolean is_private;

    public Boolean getIsVerified() {
        return is_verified;
    }
}
