// SKELETON (owner: issue 8) - replace with the owner's class
package com.belnerix.okallvideodownloader.models.storymodels;

/** One user of the stories tray. */
public class ModelUsrTray {
    public int media_count;
    public ModelUser user;
    public ModelUser owner;

    public int getMedia_count() {
        return media_count;
    }

    public ModelUser getUser() {
        return user;
    }

    public ModelUser getOwner() {
        return owner;
    }
}
