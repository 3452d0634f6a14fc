package com.belnerix.okallvideodownloader.models.instawithlogin;

/** The Instagram session kept after a login: the user id and session id of its cookie. */
public class ModelInstagramPref {
    public String PREFERENCE_USERID;
    public String PREFERENCE_SESSIONID;

    /**
     * Argument order is user id, then session id. Both are plain strings, so a swap still
     * compiles.
     */
    public ModelInstagramPref(String userId, String sessionId) {
        this.PREFERENCE_USERID = userId;
        this.PREFERENCE_SESSIONID = sessionId;
    }

    public String getPREFERENCE_USERID() {
        return PREFERENCE_USERID;
    }

    public String getPREFERENCE_SESSIONID() {
        return PREFERENCE_SESSIONID;
    }
}
