// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.instawithlogin;

/** The Instagram login: user id and session id of the session cookie. */
public class ModelInstagramPref {
    public String PREFERENCE_USERID;
    public String PREFERENCE_SESSIONID;

    public String getPREFERENCE_USERID() {
        return PREFERENCE_USERID;
    }

    public String getPREFERENCE_SESSIONID() {
        return PREFERENCE_SESSIONID;
    }
}
